/*
 * Walks one freshly registered user through the settings screen and checks each change on the
 * server by reading the profile back. Fields a and b hold the open screen and its binding;
 * settings() sets them before revise() and choose() run. revise() follows an entry into
 * ReviseInfoActivity. choose() and crop() step through the camera dialog and the intents started
 * for a result. Results are delivered in the order the intents were started, and the avatar goes
 * up only after the cropped bitmap comes back.
 */
package com.obreto.swreader.personal;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;

import com.obreto.swreader.AppTest;
import com.obreto.swreader.R;
import com.obreto.swreader.databinding.ActivityReviseInfoBinding;
import com.obreto.swreader.databinding.ActivitySettingBinding;
import com.obreto.swreader.view.activity.personal.InfoSettingActivity;
import com.obreto.swreader.view.activity.personal.ReviseInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import yysd.common.base.Constants;
import yysd.common.bean.myself.PersonInfo;
import yysd.common.mvp.BaseModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Personal settings, logged in: profile, gender, phone, e-mail, avatar. */
public class InfoSettingTest extends AppTest {
    private InfoSettingActivity a;
    private ActivitySettingBinding b;

    private static PersonInfo profile() {
        // Blocks on the server for the current user's profile, so MEMBER_ID_VALUE must already be
        // set.
        return BaseModel.apiService.personnal(Constants.MEMBER_ID_VALUE).blockingFirst().getDataList();
    }

    /** Opens the entry's ReviseInfoActivity, refuses the bad value, sends the good one. */
    private void revise(int entry, String flag, String bad, String refusal, String good) {
        a.findViewById(entry).performClick();
        Intent next = next(a);
        assertEquals(ReviseInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(flag, next.getStringExtra("flag"));
        ReviseInfoActivity r = open(ReviseInfoActivity.class, next);
        ActivityReviseInfoBinding rb = (ActivityReviseInfoBinding) r.getDataBinding();
        assertEquals("保存", rb.inId.right3Txt.getText().toString());
        // The save text must be shown and laid out with a width, not merely set, so the click
        // reaches a visible control.
        assertTrue(rb.inId.right3Txt.isShown() && rb.inId.right3Txt.getWidth() > 0);
        rb.nameId.setText(bad);
        rb.inId.right3Txt.performClick();
        waitForToast(refusal);
        rb.nameId.setText(good);
        rb.inId.right3Txt.performClick();
        waitForToast("修改成功");
    }

    /** Opens the camera dialog and clicks one of its buttons; gives the intent started for a result. */
    private ShadowActivity.IntentForResult choose(int button) {
        b.settingHead.performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(button).performClick();
        // The started intent is taken off the activity's queue here, so each one is read once.
        return shadowOf(a).getNextStartedActivityForResult();
    }

    private Intent crop(Uri expected) {
        // The crop is started only after a picture result is delivered, so this must follow
        // receiveResult.
        ShadowActivity.IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(expected, crop.intent.getData());
        return crop.intent;
    }

    @Test
    public void settings() {
        // The suffix under 100000 keeps each run's account new. The settings screen must show the
        // same name once the profile has loaded.
        String name = "s" + System.nanoTime() % 100000;
        Constants.MEMBER_ID_VALUE = register(name, "pass123");
        a = open(InfoSettingActivity.class);
        b = (ActivitySettingBinding) a.getDataBinding();
        waitFor(() -> name.equals(b.nameId.getText().toString()));
        // The gender a new account shows before any change.
        assertEquals("男", b.xbId.getText().toString());

        b.settingGender.performClick();
        AlertDialog g = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picking the second list item switches the gender, which the server then stores as "2".
        g.getListView().performItemClick(null, 1, 1);
        waitForToast("修改成功");
        assertEquals("女", b.xbId.getText().toString());
        assertEquals("2", profile().getSex());

        // Each call pairs an invalid value with its refusal toast and then a valid value; both are
        // read back from the server below.
        revise(R.id.setting_tel, "修改手机号", "12812345678", "请输入正确的手机号", "13812345678");
        revise(R.id.setting_email, "修改邮箱", "a@b", "请输入正确的邮箱", "a.b@c.cn");
        assertEquals("13812345678", profile().getPhone());
        assertEquals("a.b@c.cn", profile().getEmail());

        ShadowActivity.IntentForResult camera = choose(R.id.btn_open_camera);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera is told to write to a URI under the app's provider authority, and the crop
        // must be started on that same URI.
        Uri photo = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.obreto.swreader.provider", photo.getAuthority());
        // The camera's result carries no data intent. The crop that follows still targets the
        // photo URI, as crop(photo) checks.
        shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, null);
        crop(photo);

        ShadowActivity.IntentForResult album = choose(R.id.btn_choose_img);
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, album.intent.getData());
        Uri picked = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7");
        // The album result names the picked image by its content URI, and the crop must be started
        // on exactly that URI.
        shadowOf(a).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(picked));
        Intent cropIntent = crop(picked);
        Bitmap cropped = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
        // Earlier toasts are cleared so the success toast awaited next can only come from the
        // avatar upload.
        ShadowToast.reset();
        // The cropped bitmap comes back under the "data" extra, and that result is what triggers
        // the upload.
        shadowOf(a).receiveResult(cropIntent, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        waitForToast("修改成功");
        assertFalse(profile().getAvatar().isEmpty());
        // Two different profile calls must both report an avatar, the second through its head
        // image field.
        assertFalse(BaseModel.apiService.getPersonalInfo(Constants.MEMBER_ID_VALUE).blockingFirst().getDataList().getHeadImg().isEmpty());
    }
}
