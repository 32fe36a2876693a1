/*
 * Checks a security question answer for a username before allowing a password reset. The chosen
 * question and answer are read from the private preference file "mibao" under keys zhQ and zhA;
 * this class only reads and clears them. On a successful forgetPassword call, the returned string
 * is passed as "id" to FindPasswordActivity. The preference file is cleared on back, on confirming
 * the reset and again in onDestroy, so a chosen answer does not outlast this screen.
 */
package com.obreto.swreader.view.activity.personal;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.obreto.swreader.R;
import com.obreto.swreader.base.BaseActivity;
import com.obreto.swreader.databinding.ActivityForgetBinding;

import java.util.HashMap;
import java.util.Map;

import yysd.common.mvp.BaseModel;
import yysd.common.network.CustomObserver;
import yysd.common.network.ScheduleTransformer;
import yysd.common.utils.T;
import yysd.common.utils.TextUtil;

/**
 * 密保验证界面
 */
public class ForgetPasswordActivity extends BaseActivity implements View.OnClickListener {

    private ActivityForgetBinding forgetBinding;
    /**
     * Opened in initVariable. Every later read and clear uses this instance.
     */
    private SharedPreferences mSharedPreferences;


    @Override
    public int getLayoutId() {
        return R.layout.activity_forget;
    }

    @Override
    public void initVariable() {
        forgetBinding = (ActivityForgetBinding) getDataBinding();

        mSharedPreferences = getSharedPreferences("mibao", MODE_PRIVATE);
    }

    @Override
    public void initListener() {

        forgetBinding.registerId.setOnClickListener(this);
        forgetBinding.mibaoId.setOnClickListener(this);
        forgetBinding.btnId.setOnClickListener(this);
        forgetBinding.backIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.register_id:
                Intent intent = new Intent(ForgetPasswordActivity.this, LoginActivity.class);
                // LoginActivity is opened with state "register".
                intent.putExtra("state", "register");
                startActivity(intent);

                break;
            case R.id.mibao_id:
                Intent intent1 = new Intent(ForgetPasswordActivity.this, ChooseMbActivity.class);
                // "from" = "find" is the marker passed to the security question picker.
                intent1.putExtra("from", "find");
                startActivity(intent1);

                break;
            case R.id.btn_id:
                checkOut();
                break;

            case R.id.back_icon:
                // commit writes synchronously, so the file is already empty when finish runs.
                SharedPreferences.Editor edit = mSharedPreferences.edit();
                edit.clear();
                edit.commit();
                finish();
                break;
        }
    }

    /**
     * 检查输入框的内容是否有误
     */
    private void checkOut() {
        // Only the username and the stored answer zhA are checked for emptiness; the question zhQ
        // is sent as stored. A missing or empty zhA shows the "choose a question" toast.
        if (TextUtil.isEmpty(forgetBinding.nameId.getText().toString())) {
            forgetBinding.nameId.setError("用户名不能为空");
        } else if (TextUtil.isEmpty(mSharedPreferences.getString("zhA", ""))) {
            T.showShort(ForgetPasswordActivity.this, "请选择密保问题");
        } else {
            logion();
        }
    }

    /**
     * 开始验证密保
     */
    private void logion() {
        // Both reads default to "" when the key is absent.
        String q = mSharedPreferences.getString("zhQ", "");
        String a = mSharedPreferences.getString("zhA", "");

        Map<String, String> map = new HashMap<>();
        map.put("user_name", forgetBinding.nameId.getText().toString());
        map.put("pw_question", q);
        map.put("pw_answer", a);

        BaseModel.apiService.forgetPassword(map).compose(new ScheduleTransformer<>()).subscribe(new CustomObserver<String>() {
            @Override
            public void onSuccess(final String s) {
                AlertDialog.Builder b = new AlertDialog.Builder(ForgetPasswordActivity.this);
                b.setMessage("密保验证成功，点击确定重置密码");
                b.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The stored question and answer are cleared before moving to the reset
                        // screen.
                        SharedPreferences.Editor edit = mSharedPreferences.edit();
                        edit.clear();
                        edit.commit();
                        Intent intent = new Intent(ForgetPasswordActivity.this, FindPasswordActivity.class);
                        intent.putExtra("id", s);
                        startActivity(intent);

                        // Finishing removes this screen from the back stack, so back from the
                        // reset screen does not return here.
                        finish();
                    }
                });
                b.show();
            }

            @Override
            public void onError(Throwable e) {
                // The throwable is not shown and the base onError is not called. Every failure
                // gives the same fixed toast.
                T.showLong(ForgetPasswordActivity.this, "验证失败");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after every path that finishes this screen, including the ones that already cleared
        // the file, so the clear is repeated at no harm.
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.clear();
        edit.commit();

    }
}
