/*
 * Shows the web page passed in the "url" extra and leaves to MainActivity from either the toolbar
 * back icon or the system Back key, finishing itself each time.
 */
package com.obreto.swreader.view.activity.news;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebViewClient;

import com.obreto.swreader.R;
import com.obreto.swreader.base.BaseActivity;
import com.obreto.swreader.databinding.ActivityWelcomeAdBinding;

/**
 * 广告详情：网页显示 "url"，返回时进入主页
 */
public class WelcomeAdActivity extends BaseActivity {
    private ActivityWelcomeAdBinding adBinding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome_ad;
    }

    @Override
    public void initVariable() {
        adBinding = (ActivityWelcomeAdBinding) getDataBinding();
        adBinding.baseTop.layoutTopLeft.setVisibility(View.VISIBLE);
        // JavaScript runs in the page, and a plain WebViewClient keeps link navigation inside this
        // WebView instead of handing it to an outside browser.
        adBinding.web.getSettings().setJavaScriptEnabled(true);
        adBinding.web.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        // A missing or empty extra leaves the page blank.
        if (!TextUtils.isEmpty(url)) {
            adBinding.web.loadUrl(url);
        }
    }

    @Override
    public void initListener() {
        adBinding.baseTop.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toMain();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back does not step through the page's history or return to the previous screen; it
        // always goes to MainActivity.
        toMain();
    }

    private void toMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
