/*
 * Shows a video detail page in a WebView, with sharing and a bottom comment box. The "id" extra is
 * the article id used for the page, the share request and the comment post; an "isCom" extra of
 * "1" reveals the comment bar. Tapping the bar opens showDialog when isMumberId() is true,
 * otherwise LoginActivity with request 123; the page bridge also requests login when its message
 * has an empty user id. A result of 321 for request 123 reloads the page so the current member id
 * is in its URL, and senComment posts the text and restores the bar on success.
 */
package com.obreto.swreader.view.activity.special;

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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obreto.swreader.R;
import com.obreto.swreader.base.BaseActivity;
import com.obreto.swreader.databinding.ActivityVideoPlayBinding;
import com.obreto.swreader.view.activity.personal.LoginActivity;
import com.obreto.swreader.view.wedgets.WebViewSetting;

import org.json.JSONException;
import org.json.JSONObject;

import yysd.common.base.Constants;
import yysd.common.bean.myself.NewsShare;
import yysd.common.mvp.BaseModel;
import yysd.common.network.CustomObserver;
import yysd.common.network.ScheduleTransformer;
import yysd.common.utils.L;
import yysd.common.utils.T;
import yysd.common.utils.TextUtil;

public class VideoPlayActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "VideoPlayActivity===";
    private String artId = "";
    /**
     * Only the exact string "1" shows the comment bar, so a null or any other value leaves it as
     * laid out.
     */
    private String isCom = "";
    private ActivityVideoPlayBinding videoPlayBinding;
    /**
     * Holds the latest comment dialog; showDialog replaces it on each call and senComment's
     * success handler dismisses it.
     */
    private Dialog dialog;
    /**
     * Used to hide the keyboard once a comment is submitted.
     */
    private InputMethodManager imm;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_play;
    }

    @Override
    public void initVariable() {
        videoPlayBinding = (ActivityVideoPlayBinding) getDataBinding();
        videoPlayBinding.layoutTop.layoutTop1.setVisibility(View.VISIBLE);
        videoPlayBinding.layoutTop.right.setBackgroundResource(R.mipmap.share);
        videoPlayBinding.layoutTop.setTitle("视频详情");
        if (getIntent() != null) {
            Intent intent = getIntent();
            artId = intent.getStringExtra("id");
            isCom = intent.getStringExtra("isCom");
            if ("1".equals(isCom)) {
                videoPlayBinding.rlComment.setVisibility(View.VISIBLE);
            }
        }
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Unlike the extras above, the page is loaded even without an intent, in which case artId
        // stays "".
        WebViewSetting.setWebView(videoPlayBinding.web, new Test(this), "test", "/videoDetail?article_id=" + artId + "&user_id=" + Constants.MEMBER_ID_VALUE);
    }

    @Override
    public void initListener() {
        videoPlayBinding.layoutTop.left.setOnClickListener(this);
        videoPlayBinding.layoutTop.right.setOnClickListener(this);
        videoPlayBinding.rlComment.setOnClickListener(this);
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
                if (isMumberId()) {
                    // The bar stays hidden while the dialog is open and is shown again on the back
                    // key or a successful send.
                    videoPlayBinding.rlComment.setVisibility(View.GONE);
                    showDialog();
                } else {
                    // Request code 123 is matched in onActivityResult to reload the page after
                    // login.
                    startActivityForResult(new Intent(this, LoginActivity.class), 123);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reload happens only for request 123 with result code 321; any other result leaves the
        // page as it was. Rebuilding the URL picks up the current Constants.MEMBER_ID_VALUE.
        if (requestCode == 123 && resultCode == 321) {
            WebViewSetting.setWebView(videoPlayBinding.web, new Test(this), "test", "/videoDetail?article_id=" + artId + "&user_id=" + Constants.MEMBER_ID_VALUE);
        }
    }

    private void loadDataShare() {
        BaseModel.apiService.getShareData(artId)
                .compose(new ScheduleTransformer<>())
                .subscribe(new CustomObserver<NewsShare>() {
                    @Override
                    public void onSuccess(NewsShare newsShare) {
                        // The share link points to the /mobile_h5 video page with share=1,
                        // replacing the URL from the response.
                        newsShare.setUrl("/mobile_h5/videoDetail?article_id=" + artId + "&user_id=" + Constants.MEMBER_ID_VALUE + "&share=1");
                        showShare(VideoPlayActivity.this, newsShare);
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
            L.e(TAG + m);
            try {
                JSONObject jsonObject = new JSONObject(m);
                if (TextUtil.isEmpty(jsonObject.getString("user_id"))) {
                    startActivityForResult(new Intent(mContext, LoginActivity.class), 123);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }


    private void showDialog() {
        // Each call builds a new titleless Dialog and adds the comment layout as its content.
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(this).inflate(R.layout.fragment_contact_service_dialog, null, false);
        EditText editText1 = view.findViewById(R.id.txt);
        RelativeLayout rl = view.findViewById(R.id.rl);
        TextView btn = view.findViewById(R.id.btn_confirm);
        editText1.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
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
            public void afterTextChanged(Editable editable) {
                // The confirm button's background is comment_bg1 while there is text and
                // comment_bg when the field is empty.
                String ss = editable.toString();
                if (!TextUtil.isEmpty(ss)) {
                    btn.setBackgroundResource(R.drawable.comment_bg1);
                } else {
                    btn.setBackgroundResource(R.drawable.comment_bg);
                }
                selectionStart = editText1.getSelectionStart();
                selectionEnd = editText1.getSelectionEnd();
                // Trim input beyond 200 characters
                if (temp.length() > 200) {
                    // Example: with 200 characters and the cursor at the end, typing one more
                    // gives length 201 and selection 201, so delete(200, 201) drops the new
                    // character, the text is written back and the cursor is placed at 200.
                    editable.delete(selectionStart - 1, selectionEnd);
                    editText1.setText(editable);
                    editText1.setSelection(200);
                }
            }
        });
        // While rl has focus the activity window pans for the keyboard; otherwise it resizes.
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

        btn.setOnClickListener(new View.OnClickListener() {  //提交按钮
            @Override
            public void onClick(View v) {
                String txt = editText1.getText().toString();
                // Empty text only shows a toast, so nothing is sent and the dialog stays open.
                if (TextUtil.isEmpty(txt)) {
                    T.showShort(VideoPlayActivity.this, "评论不能为空");
                } else {
                    senComment(txt);
                    // The keyboard is hidden as soon as the request starts; the dialog closes only
                    // when senComment succeeds.
                    imm.hideSoftInputFromWindow(editText1.getWindowToken(), 0);
                }
            }
        });
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Touching outside does not close the dialog; only the back key or a successful send does.
        dialog.setCanceledOnTouchOutside(false);
        dialog.addContentView(view, layoutParams);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        // Full screen width and the layout's unconstrained measured height, so with bottom gravity
        // the dialog spans the lower edge at its natural height.
        lp.width = getResources().getDisplayMetrics().widthPixels;
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        lp.height = view.getMeasuredHeight();
        lp.alpha = 1.0f;
        dialogWindow.setAttributes(lp);
        dialog.show();
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Only the first back event (repeat count 0) restores the bar and dismisses;
                    // returning false still lets the dialog handle the key itself.
                    if (event.getRepeatCount() == 0) {
                        videoPlayBinding.rlComment.setVisibility(View.VISIBLE);
                        dialog.dismiss();
                    }
                }
                return false;
            }
        });
    }

    /**
     * Posts member id, article id and text. On success it restores the comment bar, shows a toast
     * and dismisses the dialog. On error the base handler runs and a retry toast shows, while the
     * dialog stays open with the typed text.
     */
    private void senComment(String txt) {
        BaseModel.apiService.sendComment(Constants.MEMBER_ID_VALUE, artId, txt)
                .compose(new ScheduleTransformer<>())
                .subscribe(new CustomObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        videoPlayBinding.rlComment.setVisibility(View.VISIBLE);
                        T.showShort(VideoPlayActivity.this, "评论成功");
                        dialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        T.showShort(VideoPlayActivity.this, "评论失败，请重试");
                    }
                });
    }
}
