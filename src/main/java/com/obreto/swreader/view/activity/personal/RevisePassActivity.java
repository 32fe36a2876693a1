/*
 * Changes the account password using three inputs: the current password (mm), a new password (xmm)
 * and its confirmation (qrmm). Saving runs pd, which checks the inputs in a fixed order and stops
 * at the first failure, either setting an error on one field or showing a dialog when the two new
 * entries differ. Only when every check passes does pushMm send the member id with the current and
 * new passwords. On success, the SHA-256 of the new password replaces the cached hash that pd
 * compares against, so the next change is checked against it. TOclick sets up the clear buttons
 * and the display transformation for each input.
 */
package com.obreto.swreader.view.activity.personal;

import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.obreto.swreader.R;
import com.obreto.swreader.base.BaseActivity;
import com.obreto.swreader.databinding.ActivityRevisePassBinding;

import yysd.common.base.Constants;
import yysd.common.mvp.BaseModel;
import yysd.common.network.CustomObserver;
import yysd.common.network.ScheduleTransformer;
import yysd.common.utils.FileLocalCache;
import yysd.common.utils.T;
import yysd.common.utils.TextUtil;
import yysd.common.utils.WordReplacement;

/**
 * 修改密码页面
 */
public class RevisePassActivity extends BaseActivity implements View.OnClickListener {
    /**
     * References to the binding's three inputs, filled in by initVariable and used by the
     * listeners and by pd.
     */
    private EditText mm, xmm, qrmm;
    /**
     * img1, img2 and img3 are the clear buttons for mm, xmm and qrmm, bound to imgId, img1Id and
     * img2Id in that order.
     */
    private ImageView img1,img2,img3;
    private ActivityRevisePassBinding passBinding;
    /**初始化Handler**/
    Handler mHandler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.activity_revise_pass;
    }

    @Override
    public void initVariable() {
        passBinding = (ActivityRevisePassBinding) getDataBinding();
        passBinding.inId.layoutTop3.setVisibility(View.VISIBLE);
        passBinding.inId.left3Txt.setText("修改密码");
        passBinding.inId.right3Txt.setText("保存");
        mm = passBinding.mm;
        xmm = passBinding.xmm;
        qrmm = passBinding.qrmm;
        img1 = passBinding.imgId;
        img2 = passBinding.img1Id;
        img3 = passBinding.img2Id;
    }

    @Override
    public void initListener() {
        img1.setOnClickListener(this);
        img2.setOnClickListener(this);
        img3.setOnClickListener(this);
        passBinding.inId.left3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        passBinding.inId.right3Txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pd();
            }
        });
        // TOclick uses the field references, so it depends on initVariable having assigned them
        // first.
        TOclick();
    }

    /** 判断两次输入密码是否正确**/
    public void pd() {
        if (TextUtil.isEmpty(mm.getText().toString())) {
            mm.setError("密码不能为空");
        }else {
            // The typed current password is hashed with the same sha256 that pushMm uses. It is
            // compared with the hash cached under slot 0 and key "mmcg".
            String savedHash= (String) FileLocalCache.getSerializableData(0,"mmcg");
            if (!TextUtil.sha256(mm.getText().toString()).equals(savedHash)){
                mm.setError("原密码错误");
            }else if(TextUtil.isEmpty(xmm.getText().toString())){
                xmm.setError("新密码不能为空");
            }else if(TextUtil.isEmpty(qrmm.getText().toString())){
                qrmm.setError("确认密码不能为空");
            }else if (!TextUtil.rexCheckPassword(mm.getText().toString())){
                mm.setError("密码为6-20 位的字母、数字、字符");
            }else if (!TextUtil.rexCheckPassword(xmm.getText().toString())){
                xmm.setError("密码为6-20 位的字母、数字、字符");
            }else if (!TextUtil.rexCheckPassword(qrmm.getText().toString())){
                qrmm.setError("密码为6-20 位的字母、数字、字符");
            }else if (!xmm.getText().toString().equals(qrmm.getText().toString())) {
                showDialog();
            }else {
                pushMm();
            }
        }
    }

    /* 删除密码的圆形大X按钮*/
    @Override
    public void onClick(View view) {
        // The cases match binding ids, not field names: img1_id clears xmm, img2_id clears qrmm
        // and img_id clears mm.
        switch (view.getId()){
            case R.id.img1_id:
                xmm.setText("");
                break;
            case R.id.img2_id:
                qrmm.setText("");
                break;
            case R.id.img_id:
                mm.setText("");
                break;
            default:
                break;
        }
    }

    /** mm等三个edittext删除密码的大X按钮**/
    public void TOclick(){
        mm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void afterTextChanged(Editable editable) {
                // All three watchers follow the same rule: the clear button is hidden when the
                // field is empty and shown otherwise. Clearing through onClick triggers the
                // watcher again.
                if (editable.length()==0){
                    img1.setVisibility(View.GONE);
                }else {
                    img1.setVisibility(View.VISIBLE);
                }
            }
        });
        xmm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length()==0){
                    img2.setVisibility(View.GONE);
                }else {
                    img2.setVisibility(View.VISIBLE);
                }
            }
        });
        qrmm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length()==0){
                    img3.setVisibility(View.GONE);
                }else {
                    img3.setVisibility(View.VISIBLE);
                }
            }
        });
        EditText[] mArray = {mm, xmm, qrmm};
        for (int i = 0; i < mArray.length; i++) {
            // Each field gets its own WordReplacement as its transformation method. This changes
            // only how the text is displayed, not the getText value that pd and pushMm read.
            mArray[i].setTransformationMethod(new WordReplacement());
        }
    }

    /**密码不一致dialog弹框**/
    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("两次密码输入不一致，请重新输入");
        // The dialog is not cancelable, so only the 好 button closes it. A positive button with a
        // null listener still dismisses the dialog.
        builder.setCancelable(false);
        builder.setPositiveButton("好",null);
        builder.show();
    }
    /**修改密码接口**/
    private void pushMm() {
        // The current and new passwords are sent as typed. onSuccess reads the new-password field
        // again, so the cached hash matches what was sent only if that field has not changed
        // before the reply arrives.
        BaseModel.apiService.revisePass(Constants.MEMBER_ID_VALUE, mm.getText().toString(), xmm.getText().toString())
                .compose(new ScheduleTransformer())
                .subscribe(new CustomObserver<String>(){
                    @Override
                    public void onSuccess(String s) {
                        FileLocalCache.setSerializableData(0, TextUtil.sha256(xmm.getText().toString()), "mmcg");
                        T.showShort(RevisePassActivity.this,"修改成功");
                        finish();
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        T.showShort(RevisePassActivity.this,"修改失败");
                    }
                });
    }
}
