/*
 * My Favorites screen: it loads the myFavorite web page for the current member id and toggles an
 * edit mode from the header's right button, reloading the page with edit=1 while the label reads
 * 完成. Messages from the page go through the Test bridge, which parses them into an Article and
 * opens its detail screen.
 */
package com.obreto.swreader.view.activity.personal;

import android.content.Context;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.obreto.swreader.DetailType;
import com.obreto.swreader.R;
import com.obreto.swreader.base.BaseActivity;
import com.obreto.swreader.bean.Article;
import com.obreto.swreader.databinding.ActivityCollectListBinding;
import com.obreto.swreader.view.wedgets.WebViewSetting;

import yysd.common.base.Constants;
import yysd.common.utils.JSONParseUtil;
import yysd.common.utils.L;

//我的收藏
public class CollectListActivity extends BaseActivity implements View.OnClickListener {
    private ActivityCollectListBinding mBinding;
    private final String TAG = "CollectListActivity====";

    @Override
    public int getLayoutId() {
        return R.layout.activity_collect_list;
    }

    @Override
    public void initVariable() {
        mBinding = (ActivityCollectListBinding) getDataBinding();
        mBinding.baseTop.layoutTop3.setVisibility(View.VISIBLE);
        mBinding.baseTop.right3Txt.setText("编辑");
        mBinding.baseTop.setTitle("我的收藏");
        // The page is keyed by the member id held in Constants, so the list shown belongs to
        // whoever that value identifies when the screen opens.
        WebViewSetting.setWebView(mBinding.web, new Test(this), "test", "/myFavorite?user_id=" + Constants.MEMBER_ID_VALUE);
    }

    @Override
    public void initListener() {
        mBinding.baseTop.right3Txt.setOnClickListener(this);
        mBinding.baseTop.left3.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right3_txt:
                // The button label itself holds the mode: 编辑 means not editing, so tapping
                // switches the label to 完成 and reloads with edit=1, and tapping 完成 reverses both.
                if (mBinding.baseTop.right3Txt.getText().equals("编辑")) {
                    mBinding.baseTop.right3Txt.setText("完成");
                    WebViewSetting.setWebView(mBinding.web, new Test(CollectListActivity.this), "test", "/myFavorite?user_id=" + Constants.MEMBER_ID_VALUE + "&edit=1");
                } else if (mBinding.baseTop.right3Txt.getText().equals("完成")) {
                    mBinding.baseTop.right3Txt.setText("编辑");
                    WebViewSetting.setWebView(mBinding.web, new Test(CollectListActivity.this), "test", "/myFavorite?user_id=" + Constants.MEMBER_ID_VALUE);
                }
                break;
            case R.id.left3:
                finish();
                break;
        }
    }

    //接收web交互
    class Test {
        private Context mContext;

        public Test(Context mContext) {
            this.mContext = mContext;
        }

        /**
         * Called from page script off the UI thread; the JSON message becomes an Article that
         * DetailType.startActivityByType uses to open a detail screen from this activity's
         * context.
         */
        @JavascriptInterface
        public void h5CallAppAnd2And3(String message) {
            L.e(TAG + message);
            Article article = JSONParseUtil.parseObject(message, Article.class);
            DetailType.startActivityByType(mContext, article);
        }
    }
}
