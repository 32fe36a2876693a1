package com.obreto.swreader.view.wedgets;

import android.annotation.SuppressLint;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import yysd.common.base.API;

/**
 * 网页设置：开启 JavaScript，注册桥接对象，加载 服务器地址 + /mobile_h5 + path
 */
public class WebViewSetting {

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public static void setWebView(WebView webView, Object bridge, String name, String path) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(bridge, name);
        webView.setWebViewClient(new WebViewClient());
        // 与 SingleRetrofit 相同的服务器地址设置；去掉末尾的 "/"，H5_MOBILE 以 "/" 开头
        String base = System.getProperty("swreader.server", API.APP_ADDR);
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        webView.loadUrl(base + API.H5_MOBILE + path);
    }
}
