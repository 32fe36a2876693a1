/*
 * Shows the About Us page: it sets the header title, hides the right header button and loads the
 * aboutOur web page with a Test bridge whose callback ignores every message. The left header
 * button closes the screen.
 */
package com.obreto.swreader.view.activity.personal;

import android.view.View;
import android.webkit.JavascriptInterface;

import com.obreto.swreader.R;
import com.obreto.swreader.base.BaseActivity;
import com.obreto.swreader.databinding.ActivityAboutBinding;
import com.obreto.swreader.view.wedgets.WebViewSetting;

public class AboutActivity extends BaseActivity implements View.OnClickListener {
    private ActivityAboutBinding activityAboutBinding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initVariable() {
        activityAboutBinding = (ActivityAboutBinding) getDataBinding();
        activityAboutBinding.layoutTop.layoutTop1.setVisibility(View.VISIBLE);
        activityAboutBinding.layoutTop.setTitle("关于我们");
        activityAboutBinding.layoutTop.right.setVisibility(View.GONE);
        WebViewSetting.setWebView(activityAboutBinding.web,new Test(),"test","/aboutOur");
    }

    @Override
    public void initListener() {
        activityAboutBinding.layoutTop.left.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left:
                finish();
                break;
        }
    }

    /**
     * Bridge object handed to the web page; its callback has an empty body, so messages from the
     * page are dropped.
     */
    class Test{
        @JavascriptInterface
        public void h5CallAppAnd2And3(String message) {
        }
    }
}
