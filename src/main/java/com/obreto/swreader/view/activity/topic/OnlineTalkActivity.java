/*
 * Shows a topic's activity page in a WebView and lets the user post a comment on that topic. The
 * topic id comes from the "id" extra and is used both in the page path and in the comment request.
 * Tapping the join button hides it and opens a bottom dialog with a text box capped at 200
 * characters. Sending non-empty text calls the comment API, and the join button comes back when
 * the post succeeds or when the dialog is closed with the back key.
 */
package com.obreto.swreader.view.activity.topic;

import android.app.Dialog;
import android.content.DialogInterface;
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

import com.obreto.swreader.R;
import com.obreto.swreader.base.BaseActivity;
import com.obreto.swreader.bean.Article;
import com.obreto.swreader.databinding.ActivityOnlineTalkBinding;
import com.obreto.swreader.view.wedgets.WebViewSetting;

import yysd.common.base.Constants;
import yysd.common.mvp.BaseModel;
import yysd.common.network.CustomObserver;
import yysd.common.network.ScheduleTransformer;
import yysd.common.utils.JSONParseUtil;
import yysd.common.utils.L;
import yysd.common.utils.T;
import yysd.common.utils.TextUtil;

public class OnlineTalkActivity extends BaseActivity implements View.OnClickListener {

    private ActivityOnlineTalkBinding talkBinding;
    /**
     * Kept as a field so the comment callback can dismiss the dialog that showDialog built; each
     * tap on join creates a new one.
     */
    private Dialog dialog;
    private InputMethodManager imm;
    /**
     * Filled from the "id" extra, which TopicDelActivity sets when it opens this screen.
     */
    private String topicId = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_online_talk;
    }

    @Override
    public void initVariable() {
        talkBinding = (ActivityOnlineTalkBinding) getDataBinding();
        talkBinding.inId.layoutTop1.setVisibility(View.VISIBLE);
        talkBinding.inId.setTitle("活动详情");
        talkBinding.inId.right.setBackgroundResource(R.mipmap.share);
        if (getIntent() != null) {
            topicId = getIntent().getStringExtra("id");
        }
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        WebViewSetting.setWebView(talkBinding.webId, new OnlineTalkActivity.Test(), "test", "/topicDelContent?topicId=" + topicId);
        // Replaces the WebView's layout params so it sits below the title bar and leaves room at
        // the bottom for the join button.
        talkBinding.webId.setLayoutParams(webviewMargin());
    }

    @Override
    public void initListener() {
        talkBinding.inId.left.setOnClickListener(this);
        talkBinding.joinTalk.setOnClickListener(this);
    }

    private RelativeLayout.LayoutParams webviewMargin() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.BELOW, R.id.in_id);
        // setMargins takes pixels, so the bottom gap is 60 pixels whatever the screen density.
        layoutParams.setMargins(0, 0, 0, 60);
        return layoutParams;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left:
                finish();
                break;
            case R.id.join_talk:
                // Hidden while the dialog is open; senComment's success or a back press in the
                // dialog shows it again.
                talkBinding.joinTalk.setVisibility(View.GONE);
                showDialog();
                break;
        }
    }
    private void showDialog() {

        dialog = new Dialog(this);
        //去掉Dialog的标题
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated without a parent, so its size comes from the explicit measure and window
        // attributes set below.
        View view = LayoutInflater.from(this).inflate(R.layout.fragment_contact_service_dialog, null, false);
        final EditText editText = view.findViewById(R.id.txt);
        final RelativeLayout relativeLayout = view.findViewById(R.id.rl);
        final TextView btn = view.findViewById(R.id.btn_confirm);
        editText.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                temp = charSequence;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String ss = editable.toString();
                if (!TextUtil.isEmpty(ss)) {
                    btn.setBackgroundResource(R.drawable.comment_bg1);
                } else {
                    btn.setBackgroundResource(R.drawable.comment_bg);
                }
                    selectionStart = editText.getSelectionStart();
                    selectionEnd = editText.getSelectionEnd();
                    // Caps the comment at 200 characters. Typing a 201st character at the end
                    // gives selectionStart and selectionEnd of 201, so delete(200, 201) removes
                    // it, the text is set back and the cursor goes to 200.
                    if (temp.length() > 200) {
                        editable.delete(selectionStart - 1, selectionEnd);
                        editText.setText(editable);
                        editText.setSelection(200);
                    }

            }
        });
        relativeLayout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    // ADJUST_PAN shifts the window to keep the focused area visible above the
                    // keyboard; ADJUST_RESIZE below makes the window shrink instead once focus
                    // leaves.
                    OnlineTalkActivity.this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                } else {
                    OnlineTalkActivity.this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

                }
            }
        });
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String txt = editText.getText().toString();
                // Text that TextUtil reports as empty only shows a toast, and the dialog stays
                // open.
                if (TextUtil.isEmpty(txt)) {
                    T.showShort(OnlineTalkActivity.this, "评论不能为空");
                } else {
                    senComment(txt);
                    // The keyboard is hidden right away, before the request finishes.
                    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                }

            }
        });
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Touches outside cannot close the dialog, so the back key and a successful post are the
        // ways shown here that dismiss it and restore the join button.
        dialog.setCanceledOnTouchOutside(false);
        dialog.addContentView(view, layoutParams);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = getResources().getDisplayMetrics().widthPixels;
        // Measuring with UNSPECIFIED specs lets the view report its natural height, which becomes
        // the window height. The width is set to the full screen width, and gravity pins the
        // dialog to the bottom edge.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        lp.height = view.getMeasuredHeight();
        lp.alpha = 1.0f;
        dialogWindow.setAttributes(lp);
        dialog.show();
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    talkBinding.joinTalk.setVisibility(View.VISIBLE);
                    dialog.dismiss();
                }
                // Returning false leaves the key to the dialog's default handling after the join
                // button is restored.
                return false;
            }
        });
    }
    /**
     * Bridge object registered as "test"; it logs and parses what the page sends.
     */
    class Test {
        @JavascriptInterface
        public void h5CallAppAnd2And3(String str) {
            L.e("TopicDelAc===" + str);
            Article article = JSONParseUtil.parseObject(str, Article.class);
        }
    }

    private void senComment(String str) {

        // Posts the member id, topic id, comment text and the client tag "android", applying
        // ScheduleTransformer before subscribing.
        BaseModel.apiService.sendTopicComment(Constants.MEMBER_ID_VALUE, topicId, str, "android").compose(new ScheduleTransformer<String>()).subscribe(new CustomObserver<String>() {
            @Override
            public void onSuccess(String s) {
                talkBinding.joinTalk.setVisibility(View.VISIBLE);
                T.showShort(OnlineTalkActivity.this, "评论成功");
                dialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                // On failure the dialog stays open with the typed text, so the user can press send
                // again.
                super.onError(e);
                T.showShort(OnlineTalkActivity.this, "评论失败，请重试");
            }
        });
    }
}
