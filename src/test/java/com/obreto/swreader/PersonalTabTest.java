/*
 * Drives the personal tab of MainActivity, reached through btn_self, both logged out and as a
 * freshly registered user. user registers an account, posts one comment for it and writes its id
 * and a login token into FileLocalCache; loggedIn then opens the tab and waits until the nickname
 * shows. The tests check that entries send a logged-out user to login, the comment count and
 * avatar, the activation dialog's refusal and benefits link, and that logout clears the stored
 * account and resets the tab.
 */
package com.obreto.swreader;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.obreto.swreader.view.activity.news.MainActivity;
import com.obreto.swreader.view.activity.personal.AboutActivity;
import com.obreto.swreader.view.activity.personal.LoginActivity;
import com.obreto.swreader.view.activity.personal.MemberBenefitsActivity;
import com.obreto.swreader.view.wedgets.ActivationCodeDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.util.Base64;

import yysd.common.base.Constants;
import yysd.common.mvp.BaseModel;
import yysd.common.utils.FileLocalCache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The personal tab (4th tab of MainActivity), activation dialog, logout. */
public class PersonalTabTest extends AppTest {
    /**
     * Reassigned by each call to tab; text and click read from this screen.
     */
    private MainActivity main;
    /**
     * Set by user; loggedIn waits for this value as the shown nickname.
     */
    private String name;

    /** Registers a user with one comment and logs it in (token of the server). */
    private String user() {
        name = "p" + System.nanoTime() % 100000;
        String id = register(name, "abc123");
        // One comment makes the tab's count "1".
        BaseModel.apiService.sendComment(id, "7", "好文").blockingFirst();
        // init ties the cache to the application before values are written.
        FileLocalCache.init(RuntimeEnvironment.getApplication());
        FileLocalCache.setSerializableData(0, id, "userid");
        // The stored token is the one a login through the API returns.
        FileLocalCache.setSerializableData(0, BaseModel.apiService.doLogin(name, "abc123", "d").blockingFirst()
                .getDataList().getAccess_token(), "access_token");
        return id;
    }

    /** Opens the personal tab as a user stored by user() and waits for login_info. */
    private void loggedIn() {
        tab();
        waitFor(() -> name.equals(text(R.id.nickname)));
    }

    private void tab() {
        main = open(MainActivity.class);
        main.findViewById(R.id.btn_self).performClick();
        // The click alone does not ensure the tab's views exist, so the looper is idled until
        // nickname can be found.
        waitFor(() -> main.findViewById(R.id.nickname) != null);
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        main.findViewById(id).performClick();
    }

    @Test
    public void loggedOutEntriesOpenLogin() {
        tab();
        // With no user, each of these entries starts LoginActivity, while about opens without
        // login.
        for (int id : new int[]{R.id.iv_person_icon, R.id.ll_look, R.id.ll_collect, R.id.ll_comment, R.id.setting,
                R.id.out, R.id.activation_code}) {
            click(id);
            assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());
        }
        click(R.id.about);
        assertEquals(AboutActivity.class.getName(), next(main).getComponent().getClassName());
        assertEquals("未登录", text(R.id.nickname));
    }

    /**
     * Native graphics mode makes drawing real, so the pixel check reads actual colours.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void loggedInShowsLoginInfo() {
        String id = user();
        // A 3 by 2 red PNG is uploaded, base64-encoded, as the user's avatar.
        Bitmap face = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        face.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        face.compress(Bitmap.CompressFormat.PNG, 100, png);
        BaseModel.apiService.reviseAvater(id, "png", Base64.getEncoder().encodeToString(png.toByteArray())).blockingFirst();
        loggedIn();
        assertEquals("1", text(R.id.count_comment));
        assertEquals(View.VISIBLE, main.findViewById(R.id.activation_code).getVisibility());
        // For this user activation_code shows and activation_code1 is hidden.
        assertEquals(View.GONE, main.findViewById(R.id.activation_code1).getVisibility());
        // the avatar drawn is the server's red picture, not the placeholder
        View icon = main.findViewById(R.id.iv_person_icon);
        // Each pass draws the icon into a new bitmap and checks the centre pixel, until the loaded
        // image replaces the placeholder.
        waitFor(() -> {
            Bitmap drawn = Bitmap.createBitmap(icon.getWidth(), icon.getHeight(), Bitmap.Config.ARGB_8888);
            icon.draw(new Canvas(drawn));
            return drawn.getPixel(icon.getWidth() / 2, icon.getHeight() / 2) == Color.RED;
        });
    }

    @Test
    public void activationIsRefused() {
        user();
        loggedIn();
        click(R.id.activation_code);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ActivationCodeDialog);
        ((TextView) dialog.findViewById(R.id.edit_accode)).setText("ABCD1234");
        ((TextView) dialog.findViewById(R.id.edit_batchcode)).setText("B01");
        dialog.findViewById(R.id.btn_confirm).performClick();
        // The stub server refuses this code, and the entry stays visible.
        waitForToast("激活失败");
        assertEquals(View.VISIBLE, main.findViewById(R.id.activation_code).getVisibility());
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());

        click(R.id.activation_code);
        Dialog again = ShadowDialog.getLatestDialog();
        // The benefits link closes the dialog and opens the benefits screen with type "2".
        again.findViewById(R.id.member_benefits).performClick();
        assertFalse(again.isShowing());
        Intent i = next(main);
        assertEquals(MemberBenefitsActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("2", i.getStringExtra("type"));
    }

    @Test
    public void logoutClearsAccount() {
        user();
        loggedIn();
        assertEquals("1", text(R.id.count_comment));
        click(R.id.out);
        // The logout click only asks for confirmation; nothing is cleared before the positive
        // button.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定退出登录？", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming empties the member id and removes userid and access_token from the cache. The
        // tab then resets to 未登录 with a count of "0" and hides activation_code.
        waitFor(() -> Constants.MEMBER_ID_VALUE.isEmpty());
        assertNull(FileLocalCache.getSerializableData(0, "userid"));
        assertNull(FileLocalCache.getSerializableData(0, "access_token"));
        assertEquals("未登录", text(R.id.nickname));
        assertEquals("0", text(R.id.count_comment));
        assertEquals(View.GONE, main.findViewById(R.id.activation_code).getVisibility());
        // After logout the settings entry requires login again.
        click(R.id.setting);
        assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());
    }
}
