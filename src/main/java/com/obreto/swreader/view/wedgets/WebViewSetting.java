/*
 * Prepares a WebView for the site's mobile H5 pages: it enables JavaScript, exposes a bridge
 * object to page scripts under the given name, and loads a page built by siteUrl from the same
 * server address the network client uses.
 */
package com.obreto.swreader.view.wedgets;

import android.annotation.SuppressLint;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import yysd.common.base.API;
import yysd.common.network.SingleRetrofit;

/**
 * 网页设置：开启 JavaScript，注册桥接对象，加载 服务器地址 + /mobile_h5 + path
 */
public class WebViewSetting {

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public static void setWebView(WebView webView, Object bridge, String name, String path) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(bridge, name);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(siteUrl(API.H5_MOBILE + path));
    }

    // 站内路径（以 "/" 开头）的完整地址：与 SingleRetrofit 相同的服务器地址，去掉末尾的 "/"
    public static String siteUrl(String path) {
        String base = SingleRetrofit.address(API.APP_ADDR);
        // Drops one trailing "/" so that joining with a path that starts with "/" leaves a single
        // slash between them.
        return (base.endsWith("/") ? base.substring(0, base.length() - 1) : base) + path;
    }
}
