/*
 * Lets the user set a new password for the account whose id arrives in the "id" intent extra.
 * initVariable sets up the top bar, stores that id and installs the watchers that show or hide
 * each field's clear icon. The save button runs pd, which sends pushMm's revisePassword request
 * only after both fields pass every check. On success, mHandler closes the screen one second
 * later.
 */
package com.obreto.swreader.view.activity.personal;

import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.obreto.swreader.R;
import com.obreto.swreader.base.BaseActivity;
import com.obreto.swreader.databinding.ActivityRevisePasswordBinding;

import yysd.common.mvp.BaseModel;
import yysd.common.network.CustomObserver;
import yysd.common.network.ScheduleTransformer;
import yysd.common.utils.TextUtil;
import yysd.common.utils.WordReplacement;

/**
 * 修改密码
 */
public class FindPasswordActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Every other method reaches the views through this binding, so it must be assigned in
     * initVariable before any of them runs.
     */
    private ActivityRevisePasswordBinding mBinding;
    /**
     * Passed unchanged to revisePassword. It is null if the launching intent carried no "id"
     * extra.
     */
    private String id;
    /**
     * Created with no Looper argument, so it posts to the thread that built the activity. It is
     * used only for the delayed finish after a successful save.
     */
    Handler mHandler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.activity_revise_password;
    }

    @Override
    public void initVariable() {
        mBinding = (ActivityRevisePasswordBinding) getDataBinding();
        mBinding.baseTop.layoutTop3.setVisibility(View.VISIBLE);
        mBinding.baseTop.right3Txt.setText("保存");
        mBinding.baseTop.left3Txt.setText("修改密码");
        id = getIntent().getStringExtra("id");

        // Installs the watchers and the display transformation once the binding exists, before the
        // user can type.
        TOclick();
    }

    @Override
    public void initListener() {

        mBinding.baseTop.left3.setOnClickListener(this);
        mBinding.baseTop.right3Txt.setOnClickListener(this);
        mBinding.img1Id.setOnClickListener(this);
        mBinding.img2Id.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left3:
                finish();
                break;
            case R.id.right3_txt:
                pd();

                break;
            case R.id.img1_id:
                // Clearing the text fires afterTextChanged with length 0, which also hides img1Id.
                mBinding.xmm.setText("");
                break;
            case R.id.img2_id:
                mBinding.qrmm.setText("");
                break;
        }

    }

    /**
     * 检查两次输入的密码是否一致
     */
    String password;

    /**
     * Runs the checks in a fixed order and stops at the first failure. Emptiness is checked for
     * both fields before the format check, and the mismatch dialog comes last. Example: "abc123"
     * and "abc124" both pass rexCheckPassword, so only the equality test fails and the dialog is
     * shown instead of a request.
     */
    public void pd() {
        if (TextUtil.isEmpty(mBinding.xmm.getText().toString())) {
            mBinding.xmm.setError("新密码不能为空");
        } else if (TextUtil.isEmpty(mBinding.qrmm.getText().toString())) {
            mBinding.qrmm.setError("确认密码不能为空");
        } else if (!TextUtil.rexCheckPassword(mBinding.xmm.getText().toString())) {
            // The error text appears when TextUtil.rexCheckPassword rejects the field. The same
            // message is used for the confirm field.
            mBinding.xmm.setError("密码为6-20 位的字母、数字、字符");
        } else if (!TextUtil.rexCheckPassword(mBinding.qrmm.getText().toString())) {
            mBinding.qrmm.setError("密码为6-20 位的字母、数字、字符");
        } else if (!mBinding.xmm.getText().toString().equals(mBinding.qrmm.getText().toString())) {
            showDialog();
        } else {
            pushMm();
        }
    }

    /**
     * 设置叉的显示
     */
    public void TOclick() {
        // Each watcher uses afterTextChanged only, so visibility follows the final text: the icon
        // is GONE when the field is empty and VISIBLE otherwise.
        mBinding.xmm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    mBinding.img1Id.setVisibility(View.GONE);
                } else {
                    mBinding.img1Id.setVisibility(View.VISIBLE);
                }
            }
        });

        mBinding.qrmm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    mBinding.img2Id.setVisibility(View.GONE);
                } else {
                    mBinding.img2Id.setVisibility(View.VISIBLE);
                }
            }
        });

        // Both password fields get the same WordReplacement transformation.
        EditText[] mArray = {mBinding.xmm, mBinding.qrmm};
        for (int i = 0; i < mArray.length; i++) {
            mArray[i].setTransformationMethod(new WordReplacement());
        }
    }

    /**
     * 请求数据
     */
    private void pushMm() {

        // Taken from the confirm field. pd has already required it to equal the new-password
        // field.
        password = mBinding.qrmm.getText().toString();
        BaseModel.apiService.revisePassword(id, password).compose(new ScheduleTransformer<>()).subscribe(new CustomObserver<String>() {
            @Override
            public void onSuccess(String s) {
                showToast("密码修改成功");
                // The screen closes 1000 ms after success rather than at once, so the success
                // toast appears while the screen is still open.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1000);
            }

            @Override
            public void onError(Throwable e) {
                // The base observer's error handling runs first, then the throwable's message is
                // shown as the toast.
                super.onError(e);
                showToast(e.getMessage());
            }
        });
    }

    /**
     * 显示两次输入的密码不一致的提示框
     */
    private void showDialog() {
        // The dialog cannot be cancelled by back or an outside tap. The 好 button has a null
        // listener, so it only closes the dialog and both fields keep their text.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("两次密码输入不一致，请重新输入");
        builder.setCancelable(false);
        builder.setPositiveButton("好", null);
        builder.show();
    }
}
