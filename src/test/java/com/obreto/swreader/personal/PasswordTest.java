/*
 * Checks both password screens against the running server. Each case ends by logging in with the
 * new and the old password, expecting respCode "0" and "1" respectively. login, dialogText and
 * error read a login result, the latest dialog's message and a field's error text, and are
 * package-level statics. The forgotten-password flow must run in order. The question and answer
 * are written to the "mibao" preferences the screen reads, and only a verified answer leads to
 * FindPasswordActivity with the user's id.
 */
package com.obreto.swreader.personal;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.obreto.swreader.AppTest;
import com.obreto.swreader.databinding.ActivityForgetBinding;
import com.obreto.swreader.databinding.ActivityRevisePassBinding;
import com.obreto.swreader.databinding.ActivityRevisePasswordBinding;
import com.obreto.swreader.view.activity.personal.FindPasswordActivity;
import com.obreto.swreader.view.activity.personal.ForgetPasswordActivity;
import com.obreto.swreader.view.activity.personal.RevisePassActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import yysd.common.base.Constants;
import yysd.common.mvp.BaseModel;
import yysd.common.utils.FileLocalCache;
import yysd.common.utils.TextUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Forgotten password through the security question, and password change. */
public class PasswordTest extends AppTest {
    static String login(String name, String password) {
        return BaseModel.apiService.doLogin(name, password, "d").blockingFirst().getRespCode();
    }

    static String dialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    static String error(EditText e) {
        // getError is null when no error is set, so a null result means the field was accepted.
        return e.getError() == null ? null : e.getError().toString();
    }

    @Test
    public void forgottenPassword() {
        String name = "f" + System.nanoTime() % 100000;
        String id = register(name, "old123");
        ForgetPasswordActivity a = open(ForgetPasswordActivity.class);
        ActivityForgetBinding b = (ActivityForgetBinding) a.getDataBinding();
        // An empty name is flagged on the field itself. A filled name with no chosen question
        // gives a toast instead.
        b.btnId.performClick();
        assertEquals("用户名不能为空", error(b.nameId));
        b.nameId.setText(name);
        b.btnId.performClick();
        waitForToast("请选择密保问题");
        // The question and answer are supplied through the screen's preferences rather than
        // through its controls. The first answer fails and the second passes, so only the second
        // matches the account.
        a.getSharedPreferences("mibao", Activity.MODE_PRIVATE).edit().putString("zhQ", Q).putString("zhA", "北京").commit();
        b.btnId.performClick();
        waitForToast("验证失败");
        a.getSharedPreferences("mibao", Activity.MODE_PRIVATE).edit().putString("zhA", "上海").commit();
        b.btnId.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("密保验证成功，点击确定重置密码", dialogText());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming finishes this screen and starts FindPasswordActivity with the account's id.
        waitFor(a::isFinishing);
        Intent next = next(a);
        assertEquals(FindPasswordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getStringExtra("id"));

        FindPasswordActivity f = open(FindPasswordActivity.class, next);
        ActivityRevisePasswordBinding p = (ActivityRevisePasswordBinding) f.getDataBinding();
        p.baseTop.right3Txt.performClick();
        assertEquals("新密码不能为空", error(p.xmm));
        // Two matching values that contain a space are still refused on the format, so the format
        // is checked before the match.
        p.xmm.setText("ab 12");
        p.qrmm.setText("ab 12");
        p.baseTop.right3Txt.performClick();
        assertEquals("密码为6-20 位的字母、数字、字符", error(p.xmm));
        p.xmm.setText("new123");
        // A valid new password with a differing confirmation is reported in a dialog, not as a
        // field error.
        p.qrmm.setText("new124");
        p.baseTop.right3Txt.performClick();
        assertEquals("两次密码输入不一致，请重新输入", dialogText());
        p.qrmm.setText("new123");
        p.baseTop.right3Txt.performClick();
        waitForToast("密码修改成功");
        // The new password now logs in and the old one is refused.
        assertEquals("0", login(name, "new123"));
        assertEquals("1", login(name, "old123"));
    }

    @Test
    public void changePassword() {
        String name = "c" + System.nanoTime() % 100000;
        Constants.MEMBER_ID_VALUE = register(name, "old123");
        RevisePassActivity a = open(RevisePassActivity.class);
        // Stores the SHA-256 of the old password in the cache slot the screen compares against.
        // This happens after opening the screen and before the first click.
        FileLocalCache.setSerializableData(0, TextUtil.sha256("old123"), "mmcg"); // as login stores it
        ActivityRevisePassBinding b = (ActivityRevisePassBinding) a.getDataBinding();
        b.mm.setText("old124");
        b.inId.right3Txt.performClick();
        assertEquals("原密码错误", error(b.mm));
        b.mm.setText("old123");
        // n1234 has five characters, one under the six the rule requires.
        b.xmm.setText("n1234");
        b.qrmm.setText("n1234");
        b.inId.right3Txt.performClick();
        assertEquals("密码为6-20 位的字母、数字、字符", error(b.xmm));
        b.xmm.setText("new123");
        b.qrmm.setText("new124");
        b.inId.right3Txt.performClick();
        assertEquals("两次密码输入不一致，请重新输入", dialogText());
        b.qrmm.setText("new123");
        b.inId.right3Txt.performClick();
        waitForToast("修改成功");
        assertTrue(a.isFinishing());
        // On success, the cached hash is replaced by the new password's hash.
        assertEquals(TextUtil.sha256("new123"), FileLocalCache.getSerializableData(0, "mmcg"));
        assertEquals("0", login(name, "new123"));
        assertEquals("1", login(name, "old123"));
    }
}
