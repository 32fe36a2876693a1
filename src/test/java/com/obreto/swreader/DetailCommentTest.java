/*
 * Drives the article, group-picture and video detail screens against the stub server. It checks
 * the page address each screen loads and the share chooser. It also checks the comment bar: with
 * no user it starts login for request 123, result 321 reloads the page with the user id, and
 * otherwise it opens a dialog whose box keeps at most 200 characters. Each test sets
 * Constants.MEMBER_ID_VALUE before opening a screen, because the screens put it into their page
 * address as user_id.
 */
package com.obreto.swreader;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import com.obreto.swreader.view.activity.news.ArticleDelActivity;
import com.obreto.swreader.view.activity.news.GroupPicActivity;
import com.obreto.swreader.view.activity.personal.LoginActivity;
import com.obreto.swreader.view.activity.special.VideoPlayActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import yysd.common.base.Constants;
import yysd.common.mvp.BaseModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Article, group-picture and video details: page, share, comment bar and dialog. */
public class DetailCommentTest extends AppTest {

    static String comments(String id) {
        // Reads the user's personal info from the server and returns its comment count as text;
        // blockingFirst holds the test thread until the reply arrives.
        return BaseModel.apiService.getPersonalInfo(id).blockingFirst().getDataList().getCommentCount();
    }

    /** Share icon: the server's share text and the screen's own share address in a chooser. */
    static void share(Activity a, String path) {
        a.findViewById(R.id.right).performClick();
        // The chooser starts only after the server's share text comes back, so the test idles the
        // looper until an activity is queued.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent chooser = next(a);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT. Its text must begin with the
        // server's wording and end with the screen's page address plus &share=1.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("我在示例阅读看到一篇好文章"));
        assertTrue(text, text.endsWith(h5(path + "&share=1")));
    }

    /** Types text into the comment dialog's box as the keyboard does. */
    static void type(Dialog d, String text) {
        InputConnection ic = d.findViewById(R.id.txt).onCreateInputConnection(new EditorInfo());
        // A cursor position of 1 puts the cursor after the inserted text, so successive calls
        // append.
        ic.commitText(text, 1);
    }

    @Test
    public void articleComment() throws Exception {
        Constants.MEMBER_ID_VALUE = "";
        // Without isCom the comment bar stays hidden; isCom "1" shows it.
        assertEquals(View.GONE, open(ArticleDelActivity.class, "id", "43").findViewById(R.id.rl_comment).getVisibility());
        Activity a = open(ArticleDelActivity.class, "id", "42", "isCom", "1");
        ArrayList<View> title = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(title, "文章详情", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(title.stream().anyMatch(View::isShown)); // base_top's bar shows the title the screen sets
        assertEquals(h5("/articleDetail.do?article_id=42&user_id="), page(a, R.id.web));
        share(a, "/articleDetail.do?article_id=42&user_id=");

        View bar = a.findViewById(R.id.rl_comment);
        assertEquals(View.VISIBLE, bar.getVisibility());
        bar.performClick();
        // With an empty member id, the bar click starts login for a result with request code 123
        // instead of opening the dialog.
        ShadowActivity.IntentForResult login = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(123, login.requestCode);

        // login: the user id is stored, then result 321 reloads the page with it; another result does not
        String id = register("t" + System.nanoTime() % 1000000, "abc123");
        Constants.MEMBER_ID_VALUE = id;
        // RESULT_CANCELED leaves the page as it was, even though an id is now set; only result 321
        // reloads it.
        shadowOf(a).receiveResult(login.intent, Activity.RESULT_CANCELED, null);
        assertEquals(h5("/articleDetail.do?article_id=42&user_id="), page(a, R.id.web));
        shadowOf(a).receiveResult(login.intent, 321, null);
        assertEquals(h5("/articleDetail.do?article_id=42&user_id=" + id), page(a, R.id.web));

        bar.performClick();
        // The bar hides while the dialog is open and shows again after a successful send.
        assertEquals(View.GONE, bar.getVisibility());
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.findViewById(R.id.btn_confirm).performClick();
        waitForToast("评论不能为空");

        String longText = new String(new char[200]).replace('\0', '好');
        type(d, longText);
        // This extra character is dropped because the box is already full at 200.
        type(d, "多");
        EditText txt = d.findViewById(R.id.txt);
        assertEquals(longText, txt.getText().toString());
        txt.setText("");
        type(d, new String(new char[2000]).replace('\0', '好')); // a long paste keeps its first 200
        assertEquals(longText, txt.getText().toString());

        d.findViewById(R.id.btn_confirm).performClick();
        waitForToast("评论成功");
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertFalse(d.isShowing());
        // The freshly registered user has exactly this one comment, so the server's count is "1".
        assertEquals("1", comments(id));
    }

    @Test
    public void groupPicAndVideo() {
        Constants.MEMBER_ID_VALUE = "";
        // isCom "0" keeps the comment bar hidden here too.
        Activity g = open(GroupPicActivity.class, "id", "8", "isCom", "0");
        assertEquals(h5("/grouppicDetail.do?article_id=8&user_id="), page(g, R.id.web));
        assertEquals(View.GONE, g.findViewById(R.id.rl_comment).getVisibility());
        share(g, "/grouppicDetail.do?article_id=8&user_id=");

        String id = register("t" + System.nanoTime() % 1000000, "abc123");
        Constants.MEMBER_ID_VALUE = id;
        Activity v = open(VideoPlayActivity.class, "id", "9", "isCom", "1");
        // An id set before opening is in the first page address, so no reload is needed; the video
        // path has no .do suffix.
        assertEquals(h5("/videoDetail?article_id=9&user_id=" + id), page(v, R.id.web));
        share(v, "/videoDetail?article_id=9&user_id=" + id);
    }
}
