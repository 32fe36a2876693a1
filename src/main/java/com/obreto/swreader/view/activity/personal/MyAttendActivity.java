/*
 * Supplies only its layout resource to BaseActivity, adding no variables, listeners or data
 * loading.
 */
package com.obreto.swreader.view.activity.personal;

import com.obreto.swreader.R;
import com.obreto.swreader.base.BaseActivity;

public class MyAttendActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_attend;
    }
}
