/*
 * Checks detail and list screens built around web views. Each case opens a screen and asserts the
 * URL it loads. It then feeds a JSON message to the web view through js and asserts which activity
 * starts and with which id. Constants.MEMBER_ID_VALUE is a shared static that each test sets
 * first, because it feeds user_id in the URLs and decides who comments. onlineTalkComment
 * registers a fresh user and reuses DetailCommentTest's helpers for typing and for counting
 * comments.
 */
package com.obreto.swreader;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obreto.swreader.view.activity.news.ArticleDelActivity;
import com.obreto.swreader.view.activity.news.GroupPicActivity;
import com.obreto.swreader.view.activity.special.SpecialDelActivity;
import com.obreto.swreader.view.activity.special.TopicListActivity;
import com.obreto.swreader.view.activity.special.VideoPlayActivity;
import com.obreto.swreader.view.activity.topic.AutherListActivity;
import com.obreto.swreader.view.activity.topic.AuthorActivity;
import com.obreto.swreader.view.activity.topic.OnlineTalkActivity;
import com.obreto.swreader.view.activity.topic.TopicDelActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import yysd.common.base.Constants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Special, topic and online-talk details; author, author list and content lists. */
public class TopicTest extends AppTest {

    @Test
    public void onlineTalkComment() {
        // The modulo keeps the name short, and the nanoTime part makes each run's account a new
        // one.
        String id = register("t" + System.nanoTime() % 1000000, "abc123");
        Constants.MEMBER_ID_VALUE = id;
        Activity a = open(OnlineTalkActivity.class, "id", "5");
        assertEquals(h5("/topicDelContent?topicId=5"), page(a, R.id.web_id));
        View join = a.findViewById(R.id.join_talk);
        // Joining hides the button while the comment dialog is up. The button comes back only
        // after a successful send.
        join.performClick();
        assertEquals(View.GONE, join.getVisibility());
        Dialog d = ShadowDialog.getLatestDialog();
        // Confirming with nothing typed must be refused while the dialog stays open, since the
        // same dialog then takes the real text.
        d.findViewById(R.id.btn_confirm).performClick();
        waitForToast("评论不能为空");
        DetailCommentTest.type(d, "很有意义的活动");
        d.findViewById(R.id.btn_confirm).performClick();
        waitForToast("评论成功");
        assertEquals(View.VISIBLE, join.getVisibility());
        assertFalse(d.isShowing());
        // The fresh user has exactly one comment on the server.
        assertEquals("1", DetailCommentTest.comments(id));
    }

    @Test
    public void specialAndTopic() throws Exception {
        // An empty member id leaves user_id= empty in the URLs checked below.
        Constants.MEMBER_ID_VALUE = "";
        Activity s = open(SpecialDelActivity.class, "id", "6");
        assertEquals(h5("/specialDetail?specialId=6&user_id="), page(s, R.id.web));
        DetailCommentTest.share(s, "/specialDetail?specialId=6&user_id=");
        // The message type "pics" opens the picture gallery from this screen too.
        js(s.findViewById(R.id.web), "{\"type\":\"pics\",\"id\":\"7\",\"isCom\":\"1\"}");
        assertEquals(GroupPicActivity.class.getName(), next(s).getComponent().getClassName());

        // Each row pairs a status extra with the bottom bar's expected label. Status 0 hides the
        // bar, and null there means no label is checked or clicked.
        String[][] bars = {{"0", null}, {"1", "参与讨论"}, {"2", "发表评价"}};
        for (String[] b : bars) {
            Activity t = open(TopicDelActivity.class, "id", "4", "status", b[0]);
            assertEquals(h5("/topicDel?topicId=4&user_id="), page(t, R.id.web));
            View bottom = t.findViewById(R.id.bottom);
            assertEquals(b[1] == null ? View.GONE : View.VISIBLE, bottom.getVisibility());
            if (b[1] != null) {
                assertEquals(b[1], ((TextView) t.findViewById(R.id.bottom_txt)).getText().toString());
                bottom.performClick();
                // Both labels lead to the same talk screen, carrying the topic's id 4.
                Intent i = next(t);
                assertEquals(OnlineTalkActivity.class.getName(), i.getComponent().getClassName());
                assertEquals("4", i.getStringExtra("id"));
            }
        }
    }

    @Test
    public void authorsAndLists() throws Exception {
        Constants.MEMBER_ID_VALUE = "";
        // Each row holds the opened screen, the page path it must load, the message type to send
        // and the screen that message must start. The three list rows differ only in the type
        // extra, which becomes contentType in the URL.
        Object[][] screens = {
                {open(AuthorActivity.class, "auId", "3"), "/authorDetail?authorId=3", "article", ArticleDelActivity.class},
                {open(AutherListActivity.class), "/authorListPage", "author", AuthorActivity.class},
                {open(TopicListActivity.class, "type", "topic"), "/findPageList?contentType=topic", "topic", TopicDelActivity.class},
                {open(TopicListActivity.class, "type", "special"), "/findPageList?contentType=special", "special", SpecialDelActivity.class},
                {open(TopicListActivity.class, "type", "video"), "/findPageList?contentType=video", "video", VideoPlayActivity.class}};
        for (Object[] s : screens) {
            Activity a = (Activity) s[0];
            assertEquals(h5((String) s[1]), page(a, R.id.web));
            // The same message, varied only in its type, goes to every screen, so the routing by
            // type is what gets compared.
            js(a.findViewById(R.id.web), "{\"type\":\"" + s[2] + "\",\"id\":\"7\",\"isCom\":\"1\",\"status\":\"1\"}");
            Intent i = next(a);
            assertEquals(((Class<?>) s[3]).getName(), i.getComponent().getClassName());
        }
    }
}
