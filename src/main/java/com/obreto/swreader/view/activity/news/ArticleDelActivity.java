/*
 * Shows one article in a WebView and lets the reader share it or post a comment on it.
 * initVariable reads the article id and the comment flag from the launching Intent, then loads the
 * detail page with that id and the current member id. A successful return from login reloads the
 * page through onActivityResult so that it sees the new member id. The share button fetches share
 * data and replaces its URL before passing it to showShare. The comment bar opens a bottom dialog
 * whose send button posts through senComment, and page scripts call back into the activity through
 * the Test bridge.
 */
package com.obreto.swreader.view.activity.news;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obreto.swreader.DetailType;
import com.obreto.swreader.R;
import com.obreto.swreader.base.BaseActivity;
import com.obreto.swreader.bean.Article;
import com.obreto.swreader.databinding.ActivityArticleDelBinding;
import com.obreto.swreader.view.activity.personal.LoginActivity;
import com.obreto.swreader.view.wedgets.WebViewSetting;

import org.json.JSONException;
import org.json.JSONObject;

import yysd.common.base.Constants;
import yysd.common.bean.myself.NewsShare;
import yysd.common.mvp.BaseModel;
import yysd.common.network.CustomObserver;
import yysd.common.network.ScheduleTransformer;
import yysd.common.utils.JSONParseUtil;
import yysd.common.utils.L;
import yysd.common.utils.TextUtil;

public class ArticleDelActivity extends BaseActivity implements View.OnClickListener {
    private ActivityArticleDelBinding articleDelBinding;
    /**
     * Both values come from Intent extras, and getStringExtra returns null when an extra is
     * absent; a null artId is concatenated into the URLs below as the text "null".
     */
    private String artId = "",isCom="";
    private static final String TAG = "ArticleDelActivity===";
    private InputMethodManager imm;
    /**
     * Holds the dialog most recently built by showDialog; senComment dismisses this instance on
     * success, so it must already be assigned when a comment is sent.
     */
    private Dialog dialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_article_del;
    }

    @Override
    public void initVariable() {
        articleDelBinding = (ActivityArticleDelBinding) getDataBinding();
        articleDelBinding.layoutTop.layoutTop1.setVisibility(View.VISIBLE);
        articleDelBinding.layoutTop.right.setBackgroundResource(R.mipmap.share);
        articleDelBinding.layoutTop.setTitle("文章详情");
        if (getIntent() != null) {
            Intent intent = getIntent();
            artId = intent.getStringExtra("id");
            isCom=intent.getStringExtra("isCom");
            // The comment bar is made visible only when isCom is exactly "1"; null or any other
            // value leaves it as the layout defines it.
            if("1".equals(isCom)){
                articleDelBinding.rlComment.setVisibility(View.VISIBLE);
            }
        }
        // Kept as a field so the dialog's send button can hide the keyboard after a comment is
        // submitted.
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Registers the bridge under the name "test" so page scripts can call h5CallAppAnd2And3;
        // the member id is read from Constants at this moment, so a later login needs the reload
        // in onActivityResult.
        WebViewSetting.setWebView(articleDelBinding.web, new Test(ArticleDelActivity.this), "test", "/articleDetail.do?article_id=" + artId + "&user_id=" + Constants.MEMBER_ID_VALUE);
    }

    @Override
    public void initListener() {
        articleDelBinding.layoutTop.left.setOnClickListener(this);
        articleDelBinding.layoutTop.right.setOnClickListener(this);
        articleDelBinding.rlComment.setOnClickListener(this);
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
            case R.id.rl_comment:
                // When isMumberId() is true, the bar is hidden before the dialog opens and comes
                // back on the back key or a successful send; otherwise login starts with request
                // code 123, which onActivityResult matches.
                if (isMumberId()) {
                    articleDelBinding.rlComment.setVisibility(View.GONE);
                    showDialog();
                } else {
                    Intent intent = new Intent(ArticleDelActivity.this, LoginActivity.class);
                    startActivityForResult(intent, 123);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 123 paired with result code 321 triggers the reload; setting up the
        // WebView again with a fresh bridge rebuilds the URL from whatever
        // Constants.MEMBER_ID_VALUE holds now.
        if (requestCode == 123 && resultCode == 321) {
            //判断登录结果是否ok
            WebViewSetting.setWebView(articleDelBinding.web, new Test(ArticleDelActivity.this), "test", "/articleDetail.do?article_id=" + artId + "&user_id=" + Constants.MEMBER_ID_VALUE);
        }
    }


    private void loadDataShare() {
        BaseModel.apiService
                .getShareData(artId)
                .compose(new ScheduleTransformer<NewsShare>())
                .subscribe(new CustomObserver<NewsShare>() {
                    @Override
                    public void onSuccess(NewsShare newsShare) {
                        // Replaces the server's URL with the /mobile_h5/ path plus share=1, built
                        // from the same article and member ids as the WebView URL.
                        newsShare.setUrl("/mobile_h5/articleDetail.do?article_id=" + artId + "&user_id=" + Constants.MEMBER_ID_VALUE + "&share=1");
                        showShare(ArticleDelActivity.this, newsShare);
                    }
                });
    }


    /**
     * Builds a new dialog on every call and overwrites the dialog field, so the field always
     * refers to the latest one.
     */
    private void showDialog() {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v = LayoutInflater.from(this).inflate(R.layout.fragment_contact_service_dialog, null, false);
        final EditText editText = v.findViewById(R.id.txt);
        RelativeLayout rl = v.findViewById(R.id.rl);
        final TextView btn = v.findViewById(R.id.btn_confirm);
        editText.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;//监听前的文本
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                String str = s.toString();
                // Drops the edit field's background on each change, whatever the text is.
                editText.setBackgroundDrawable(null);
                // The send button's look follows the text: comment_bg1 while there is text,
                // comment_bg when the field is empty.
                if (!TextUtil.isEmpty(str)) {
                    btn.setBackgroundResource(R.drawable.comment_bg1);
                } else {
                    btn.setBackgroundResource(R.drawable.comment_bg);
                }
                selectionStart = editText.getSelectionStart();
                selectionEnd = editText.getSelectionEnd();
                // Once the text passes 200 characters, the excess before the cursor is removed,
                // the text is set again and the cursor moves to 200.
                if (temp.length() > 200) {
                    s.delete(selectionStart - (temp.length() - 200), selectionEnd);
                    editText.setText(s);
                    editText.setSelection(200);
                }

            }

        });

        // While rl has focus, the activity window pans for the keyboard instead of resizing, and
        // it switches back to resizing when focus leaves.
        rl.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                } else {
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

                }
            }
        });
        btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                final String str = editText.getText().toString();
                // Empty text only shows a toast and keeps the dialog open; otherwise the comment
                // is sent and the keyboard hidden, and the dialog stays until senComment succeeds.
                if (TextUtil.isEmpty(str)) {
                    yysd.common.utils.T.showShort(ArticleDelActivity.this, "评论不能为空");
                } else {
                    senComment(str);
                    //隐藏键盘
                    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                }
            }
        });

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        // Only the back key handler or a successful send closes the dialog, since touches outside
        // do not.
        dialog.setCanceledOnTouchOutside(false);
        dialog.addContentView(v, params);
        Window window = dialog.getWindow();
        // Pins the window to the bottom edge at full screen width; measuring with UNSPECIFIED
        // specs gives the content its natural height, which becomes the window height.
        window.setGravity(Gravity.BOTTOM);
        android.view.WindowManager.LayoutParams lp = window
                .getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = getResources().getDisplayMetrics().widthPixels;
        v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        lp.height = v.getMeasuredHeight();
        lp.alpha = 1.0f;
        window.setAttributes(lp);
        dialog.show();
        // Returning false lets the dialog's default back handling run as well; the repeat-count
        // check keeps held-down repeats from running this block again.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    articleDelBinding.rlComment.setVisibility(View.VISIBLE);
                    dialog.dismiss();
                }
                return false;
            }
        });
    }

    /**
     * Posts the member id, article id and text. Success restores the comment bar and closes the
     * dialog. Failure only shows a toast, so the dialog and its typed text stay for another try.
     */
    private void senComment(String comment) {
        BaseModel.apiService
                .sendComment(Constants.MEMBER_ID_VALUE,artId,comment)
                .compose(new ScheduleTransformer<String>())
                .subscribe(new CustomObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        articleDelBinding.rlComment.setVisibility(View.VISIBLE);
                        yysd.common.utils.T.showShort(ArticleDelActivity.this, "评论成功");
                        dialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        yysd.common.utils.T.showShort(ArticleDelActivity.this, "评论失败，请重试");
                    }
                });
    }

    class Test {
        private Context mContext;

        public Test(Context context) {
            this.mContext = context;
        }

        @JavascriptInterface
        public void h5CallAppAnd2And3(String json) {
            L.e(TAG + json);
            // Branches on substring presence: "user_id" is tested first, so a payload that
            // contains both keys never reaches the type branch. For example, {"user_id":""} starts
            // login, {"user_id":"5"} does nothing, and {"type":2} opens a detail screen.
            if (json.indexOf("user_id") != -1) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // getString throws JSONException when the key is missing, for example when
                    // "user_id" appears only inside a value; the exception is caught and printed,
                    // and nothing else happens.
                    String user_id = jsonObject.getString("user_id");
                    if (TextUtil.isEmpty(user_id)) {
                        Intent intent2 = new Intent(ArticleDelActivity.this, LoginActivity.class);
                        startActivityForResult(intent2, 123);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (json.indexOf("type") != -1) {
                // The whole payload is parsed as an Article and passed, with this activity as
                // context, to DetailType.startActivityByType.
                Article article = JSONParseUtil.parseObject(json, Article.class);
                DetailType.startActivityByType(ArticleDelActivity.this, article);
            }
        }

    }
}
