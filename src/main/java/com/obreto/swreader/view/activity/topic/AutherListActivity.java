/*
 * Shows the expert list as a web page inside a WebView below a title bar whose share button is
 * hidden. The page talks back through a JavaScript bridge object whose single method turns a JSON
 * string into an Article and opens the matching detail screen. The left title button closes the
 * activity.
 */
package com.obreto.swreader.view.activity.topic;

import android.content.Context;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.obreto.swreader.DetailType;
import com.obreto.swreader.R;
import com.obreto.swreader.base.BaseActivity;
import com.obreto.swreader.bean.Article;
import com.obreto.swreader.databinding.ActivityAutherListBinding;
import com.obreto.swreader.view.wedgets.WebViewSetting;

import yysd.common.utils.JSONParseUtil;
import yysd.common.utils.L;

/**
 * 专家详情/列表
 */
public class AutherListActivity extends BaseActivity implements View.OnClickListener {

    private ActivityAutherListBinding autherListBinding;
    private static final String TAG = "AutherListActivity===";
    @Override
    public int getLayoutId() {
        return R.layout.activity_auther_list;
    }

    @Override
    public void initVariable() {
        autherListBinding = (ActivityAutherListBinding) getDataBinding();
        autherListBinding.layoutTop.layoutTop1.setVisibility(View.VISIBLE);
        autherListBinding.layoutTop.right.setVisibility(View.GONE);
        autherListBinding.layoutTop.setTitle("专家列表");
        // The bridge is registered under the name "test", so page script must call it by that
        // name; the page path here is relative and has no query.
        WebViewSetting.setWebView(autherListBinding.web, new AutherListActivity.Test(this), "test", "/authorListPage");

    }

    @Override
    public void initListener() {
        autherListBinding.layoutTop.left.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left:
                finish();
                break;

        }
    }
    /**
     * Holds the activity as its Context so the bridge can start activities when the WebView calls
     * into it.
     */
    class Test {
        private Context mContext;

        public Test(Context context) {
            this.mContext = context;
        }

        @JavascriptInterface
        public void h5CallAppAnd2And3(String str) {
            L.e(TAG  + str);
            Article article = JSONParseUtil.parseObject(str, Article.class);
            DetailType.startActivityByType(mContext, article);


        }
    }
}
