/*
 * Exercises LoginActivity in its login and register states, the security-question screens,
 * third-party login and the terms screen against the stub server. The field checks show as
 * EditText errors or toasts in a fixed order, and the next check appears only once the earlier one
 * passes. A successful login finishes with result 321 and stores the user id, the password digest,
 * the name and a token in FileLocalCache and Constants.MEMBER_ID_VALUE. Security answers go into
 * the "mibao" SharedPreferences under keys that depend on where the screen was opened from.
 */
package com.obreto.swreader;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.obreto.swreader.view.activity.personal.ChangeMiBaoActivity;
import com.obreto.swreader.view.activity.personal.ChooseMbActivity;
import com.obreto.swreader.view.activity.personal.LoginActivity;
import com.obreto.swreader.view.activity.personal.MemberBenefitsActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.ServerSocket;

import yysd.common.base.API;
import yysd.common.base.Constants;
import yysd.common.mvp.BaseModel;
import yysd.common.network.APIService;
import yysd.common.network.SingleRetrofit;
import yysd.common.utils.FileLocalCache;
import yysd.common.utils.TextUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Login, register, security question, third-party login, terms and member benefits. */
public class LoginRegisterTest extends AppTest {
    /**
     * Without this property the qq click's authorization fails, so the property is cleared after
     * each test and no later test starts with an account.
     */
    @After
    public void noAccount() {
        System.clearProperty("swreader.sharesdk.account");
    }

    private static LoginActivity login(String state) {
        // The permission is granted before the screen is built. A null state opens the login form
        // and "register" opens the register form.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        return open(LoginActivity.class, "state", state);
    }

    private static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    private static String error(Activity a, int id) {
        // String.valueOf turns an unset error into "null", so a comparison never throws.
        return String.valueOf(((EditText) a.findViewById(id)).getError());
    }

    private static SharedPreferences mibao() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("mibao", Context.MODE_PRIVATE);
    }

    /** The app's API at a port where nothing listens. */
    private static APIService deadServer() {
        int port;
        // Port 0 lets the system pick a free port; once the socket closes nothing listens there,
        // so requests fail to connect.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // The property changes only while this client is created and is restored in finally, so
        // clients built later still reach the stub server.
        System.setProperty("swreader.server", "http://127.0.0.1:" + port + "/");
        try {
            return SingleRetrofit.create(API.APP_ADDR);
        } finally {
            System.setProperty("swreader.server", SERVER);
        }
    }

    @Test
    public void loginStoresAccount() {
        // nanoTime modulo 100000 gives a short name that is unlikely to repeat, well under the
        // 14-character limit.
        String name = "l" + System.nanoTime() % 100000;
        String id = register(name, "abc123");
        LoginActivity a = login(null);
        View go = a.findViewById(R.id.login_id);
        go.performClick();
        assertEquals("用户名不能为空", error(a, R.id.name_id_l));
        type(a, R.id.name_id_l, name);
        go.performClick();
        assertEquals("密码不能为空", error(a, R.id.password_id_l));
        type(a, R.id.password_id_l, "abc999");
        go.performClick();
        // A wrong password only shows a toast, and the screen stays open.
        waitForToast("用户名或密码错误");
        assertFalse(a.isFinishing());
        type(a, R.id.password_id_l, "abc123");
        go.performClick();
        waitFor(a::isFinishing);
        // 321 is the result the detail screens reload their page on.
        assertEquals(321, shadowOf(a).getResultCode());
        assertEquals(id, FileLocalCache.getSerializableData(0, "userid"));
        assertEquals(id, Constants.MEMBER_ID_VALUE);
        // Only the SHA-256 digest is stored under mmcg.
        assertEquals(TextUtil.sha256("abc123"), FileLocalCache.getSerializableData(0, "mmcg")); // not the password itself
        assertEquals(name, FileLocalCache.getSerializableData(0, "nm"));
        assertNotNull(FileLocalCache.getSerializableData(0, "access_token"));
    }

    @Test
    public void registerChecksThenRegisters() {
        LoginActivity a = login("register");
        View go = a.findViewById(R.id.register_id);
        go.performClick();
        assertEquals("用户名不能为空", error(a, R.id.name_id));
        // Fifteen letters break the name length rule.
        type(a, R.id.name_id, "abcdefghijklmno");
        go.performClick();
        assertEquals("用户名为14位以下的字母、数字、字符", error(a, R.id.name_id));
        String name = "r" + System.nanoTime() % 100000;
        type(a, R.id.name_id, name);
        go.performClick();
        assertEquals("密码不能为空", error(a, R.id.password_id));
        // "ab 1" passes the empty check, but the confirm box is checked before the password's
        // pattern. The order is name, password, confirm, pattern, match, question, terms.
        type(a, R.id.password_id, "ab 1");
        go.performClick();
        assertEquals("请输入确认密码", error(a, R.id.rpassword_id));
        type(a, R.id.rpassword_id, "ab 1");
        go.performClick();
        assertEquals("密码为6-20位的字母、数字、字符", error(a, R.id.password_id));
        type(a, R.id.password_id, "abc123");
        go.performClick();
        assertEquals("与第一次输入密码不一致", error(a, R.id.rpassword_id));
        type(a, R.id.rpassword_id, "abc123");
        go.performClick();
        waitForToast("请选择密保问题");
        // A question and answer written to the mibao preferences satisfy the question check
        // without going through the question screens.
        mibao().edit().putString("mbQ", Q).putString("mbA", "北京").commit();
        go.performClick();
        waitForToast("请同意条款");
        a.findViewById(R.id.checkbox).performClick();
        go.performClick();
        waitForToast("注册成功");
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_login_id).getVisibility());
        // A login through the API with the new name confirms the account exists; respCode "0"
        // means success.
        assertEquals("0", BaseModel.apiService.doLogin(name, "abc123", "d").blockingFirst().getRespCode());
    }

    @Test
    public void securityQuestionStoredByOrigin() {
        LoginActivity a = login("register");
        a.findViewById(R.id.ll_4).performClick();
        Intent i = next(a);
        assertEquals(ChooseMbActivity.class.getName(), i.getComponent().getClassName());
        // The register screen tags the question chooser with from "regs".
        assertEquals("regs", i.getStringExtra("from"));
        ChooseMbActivity choose = open(ChooseMbActivity.class, i);
        ListView list = choose.findViewById(R.id.lv_id);
        waitFor(() -> list.getAdapter() != null);
        // The server's list has five questions, and the third one, at position 2, is Q.
        assertEquals(5, list.getAdapter().getCount());
        View item = list.getAdapter().getView(2, null, list);
        assertEquals(Q, ((TextView) item.findViewById(R.id.tv_question)).getText().toString());
        list.performItemClick(item, 2, 2);
        i = next(choose);
        assertEquals(ChangeMiBaoActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(Q, i.getStringExtra("mb"));
        assertEquals(2, i.getIntExtra("position", -1));
        ChangeMiBaoActivity answer = open(ChangeMiBaoActivity.class, i);
        View send = answer.findViewById(R.id.right3_txt);
        send.performClick();
        waitForToast("输入密保答案");
        type(answer, R.id.name_id, "abcdefghijklmno");
        send.performClick();
        waitForToast("密保答案为14位以下的字母、数字、字符");
        type(answer, R.id.name_id, "北京");
        send.performClick();
        // Opened from "regs" at position 2, the answer goes under mbA and mbA2 and the question
        // under mbQ; the key suffix is the position.
        assertEquals("北京", mibao().getString("mbA", ""));
        assertEquals("北京", mibao().getString("mbA2", ""));
        assertEquals(Q, mibao().getString("mbQ", ""));
        // Saving finishes both the answer screen and the chooser.
        waitFor(() -> answer.isFinishing() && choose.isFinishing());

        // Opened from "find" at position 1, the answer goes under zhA and zhA1 and leaves mbA
        // untouched.
        ChangeMiBaoActivity find = open(ChangeMiBaoActivity.class, new Intent().putExtra("from", "find")
                .putExtra("mb", Q).putExtra("position", 1));
        type(find, R.id.name_id, "上海");
        find.findViewById(R.id.right3_txt).performClick();
        assertEquals("上海", mibao().getString("zhA", ""));
        assertEquals("上海", mibao().getString("zhA1", ""));
        assertEquals("北京", mibao().getString("mbA", ""));
    }

    @Test
    public void thirdPartyLogin() {
        Constants.MEMBER_ID_VALUE = "";
        LoginActivity a = login(null);
        // With no account property set, authorization fails.
        a.findViewById(R.id.qq).performClick();
        waitForToast("授权失败");
        String nick = "q" + System.nanoTime() % 100000;
        // Gives a fresh nickname and an id built from it for the third-party account.
        System.setProperty("swreader.sharesdk.account", nick + "id:" + nick);
        a.findViewById(R.id.wechat).performClick();
        // An always-true condition just idles the main looper once. After the wechat click the
        // screen stays open and no member id is set.
        waitFor(() -> true);
        assertFalse(a.isFinishing());
        assertEquals("", Constants.MEMBER_ID_VALUE);

        APIService api = BaseModel.apiService;
        // The qq request goes to a dead port and fails. The click must take BaseModel.apiService
        // at once, because it is restored straight after.
        BaseModel.apiService = deadServer();
        a.findViewById(R.id.qq).performClick();
        BaseModel.apiService = api;
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()); // the failed request hides the loading dialog
        assertFalse(a.isFinishing());

        // With the real API back, the same qq click logs in, finishes the screen and stores the
        // new user id.
        a.findViewById(R.id.qq).performClick();
        waitFor(a::isFinishing);
        waitForToast("登录成功");
        String qq = Constants.MEMBER_ID_VALUE;
        assertEquals(qq, FileLocalCache.getSerializableData(0, "userid"));
        // The server names the new account with the nickname from the property.
        assertEquals(nick, BaseModel.apiService.getPersonalInfo(qq).blockingFirst().getDataList().getNickName());
        LoginActivity b = login(null);
        b.findViewById(R.id.sina).performClick();
        waitFor(b::isFinishing);
        // sina logs in as a different account from qq for the same property, and the stored userid
        // follows it.
        assertNotEquals(qq, Constants.MEMBER_ID_VALUE);
        assertEquals(Constants.MEMBER_ID_VALUE, FileLocalCache.getSerializableData(0, "userid"));
    }

    @Test
    public void termsAndBenefitsText() {
        LoginActivity a = login("register");
        a.findViewById(R.id.txt_id).performClick();
        Intent i = next(a);
        assertEquals(MemberBenefitsActivity.class.getName(), i.getComponent().getClassName());
        // The terms link opens the benefits screen with type "1"; type "2" shows the member
        // benefits.
        assertEquals("1", i.getStringExtra("type"));
        MemberBenefitsActivity terms = open(MemberBenefitsActivity.class, i);
        // The text comes from the server, so the test waits for it instead of reading once.
        waitFor(() -> text(terms).contains("用户应提供真实、准确的注册信息"));
        MemberBenefitsActivity benefits = open(MemberBenefitsActivity.class, "type", "2");
        waitFor(() -> text(benefits).contains("阅读全部专刊和付费文章"));
    }

    private static String text(Activity a) {
        return ((TextView) a.findViewById(R.id.web_view)).getText().toString();
    }
}
