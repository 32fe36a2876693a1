/*
 * Base screen that inflates the layout from getLayoutId() through data binding in onCreate, then
 * calls initVariable() and initListener() in that order. Both default to no-ops for subclasses to
 * override. It also gives subclasses helpers: a login check on the shared member id, a system
 * share sheet for news, starting an activity by class, one reused non-cancelable progress dialog,
 * and short toasts.
 */
package com.obreto.swreader.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.Toast;

import com.obreto.swreader.view.wedgets.WebViewSetting;

import yysd.common.base.BaseUIFlow;
import yysd.common.base.Constants;
import yysd.common.bean.myself.NewsShare;
import yysd.common.utils.FileLocalCache;

/**
 * Activity 基类：绑定 getLayoutId() 的布局，然后依次调用 initVariable()、initListener()
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseUIFlow {
    private ViewDataBinding mDataBinding;
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The file cache is initialised before the layout and the subclass hooks run.
        FileLocalCache.init(this);
        // The binding is set before initVariable, so subclasses can call getDataBinding() inside
        // it. Before onCreate, getDataBinding() returns null.
        mDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        initVariable();
        initListener();
    }

    @Override
    public void initVariable() {
    }

    @Override
    public void initListener() {
    }

    public ViewDataBinding getDataBinding() {
        return mDataBinding;
    }

    // 是否已登录（有会员id）
    public boolean isMumberId() {
        return !TextUtils.isEmpty(Constants.MEMBER_ID_VALUE);
    }

    /**
     * 用系统分享面板分享新闻：标题作主题，正文后接链接；站内路径补上服务器地址
     */
    public void showShare(Context context, NewsShare newsShare) {
        // A null url becomes empty. A url starting with "/" is treated as a site path and passed
        // through siteUrl; for example "/news/1" is rewritten, while a full address is kept as it
        // is.
        String url = newsShare.getUrl() == null ? "" : newsShare.getUrl();
        if (url.startsWith("/")) {
            url = WebViewSetting.siteUrl(url);
        }
        String title = newsShare.getTitle() == null ? "" : newsShare.getTitle();
        String text = newsShare.getText() == null ? "" : newsShare.getText();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // With empty text only the url is shared; otherwise the text is sent, then a newline, then
        // the url.
        intent.putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(text) ? url : text + "\n" + url);
        context.startActivity(Intent.createChooser(intent, "分享"));
    }

    public void createActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    public void showProgressDialog(Context context, String message) {
        // The dialog is created once, with the first context given, and reused; later calls only
        // change its message and show it again.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(context);
            mProgressDialog.setCancelable(false);
        }
        mProgressDialog.setMessage(message);
        mProgressDialog.show();
    }

    public void hideProgressDialog() {
        // This does nothing if the dialog was never created or is already hidden.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
