/*
 * Shows a picture-group detail page in a WebView, with sharing and commenting around it.
 * initVariable takes the item id and comment flag from the Intent and loads the grouppicDetail
 * page with that id and the current member id. A login result (123/321) reloads the page so that
 * the new member id is used. Share data is fetched, its URL is rewritten, and the result goes to
 * showShare. The comment bar opens a bottom dialog whose send button posts through senComment, and
 * page scripts reach the activity through the Test bridge.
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
import com.obreto.swreader.databinding.ActivityGroupPicBinding;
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
import yysd.common.utils.T;
import yysd.common.utils.TextUtil;

public class GroupPicActivity extends BaseActivity implements View.OnClickListener{
    private ActivityGroupPicBinding groupPicBinding;
    /**
     * Filled from the "id" and "isCom" extras; a missing extra yields null, which string
     * concatenation turns into "null" in the page URLs.
     */
    private String artId="",isCom="";
    private static final String TAG = "GroupPicActivity===";
    private InputMethodManager imm;
    /**
     * The latest dialog from showDialog; senComment's success path dismisses whatever this refers
     * to.
     */
    private Dialog dialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_pic;
    }

    @Override
    public void initVariable() {
        groupPicBinding= (ActivityGroupPicBinding) getDataBinding();
        groupPicBinding.layoutTop.layoutTop1.setVisibility(View.VISIBLE);
        groupPicBinding.layoutTop.right.setBackgroundResource(R.mipmap.share);
        groupPicBinding.layoutTop.setTitle("组图详情");
        if(getIntent()!=null){
            Intent intent=getIntent();
            artId=intent.getStringExtra("id");
            isCom=intent.getStringExtra("isCom");
            // The bar is shown only for the exact string "1"; null and other values keep the
            // layout's own visibility.
            if("1".equals(isCom)){
                groupPicBinding.rlComment.setVisibility(View.VISIBLE);
            }
        }
        imm= (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The bridge is named "test" for page scripts; since the member id is read now, a login
        // later in the session needs the reload below.
        WebViewSetting.setWebView(groupPicBinding.web,new Test(GroupPicActivity.this), "test", "/grouppicDetail.do?article_id="+artId+"&user_id="+ Constants.MEMBER_ID_VALUE);
    }

    @Override
    public void initListener() {
        groupPicBinding.layoutTop.left.setOnClickListener(this);
        groupPicBinding.layoutTop.right.setOnClickListener(this);
        groupPicBinding.rlComment.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Rebuilding the WebView setup with a new bridge re-reads Constants.MEMBER_ID_VALUE, so
        // the page gets the member id current at this point.
        if (requestCode == 123 && resultCode == 321) {
            //判断登录结果是否ok
            WebViewSetting.setWebView(groupPicBinding.web, new Test(GroupPicActivity.this), "test", "/grouppicDetail.do?article_id=" + artId + "&user_id=" + Constants.MEMBER_ID_VALUE);
        }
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
                // When isMumberId() is true, the bar is hidden while the dialog is open; otherwise
                // login starts with request code 123, which the result handler above matches.
                if (isMumberId()) {
                    groupPicBinding.rlComment.setVisibility(View.GONE);
                    showDialog();
                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivityForResult(intent, 123);
                }
                break;
        }
    }

    private void loadDataShare() {
        BaseModel.apiService
                .getShareData(artId)
                .compose(new ScheduleTransformer<NewsShare>())
                .subscribe(new CustomObserver<NewsShare>() {
                    @Override
                    public void onSuccess(NewsShare newsShare) {
                        // The shared link uses the /mobile_h5/ prefix and adds share=1, unlike the
                        // path loaded into the WebView.
                        newsShare.setUrl("/mobile_h5/grouppicDetail.do?article_id=" + artId + "&user_id="+Constants.MEMBER_ID_VALUE+"&share=1");
                        showShare(GroupPicActivity.this, newsShare);
                    }
                });
    }


    /**
     * Each call creates a fresh dialog and replaces the field, so a later success callback closes
     * the newest dialog.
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
                // Switches the send button between comment_bg1 when text is present and comment_bg
                // when the field is empty.
                if (!TextUtil.isEmpty(str)) {
                    btn.setBackgroundResource(R.drawable.comment_bg1);
                } else {
                    btn.setBackgroundResource(R.drawable.comment_bg);
                }
                selectionStart = editText.getSelectionStart();
                selectionEnd = editText.getSelectionEnd();
                if (temp.length() > 200) {
                    s.delete(selectionStart - 1, selectionEnd);
                    editText.setText(s);
                    editText.setSelection(200);
                }

            }

        });

        // Focus on rl makes the window pan for the keyboard; losing focus restores resize mode.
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
                // Blank input only shows a toast; a non-empty comment is sent and the keyboard
                // dismissed, while the dialog waits for senComment to close it.
                if (TextUtil.isEmpty(str)) {
                    T.showShort(GroupPicActivity.this, "评论不能为空");
                } else {
                    senComment(str);
                    //隐藏键盘
                    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                }
            }
        });

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Touches outside are ignored, so the dialog closes only through the back key or a
        // successful send.
        dialog.setCanceledOnTouchOutside(false);
        dialog.addContentView(v, params);
        Window window = dialog.getWindow();
        // Anchors the window at the bottom with the full display width, and sets its height to the
        // content height measured without constraints.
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
        // The listener is attached after show; returning false still lets the dialog's own back
        // handling run, and the repeat-count test ignores repeats from a held key.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    groupPicBinding.rlComment.setVisibility(View.VISIBLE);
                    dialog.dismiss();
                }
                return false;
            }
        });
    }

    /**
     * Sends member id, item id and text. On success it restores the bar, shows a toast and closes
     * the dialog. On error it shows a retry toast and leaves the dialog open with the text in it.
     */
    private void senComment(String comment) {
        BaseModel.apiService
                .sendComment(Constants.MEMBER_ID_VALUE,artId,comment)
                .compose(new ScheduleTransformer<String>())
                .subscribe(new CustomObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        groupPicBinding.rlComment.setVisibility(View.VISIBLE);
                        T.showShort(GroupPicActivity.this, "评论成功");
                        dialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        T.showShort(GroupPicActivity.this, "评论失败，请重试");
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
            // "user_id" is checked before "type", so a payload with both goes only to the login
            // branch. For example, an empty user_id starts login, a non-empty one does nothing,
            // and a payload with only a type opens a detail screen.
            if (json.indexOf("user_id") != -1) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // A payload that mentions user_id without having it as a key makes getString
                    // throw; the JSONException is caught and printed, and no screen opens.
                    String user_id = jsonObject.getString("user_id");
                    if (TextUtil.isEmpty(user_id)) {
                        Intent intent2 = new Intent(GroupPicActivity.this, LoginActivity.class);
                        startActivityForResult(intent2, 123);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (json.indexOf("type") != -1) {
                // Parses the full payload into an Article and hands it, with this activity as
                // context, to DetailType.startActivityByType.
                Article article = JSONParseUtil.parseObject(json, Article.class);
                DetailType.startActivityByType(GroupPicActivity.this, article);
            }
        }

    }
}
