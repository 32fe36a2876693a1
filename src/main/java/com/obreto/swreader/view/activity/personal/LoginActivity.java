/*
 * Hosts one screen with two forms, login and registration, switched by the state field and by
 * toggling which of the two form containers is visible. Submitting either form runs ifEmpty, which
 * validates the fields of the current form and then calls login or register against
 * BaseModel.apiService. The QQ and Weibo buttons go through loginPlatform, which authorizes with
 * ShareSDK, parses the exported profile and hands it to otherPlatform for server sign-in.
 * Successful sign-ins store the user id in FileLocalCache, copy it into Constants.MEMBER_ID_VALUE
 * and finish the activity. The "mibao" preferences carry the chosen security question into
 * registration.
 */
package com.obreto.swreader.view.activity.personal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.obreto.swreader.R;
import com.obreto.swreader.base.BaseActivity;
import com.obreto.swreader.databinding.ActivityLoginBinding;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import yysd.common.base.Constants;
import yysd.common.bean.myself.Logion;
import yysd.common.mvp.BaseModel;
import yysd.common.network.CustomObserver;
import yysd.common.network.ScheduleTransformer;
import yysd.common.utils.FileLocalCache;
import yysd.common.utils.L;
import yysd.common.utils.T;
import yysd.common.utils.TextUtil;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Holds exactly "login" or "register" after any tab tap; onClick, ifEmpty and clearTxt compare
     * it with equals, while initVariable only tests whether the intent extra contains one of those
     * words.
     */
    private String state = "";
    private ActivityLoginBinding loginBinding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initVariable() {
        loginBinding = (ActivityLoginBinding) getDataBinding();
        // A missing intent or an empty "state" extra falls back to "login"; any other extra is
        // stored exactly as given.
        if (getIntent() != null) {
            if (!TextUtil.isEmpty(getIntent().getStringExtra("state"))) {
                state = getIntent().getStringExtra("state");
            } else {
                state = "login";
            }
        } else {
            state = "login";
        }
        // The form is chosen by substring, and "register" is checked first. An extra such as
        // "to_register" shows the registration form, while one containing neither word leaves both
        // containers at their layout visibility.
        if (state.indexOf("register") != -1) {
            loginBinding.top.setBackgroundResource(R.drawable.bg_zc);
            loginBinding.rlRegisterId.setVisibility(View.VISIBLE);
            loginBinding.rlLoginId.setVisibility(View.GONE);
        } else if (state.indexOf("login") != -1) {
            loginBinding.top.setBackgroundResource(R.drawable.bg_dl);
            loginBinding.rlRegisterId.setVisibility(View.GONE);
            loginBinding.rlLoginId.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initListener() {
        loginBinding.loginTop.setOnClickListener(this);
        loginBinding.registerTop.setOnClickListener(this);
        loginBinding.wechat.setOnClickListener(this);
        loginBinding.sina.setOnClickListener(this);
        loginBinding.qq.setOnClickListener(this);
        loginBinding.forget.setOnClickListener(this);
        loginBinding.registerId.setOnClickListener(this);
        loginBinding.loginId.setOnClickListener(this);
        loginBinding.checkbox.setOnClickListener(this);
        loginBinding.txtId.setOnClickListener(this);
        loginBinding.ll4.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.forget:
                createActivity(this, ForgetPasswordActivity.class);
                break;
            case R.id.login_top:
                // The tab switch sets state before calling clearTxt, so clearTxt empties the
                // fields of the form being hidden and resets the saved security question.
                if (!state.equals("login")) {
                    state = "login";
                    clearTxt();
                    loginBinding.top.setBackgroundResource(R.drawable.bg_dl);
                    loginBinding.rlRegisterId.setVisibility(View.GONE);
                    loginBinding.rlLoginId.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.register_top:
                // Only an exact "login" state switches to registration, so a second tap while
                // registration is showing does nothing.
                if (state.equals("login")) {
                    state = "register";
                    clearTxt();
                    loginBinding.top.setBackgroundResource(R.drawable.bg_zc);
                    loginBinding.rlRegisterId.setVisibility(View.VISIBLE);
                    loginBinding.rlLoginId.setVisibility(View.GONE);
                }
                break;
            case R.id.login_id:
                // Both submit buttons share ifEmpty, which picks the field set to validate from
                // the current state.
                ifEmpty(state);
                break;
            case R.id.ll_4:
                // Opens the security-question screen; registration refuses to proceed until the
                // "mbA" key in the "mibao" preferences holds a value.
                Intent intent4 = new Intent(LoginActivity.this, ChooseMbActivity.class);
                intent4.putExtra("from", "regs");
                startActivity(intent4);
                break;
            case R.id.wechat:
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                // Unlike the QQ and Weibo buttons, this listener only reads and logs the profile
                // fields for ACTION_USER_INFOR. It never calls otherPlatform, shows a progress
                // dialog or finishes the activity.
                wechat.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        platform.getDb().exportData();
                        if (i == Platform.ACTION_USER_INFOR) {
                            PlatformDb platDB = platform.getDb();
                            platDB.getToken(); // 获取授权token
                            platDB.getUserGender(); // 获取用户性别
                            platDB.getUserIcon(); // 获取用户头像
                            platDB.getUserId(); // 获取用户ID
                            platDB.getUserName(); // 获取用户昵称
                            L.e("授权信息----------" + platDB.getUserGender() + "  " + platDB.getUserIcon() + "  " + platDB.getUserId() + " " + platDB.getUserName());
                        }
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {

                    }
                });
                // Starts authorization and the user-info request; the outcome arrives in the
                // listener set just above.
                wechat.showUser(null);
                break;
            case R.id.sina:
                loginPlatform("weibo");
                break;
            case R.id.qq:
                loginPlatform("qq");
                break;
            case R.id.register_id:
                ifEmpty(state);
                break;
            // The checkbox click does nothing here; ifEmpty reads its checked state only when the
            // registration form is submitted.
            case R.id.checkbox://同意条款条件
                break;
            case R.id.txt_id:
                // Type "1" makes MemberBenefitsActivity title itself as the registration terms and
                // request that text from the server.
                Intent intent = new Intent(this, MemberBenefitsActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
        }
    }

    /**
     * 调用三方登录
     *
     * @param orig
     */
    private void loginPlatform(final String orig) {
        // onClick passes only "qq" or "weibo" here; the chosen platform's listener drives the rest
        // of the sign-in.
        Platform pla = null;
        if (orig.equals("qq")) {
            pla = ShareSDK.getPlatform(QQ.NAME);
        } else if (orig.equals("weibo")) {
            pla = ShareSDK.getPlatform(SinaWeibo.NAME);
        } else if (orig.equals("wechat")) {
            pla = ShareSDK.getPlatform(Wechat.NAME);
        }
        pla.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(final Platform platform, int i, HashMap<String, Object> hashMap) {
                // The dialog touches views, so it is posted to the UI thread instead of being
                // shown directly from the SDK callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showProgressDialog(LoginActivity.this, "加载中...");
                    }
                });
                // exportData is parsed as JSON and must hold userID, nickname, icon and gender. A
                // missing key makes getString throw, and both that case and an empty export end in
                // onError.
                if (!TextUtil.isEmpty(platform.getDb().exportData())) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(platform.getDb().exportData());
                        otherPlatform(jsonObject.getString("userID"), jsonObject.getString("nickname"), jsonObject.getString("icon"), jsonObject.getString("gender"), orig);
                    } catch (JSONException e) {
                        // Calling this listener's own onError hides the dialog and shows the
                        // authorization-failed toast on the UI thread.
                        onError(platform, i, e);
                    }
                } else {
                    onError(platform, i, new JSONException("exportData is empty"));
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                throwable.printStackTrace();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressDialog();
                        showToast("授权失败");
                    }
                });
            }

            @Override
            public void onCancel(Platform platform, int i) {
                // Runs when the user backs out of authorization; it hides the dialog and reports
                // the cancellation.
                hideProgressDialog();
                showToast("授权已取消");
            }
        });
        // Starts the authorization and user-info flow whose results reach the listener above.
        pla.showUser(null);
    }

    /**
     * 三方登录记录信息
     *
     * @param user_id  用户ID
     * @param nickname 昵称
     * @param headImg  头像
     * @param sex      性别
     * @param platform 三方应用名称
     */
    private void otherPlatform(String user_id, String nickname, String headImg, String sex, String platform) {
        String gender;
        // A profile gender of "0" is sent as "2"; every other value, including an empty string,
        // becomes "1".
        if (sex.equals("0")) {
            gender = "2";
        } else {
            gender = "1";
        }
        final Map<String, String> map = new HashMap<>();
        map.put("user_id", user_id);
        map.put("nickname", nickname);
        map.put("headImg", headImg);
        map.put("sex", gender);
        map.put("platform", platform);
        // The request also carries the platform name passed through from loginPlatform and a fixed
        // "android" type.
        map.put("type", "android");
        // otherPlatform is reached from the SDK callback, so the request is built and subscribed
        // from the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                L.e("==========", headImg);
                BaseModel.apiService.otherPlatForm(map)
                        .compose(new ScheduleTransformer<String>())
                        .subscribe(new CustomObserver<String>() {
                            @Override
                            public void onSuccess(String s) {
                                // The response body itself is saved as the user id and then read
                                // back, so MEMBER_ID_VALUE matches what the cache now holds. An
                                // empty read sets it to "".
                                FileLocalCache.setSerializableData(0, s, "userid");
                                String id = (String) FileLocalCache.getSerializableData(0, "userid");
                                if (!TextUtil.isEmpty(id)) {
                                    Constants.MEMBER_ID_VALUE = id;
                                } else {
                                    Constants.MEMBER_ID_VALUE = "";
                                }
                                // After the server sign-in succeeds, the account ShareSDK holds
                                // for the platform just used is removed.
                                if (platform.equals("qq")) {
                                    Platform pla = ShareSDK.getPlatform(QQ.NAME);
                                    pla.removeAccount(true);
                                } else if (platform.equals("weibo")) {
                                    Platform pla = ShareSDK.getPlatform(SinaWeibo.NAME);
                                    pla.removeAccount(true);
                                } else if (platform.equals("wechat")) {
                                    Platform pla = ShareSDK.getPlatform(Wechat.NAME);
                                    pla.removeAccount(true);
                                }
                                Toast.makeText(LoginActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
                                LoginActivity.this.finish();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // Only the failure path hides the dialog here; on success the
                                // activity finishes and onDestroy hides it.
                                hideProgressDialog();
                                Toast.makeText(LoginActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        });
    }

    /**
     * 点击注册或登陆按钮
     *
     * @param stat
     */
    private void ifEmpty(String stat) {
        // Checks run in order and stop at the first failure, which shows as a field error or a
        // toast. The request goes out only when every check passes.
        if (stat.equals("login")) {
            if (TextUtil.isEmpty(loginBinding.nameIdL.getText().toString())) {
                loginBinding.nameIdL.setError("用户名不能为空");
            } else if (TextUtil.isEmpty(loginBinding.passwordIdL.getText().toString())) {
                loginBinding.passwordIdL.setError("密码不能为空");
            } else {
                login();
            }
        } else {
            if (TextUtil.isEmpty(loginBinding.nameId.getText().toString())) {
                loginBinding.nameId.setError("用户名不能为空");
            } else if (loginBinding.nameId.getText().toString().trim().length() > 14) {
                loginBinding.nameId.setError("用户名为14位以下的字母、数字、字符");
            } else if (TextUtil.isEmpty(loginBinding.passwordId.getText().toString())) {
                loginBinding.passwordId.setError("密码不能为空");
            } else if (TextUtil.isEmpty(loginBinding.rpasswordId.getText().toString())) {
                loginBinding.rpasswordId.setError("请输入确认密码");
            } else if (!TextUtil.rexCheckPassword(loginBinding.passwordId.getText().toString())) {
                loginBinding.passwordId.setError("密码为6-20位的字母、数字、字符");
            } else if (!loginBinding.passwordId.getText().toString().equals(loginBinding.rpasswordId.getText().toString())) {
                loginBinding.rpasswordId.setError("与第一次输入密码不一致");
            } else if (TextUtil.isEmpty(getSharedPreferences("mibao", MODE_PRIVATE).getString("mbA", ""))) {
                T.showShort(this, "请选择密保问题");
            } else if (!loginBinding.checkbox.isChecked()) {
                T.showShort(this, "请同意条款");
            } else {
                register();
            }
        }
    }

    /**
     * 获取手机唯一标识码
     *
     * @return
     */
    @SuppressLint("MissingPermission")
    public String initCode() {
        // Builds a device identifier from the phone's device id, SIM serial and ANDROID_ID; login
        // sends it with every password sign-in.
        TelephonyManager tm = (TelephonyManager) getBaseContext().getSystemService(
                Context.TELEPHONY_SERVICE);

        final String tmDevice, tmSerial, androidId;
        // Concatenating with "" turns a null result into the text "null", so the hashCode calls
        // below always have a string to work on.
        tmDevice = "" + tm.getDeviceId();
        tmSerial = "" + tm.getSimSerialNumber();

        androidId = "" + android.provider.Settings.Secure.getString(getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID);

        // The most significant 64 bits are the ANDROID_ID string's hash. The least significant 64
        // bits take the device id hash shifted into the upper 32 bits, with the SIM serial hash
        // OR-ed in.
        UUID deviceUuid = new UUID(androidId.hashCode(),
                ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
        return deviceUuid.toString();
    }

    /**
     * 登陆
     */
    private void login() {
        final String userName = loginBinding.nameIdL.getText().toString();
        final String password = loginBinding.passwordIdL.getText().toString();
        BaseModel.apiService.doLogin(userName, password, initCode())
                .compose(new ScheduleTransformer<Logion>())
                .subscribe(new CustomObserver<Logion>() {
                    @Override
                    public void onSuccess(Logion logion) {
                        L.e("==========", "onSuccess  " + logion.toString());
                        // Stores the user id, a SHA-256 of the typed password, the user name and
                        // the access token in FileLocalCache under these keys.
                        FileLocalCache.setSerializableData(0, logion.getUser_id(), "userid");
                        FileLocalCache.setSerializableData(0, TextUtil.sha256(loginBinding.passwordIdL.getText().toString()), "mmcg");
                        FileLocalCache.setSerializableData(0, loginBinding.nameIdL.getText().toString(), "nm");
                        FileLocalCache.setSerializableData(0, logion.getAccess_token(), "access_token");
                        String id = (String) FileLocalCache.getSerializableData(0, "userid");
                        if (!TextUtil.isEmpty(id)) {
                            Constants.MEMBER_ID_VALUE = id;
                        } else {
                            Constants.MEMBER_ID_VALUE = "";
                        }
                        // Result code 321 goes back to whichever screen started this one for a
                        // result.
                        setResult(321);
                        Toast.makeText(LoginActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
                        LoginActivity.this.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.e("==========", "onError " + e.getMessage());
                        Toast.makeText(LoginActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        super.onError(e);
                    }
                });
    }

    /**
     * 注册
     */
    private void register() {
        // The security question and answer come from the "mibao" preferences filled earlier;
        // gender is always sent as "1".
        final SharedPreferences sharedPreferences = getSharedPreferences("mibao", MODE_PRIVATE);
        Map<String, String> rmap = new HashMap<>();
        rmap.put("source", "android");
        rmap.put("user_name", loginBinding.nameId.getText().toString());
        rmap.put("password", loginBinding.passwordId.getText().toString());
        rmap.put("pw_question", sharedPreferences.getString("mbQ", ""));
        rmap.put("pw_answer", sharedPreferences.getString("mbA", ""));
        rmap.put("gender", "1");
        BaseModel.apiService.doRegister(rmap)
                .compose(new ScheduleTransformer<String>())
                .subscribe(new CustomObserver<String>() {
                    @Override
                    public void onSuccess(String logion) {
                        Toast.makeText(LoginActivity.this, "注册成功", Toast.LENGTH_SHORT).show();
                        // state changes before clearTxt so that clearTxt empties the registration
                        // fields and the saved security question before the login form is shown.
                        LoginActivity.this.state = "login";
                        clearTxt();
                        loginBinding.top.setBackgroundResource(R.drawable.bg_dl);
                        loginBinding.rlRegisterId.setVisibility(View.GONE);
                        loginBinding.rlLoginId.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        L.e("==========", "onError " + e.getLocalizedMessage() + " " + e.getCause());
                        Toast.makeText(LoginActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the progress dialog from platform sign-in, which also covers the success path
        // that finishes the activity without hiding it.
        hideProgressDialog();
    }

    /**
     * 清楚登陆注册数据
     */
    private void clearTxt() {
        // commit writes the cleared "mibao" preferences synchronously, so the next ifEmpty check
        // finds no security answer until one is chosen again.
        SharedPreferences sp = getSharedPreferences("mibao", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.commit();
        // Clears the inputs of the form that was just hidden: state "login" empties the
        // registration fields, and state "register" empties the login fields.
        if (state.equals("login")) {
            loginBinding.nameId.setText("");
            loginBinding.passwordId.setText("");
            loginBinding.rpasswordId.setText("");
        }
        if (state.equals("register")) {
            loginBinding.nameIdL.setText("");
            loginBinding.passwordIdL.setText("");
        }
    }
}
