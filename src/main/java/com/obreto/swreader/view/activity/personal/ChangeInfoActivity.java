/*
 * Screen that only supplies its layout resource to the base activity.
 */
package com.obreto.swreader.view.activity.personal;

import com.obreto.swreader.R;
import com.obreto.swreader.base.BaseActivity;

public class ChangeInfoActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_info;
    }


}
