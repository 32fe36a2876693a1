/*
 * Shows a topic's detail page in a WebView. Depending on the topic status from the intent, it also
 * shows a bottom bar that leads to OnlineTalkActivity for commenting. The topic id and status
 * arrive as the "id" and "status" extras, and the id and the current member id go into the page
 * query. Clicking the bar passes the same topic id on under "id", the key OnlineTalkActivity
 * reads.
 */
package com.obreto.swreader.view.activity.topic;

import android.content.Intent;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.obreto.swreader.R;
import com.obreto.swreader.base.BaseActivity;
import com.obreto.swreader.bean.Article;
import com.obreto.swreader.databinding.ActivityTopicDelBinding;
import com.obreto.swreader.view.wedgets.WebViewSetting;

import yysd.common.base.Constants;
import yysd.common.utils.JSONParseUtil;
import yysd.common.utils.L;

/**
 * 话题详情
 */
public class TopicDelActivity extends BaseActivity implements View.OnClickListener {

    private ActivityTopicDelBinding topicDelBinding;
    private String topicId;
    private String status;

    @Override
    public int getLayoutId() {
        return R.layout.activity_topic_del;
    }

    @Override
    public void initVariable() {
        topicDelBinding = (ActivityTopicDelBinding) getDataBinding();
        topicDelBinding.layoutTop.layoutTop1.setVisibility(View.VISIBLE);
        topicDelBinding.layoutTop.setTitle("话题详情");
        topicDelBinding.layoutTop.right.setBackgroundResource(R.mipmap.share);
        if (getIntent() != null) {
            topicId = getIntent().getStringExtra("id");
            status = getIntent().getStringExtra("status");
            // Status 0 hides the bar; 1 shows it labelled 参与讨论 and 2 labelled 发表评价; any other
            // value leaves the bar as the layout defines it.
            if (status.equals("0")) {
                topicDelBinding.bottom.setVisibility(View.GONE);
            } else if (status.equals("1")) {
                topicDelBinding.bottom.setVisibility(View.VISIBLE);
                topicDelBinding.bottomTxt.setText("参与讨论");
            } else if (status.equals("2")) {
                topicDelBinding.bottom.setVisibility(View.VISIBLE);
                topicDelBinding.bottomTxt.setText("发表评价");
            }
            // Example: id 7 gives /topicDel?topicId=7&user_id= followed by the member id value;
            // the WebView is only set up when an intent is present.
            WebViewSetting.setWebView(topicDelBinding.web, new Test(), "test", "/topicDel?topicId=" + topicId + "&user_id=" + Constants.MEMBER_ID_VALUE);
        }
    }

    @Override
    public void initListener() {
        topicDelBinding.layoutTop.left.setOnClickListener(this);
        topicDelBinding.bottom.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left:
                finish();
                break;
            case R.id.bottom:
                Intent intent = new Intent(this, OnlineTalkActivity.class);
                intent.putExtra("id", topicId);
                startActivity(intent);
                break;
        }
    }
    /**
     * Bridge object exposed to page script as "test"; its method logs the sent string and parses
     * it as an Article.
     */
    class Test {
        @JavascriptInterface
        public void h5CallAppAnd2And3(String str) {
                L.e("TopicDelAc===" + str);
                Article article = JSONParseUtil.parseObject(str, Article.class);
        }
    }
}
