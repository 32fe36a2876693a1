/*
 * Shows one expert's detail page in a WebView, chosen by an author id taken from the launching
 * intent. The title bar gets a share icon on its right button, and clicks on both title buttons
 * come to onClick, where only the left one closes the screen. Script in the page opens further
 * content by sending article JSON to the bridge method, which parses it and dispatches by type.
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
public class AuthorActivity extends BaseActivity implements View.OnClickListener {

    private ActivityAutherListBinding autherListBinding;
    /**
     * Starts empty and is replaced by the "auId" extra when an intent is present; it is then put
     * into the page query as authorId.
     */
    private String autId = "";
    private static final String TAG = "AuthorActivity===";
    @Override
    public int getLayoutId() {
        return R.layout.activity_auther_list;
    }


    @Override
    public void initVariable() {
        autherListBinding = (ActivityAutherListBinding) getDataBinding();
        autherListBinding.layoutTop.layoutTop1.setVisibility(View.VISIBLE);
        autherListBinding.layoutTop.setTitle("专家详情");
        autherListBinding.layoutTop.right.setBackgroundResource(R.mipmap.share);
        if (getIntent() != null) {
            autId = getIntent().getStringExtra("auId");
        }
        // Example: an "auId" extra of 42 gives the path /authorDetail?authorId=42.
        WebViewSetting.setWebView(autherListBinding.web, new AuthorActivity.Test(this), "test", "/authorDetail?authorId=" + autId);
    }

    @Override
    public void initListener() {
        autherListBinding.layoutTop.left.setOnClickListener(this);
        autherListBinding.layoutTop.right.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left:
                finish();
                break;
            case R.id.right:
                break;

        }
    }
    class Test {
        private Context mContext;

        public Test(Context mContext) {
            this.mContext = mContext;
        }

        /**
         * Each call from the page logs the raw string, parses it as an Article and lets DetailType
         * pick and start the matching screen.
         */
        @JavascriptInterface
        public void h5CallAppAnd2And3(String str) {
            L.e(TAG  + str);
            Article article = JSONParseUtil.parseObject(str, Article.class);
            DetailType.startActivityByType(mContext, article);
        }
    }
}
