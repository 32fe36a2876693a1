/*
 * Edits one profile field chosen by the caller. The intent's "flag" extra is the page title and
 * the input hint, and type also uses it to pick the field to send. On save, empty input is
 * rejected first. type then maps the title to a request key and checks phone or email input.
 * loadData submits user_id plus that key and value, and closes the screen two seconds after a
 * successful reply.
 */
package com.obreto.swreader.view.activity.personal;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.obreto.swreader.R;
import com.obreto.swreader.base.BaseActivity;
import com.obreto.swreader.databinding.ActivityReviseInfoBinding;

import java.util.HashMap;
import java.util.Map;

import yysd.common.base.Constants;
import yysd.common.mvp.BaseModel;
import yysd.common.network.CustomObserver;
import yysd.common.network.ScheduleTransformer;
import yysd.common.utils.T;
import yysd.common.utils.TextUtil;

/**
 * 修改信息
 */
public class ReviseInfoActivity extends BaseActivity{
    private ActivityReviseInfoBinding mBinding;
    /**
     * Read once in initVariable and used again on save as the argument to type.
     */
    private String tittle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_revise_info;
    }

    @Override
    public void initVariable() {
        mBinding = (ActivityReviseInfoBinding) getDataBinding();
        tittle = getIntent().getStringExtra("flag");
        mBinding.inId.layoutTop3.setVisibility(View.VISIBLE);
        mBinding.inId.left3Txt.setText(tittle);
        mBinding.nameId.setHint(tittle);
        mBinding.nameId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear button is shown only while the field has text. Clicking imgId empties
                // the field, which runs this again and hides the button.
                if (editable.length() == 0){
                    mBinding.imgId.setVisibility(View.GONE);
                }else {
                    mBinding.imgId.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void initListener() {
        mBinding.inId.left3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mBinding.inId.right3Txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty input only shows a toast, so type and the request run only when there is
                // some text.
                if (TextUtil.isEmpty(mBinding.nameId.getText().toString())) {
                    T.showLong(ReviseInfoActivity.this, "请输入修改内容");
                }else {
                    type(tittle, mBinding.nameId.getText().toString());
                }
            }
        });
        mBinding.imgId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBinding.nameId.setText("");
            }
        });
    }

    public void type(String type, String typeValue){
        switch (type){
            case "修改手机号":
                type = "phone";
                if (!TextUtil.isPhone(typeValue)){
                    T.showLong(ReviseInfoActivity.this, "请输入正确的手机号");
                    return;
                }
                break;
            case "修改邮箱":
                type = "email";
                if (!TextUtil.isEmail(typeValue)){
                    T.showLong(ReviseInfoActivity.this, "请输入正确的邮箱");
                    return;
                }
                break;
        }
        loadData(type, typeValue);
    }

    private void loadData(String type, String typeValue) {
        // new Handler() binds to the Looper of the calling thread. loadData runs from a click, so
        // that is the main thread, and the delayed finish runs on the UI thread.
        final Handler mHandler = new Handler();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", Constants.MEMBER_ID_VALUE);
        map.put(type, typeValue);

        BaseModel.apiService.reviseInfo(map)
                .compose(new ScheduleTransformer())
                .subscribe(new CustomObserver<String>() {
                    @Override
                    public void onSuccess(String result) {
                        showToast("修改成功");
                        // The 2000 ms delay keeps the success toast on screen before the activity
                        // closes. Error handling is left to CustomObserver's own behaviour.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 2000);
                    }
                });
    }
}
