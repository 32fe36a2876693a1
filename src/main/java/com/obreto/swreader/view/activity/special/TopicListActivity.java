/*
 * Hosts a list page in a WebView whose content type comes from the "type" extra. "topic",
 * "special" and "video" each set a matching title and load /findPageList with that contentType.
 * Items chosen in the page come back through the Test bridge as JSON, are parsed into an Article
 * and opened via DetailType.
 */
package com.obreto.swreader.view.activity.special;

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

public class TopicListActivity extends BaseActivity implements View.OnClickListener {

    private ActivityAutherListBinding autherListBinding;
    private static final String TAG = "TopicListActivity===";

    /**
     * Holds the "type" extra; any value other than the three handled ones leaves the title unset
     * and no page loaded.
     */
    private String type = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_auther_list;
    }

    @Override
    public void initVariable() {
        autherListBinding = (ActivityAutherListBinding) getDataBinding();
        autherListBinding.layoutTop.layoutTop1.setVisibility(View.VISIBLE);
        // Only the back button is used on this screen: the right header button is hidden and never
        // gets a listener.
        autherListBinding.layoutTop.right.setVisibility(View.GONE);
        if (getIntent() != null) {
            type = getIntent().getStringExtra("type");
            if (type.equals("topic")) {
                autherListBinding.layoutTop.setTitle("活动列表");
                WebViewSetting.setWebView(autherListBinding.web, new Test(this), "test", "/findPageList?contentType=topic");
            } else if (type.equals("special")) {
                autherListBinding.layoutTop.setTitle("专题列表");
                WebViewSetting.setWebView(autherListBinding.web, new Test(this), "test", "/findPageList?contentType=special");
            } else if (type.equals("video")) {
                autherListBinding.layoutTop.setTitle("视频列表");
                WebViewSetting.setWebView(autherListBinding.web, new Test(this), "test", "/findPageList?contentType=video");
            }
        }
    }

    @Override
    public void initListener() {
        autherListBinding.layoutTop.left.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.left) {
            finish();
        }
    }

    class Test {

        private Context mContext;

        public Test(Context c) {
            this.mContext = c;
        }

        @JavascriptInterface
        public void h5CallAppAnd2And3(String m) {
            L.e(TAG + m);
            Article article = JSONParseUtil.parseObject(m, Article.class);
            DetailType.startActivityByType(mContext, article);
        }
    }
}
