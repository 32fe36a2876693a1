/*
 * Shows the user's browsing history in a WebView loaded from the "/myBrowse" path with the current
 * Constants.MEMBER_ID_VALUE, and exposes a Test object to the page under the name "test". The
 * title bar's right button toggles between edit and normal mode by reloading the same path with or
 * without "&edit=1". When the page calls into Test with an article's JSON, that JSON is parsed
 * into an Article and DetailType opens the matching detail screen.
 */
package com.obreto.swreader.view.activity.personal;

import android.content.Context;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.obreto.swreader.DetailType;
import com.obreto.swreader.R;
import com.obreto.swreader.base.BaseActivity;
import com.obreto.swreader.bean.Article;
import com.obreto.swreader.databinding.ActivityLookBinding;
import com.obreto.swreader.view.wedgets.WebViewSetting;

import yysd.common.base.Constants;
import yysd.common.utils.JSONParseUtil;
import yysd.common.utils.L;

public class LookRecordActivity extends BaseActivity implements View.OnClickListener {
    private ActivityLookBinding mBinding;
    private final String TAG = "LookRecordAc====";

    @Override
    public int getLayoutId() {
        return R.layout.activity_look;
    }

    @Override
    public void initVariable() {
        mBinding = (ActivityLookBinding) getDataBinding();
        mBinding.baseTop.layoutTop3.setVisibility(View.VISIBLE);
        mBinding.baseTop.right3Txt.setText("编辑");
        mBinding.baseTop.setTitle("我的浏览");
        WebViewSetting.setWebView(mBinding.webLook, new Test(LookRecordActivity.this), "test", "/myBrowse?user_id=" + Constants.MEMBER_ID_VALUE);
    }

    @Override
    public void initListener() {
        mBinding.baseTop.right3Txt.setOnClickListener(this);
        mBinding.baseTop.left3.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left3:
                finish();
                break;
            case R.id.right3_txt:
                // The button's own text is the mode flag: "编辑" means normal mode and switches to
                // edit, and "完成" switches back. Each switch reloads the page with a fresh Test.
                if (mBinding.baseTop.right3Txt.getText().equals("编辑")) {
                    mBinding.baseTop.right3Txt.setText("完成");
                    WebViewSetting.setWebView(mBinding.webLook, new Test(LookRecordActivity.this), "test", "/myBrowse?user_id=" + Constants.MEMBER_ID_VALUE + "&edit=1");
                } else if (mBinding.baseTop.right3Txt.getText().equals("完成")) {
                    mBinding.baseTop.right3Txt.setText("编辑");
                    WebViewSetting.setWebView(mBinding.webLook, new Test(LookRecordActivity.this), "test", "/myBrowse?user_id=" + Constants.MEMBER_ID_VALUE);
                }
                break;
        }
    }

    class Test {
        private Context mContext;

        public Test(Context context) {
            mContext = context;
        }

        @JavascriptInterface
        public void h5CallAppAnd2And3(String str) {
            L.e(TAG + str);
            Article article = JSONParseUtil.parseObject(str, Article.class);
            DetailType.startActivityByType(mContext, article);
        }
    }
}
