/*
 * Shows a special-topic detail page in a WebView, keyed by the "id" extra, and lets the user share
 * it. initVariable sets up the header and loads the page. onClick routes the back and share
 * buttons, and loadDataShare fetches share data for the same id. The inner Test bridge turns JSON
 * messages from the page into Article objects and opens the matching detail screen.
 */
package com.obreto.swreader.view.activity.special;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.obreto.swreader.DetailType;
import com.obreto.swreader.R;
import com.obreto.swreader.base.BaseActivity;
import com.obreto.swreader.bean.Article;
import com.obreto.swreader.databinding.ActivitySpecialDelBinding;
import com.obreto.swreader.view.wedgets.WebViewSetting;

import yysd.common.base.Constants;
import yysd.common.bean.myself.NewsShare;
import yysd.common.mvp.BaseModel;
import yysd.common.network.CustomObserver;
import yysd.common.network.ScheduleTransformer;
import yysd.common.utils.JSONParseUtil;
import yysd.common.utils.L;

public class SpecialDelActivity extends BaseActivity implements View.OnClickListener {
    private ActivitySpecialDelBinding specialDelBinding;
    private Intent intent;
    /**
     * Topic id from the "id" extra; it feeds both the page query string and the share request, so
     * both refer to the same topic.
     */
    private String speId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_special_del;
    }

    @Override
    public void initVariable() {
        specialDelBinding = (ActivitySpecialDelBinding) getDataBinding();
        specialDelBinding.layoutTop.layoutTop1.setVisibility(View.VISIBLE);
        specialDelBinding.layoutTop.right.setBackgroundResource(R.mipmap.share);
        specialDelBinding.layoutTop.right.setOnClickListener(this);
        specialDelBinding.layoutTop.setTitle("专题详情");
        if (getIntent() != null) {
            intent = getIntent();
            speId = intent.getStringExtra("id");
            // The page loads only when an intent exists, and the member id is read into the URL at
            // this moment, so a later login does not change the loaded page.
            WebViewSetting.setWebView(specialDelBinding.web, new Test(this), "test", "/specialDetail?specialId=" + speId + "&user_id=" + Constants.MEMBER_ID_VALUE);
        }
    }

    @Override
    public void initListener() {
        specialDelBinding.layoutTop.left.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left:
                finish();
                break;
            case R.id.right:
                loadDataShare();
                break;
        }
    }

    private void loadDataShare() {
        BaseModel.apiService.getShareData(speId)
                .compose(new ScheduleTransformer<>())
                .subscribe(new CustomObserver<NewsShare>() {
                    @Override
                    public void onSuccess(NewsShare newsShare) {
                        // The response's URL is replaced with the /mobile_h5 page plus share=1,
                        // using the member id as it stands when the response arrives.
                        newsShare.setUrl("/mobile_h5/specialDetail?specialId=" + speId + "&user_id=" + Constants.MEMBER_ID_VALUE + "&share=1");
                        showShare(SpecialDelActivity.this, newsShare);
                    }
                });
    }

    class Test {

        private Context mContext;

        public Test(Context c) {
            this.mContext = c;
        }

        @JavascriptInterface
        public void h5CallAppAnd2And3(String m) {
            L.e("specialDelAc===" + m);
            Article article = JSONParseUtil.parseObject(m, Article.class);
            DetailType.startActivityByType(mContext, article);
        }
    }
}
