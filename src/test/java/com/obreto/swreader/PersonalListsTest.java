/*
 * Checks that the comment, favourite and history screens load their page with the user id. The
 * right-hand 编辑 button switches to 完成 and adds &edit=1 to the address, and a second click switches
 * both back. A call from the page's bridge opens an article. The file also checks the about page
 * address and that two screens each show their title exactly once.
 */
package com.obreto.swreader;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.obreto.swreader.view.activity.news.ArticleDelActivity;
import com.obreto.swreader.view.activity.personal.AboutActivity;
import com.obreto.swreader.view.activity.personal.ChangeInfoActivity;
import com.obreto.swreader.view.activity.personal.CollectListActivity;
import com.obreto.swreader.view.activity.personal.LookRecordActivity;
import com.obreto.swreader.view.activity.personal.MyAttendActivity;
import com.obreto.swreader.view.activity.personal.MyCommentActivity;

import org.junit.Test;

import java.util.ArrayList;

import yysd.common.base.Constants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My comments, favourites and history with the edit toggle; about us; two plain layouts. */
public class PersonalListsTest extends AppTest {

    @Test
    public void listsWithEditToggle() throws Exception {
        // A fixed id that appears in each page address as user_id.
        Constants.MEMBER_ID_VALUE = "1005";
        // Each row holds the screen class, its WebView id (the history screen uses web_look) and
        // the expected path.
        Object[][] screens = {
                {MyCommentActivity.class, R.id.web, "/myComment?user_id=1005"},
                {CollectListActivity.class, R.id.web, "/myFavorite?user_id=1005"},
                {LookRecordActivity.class, R.id.web_look, "/myBrowse?user_id=1005"}};
        for (Object[] s : screens) {
            @SuppressWarnings("unchecked")
            Activity a = open((Class<? extends Activity>) s[0]);
            int web = (Integer) s[1];
            TextView edit = a.findViewById(R.id.right3_txt);
            assertEquals("编辑", edit.getText().toString());
            assertEquals(h5((String) s[2]), page(a, web));
            edit.performClick();
            assertEquals("完成", edit.getText().toString());
            assertEquals(h5(s[2] + "&edit=1"), page(a, web));
            edit.performClick();
            assertEquals("编辑", edit.getText().toString());
            assertEquals(h5((String) s[2]), page(a, web));
            // A page call with type article starts ArticleDelActivity from each list screen.
            js(a.findViewById(web), "{\"type\":\"article\",\"id\":\"7\",\"isCom\":\"1\"}");
            assertEquals(ArticleDelActivity.class.getName(), next(a).getComponent().getClassName());
        }
    }

    @Test
    public void aboutAndPlainLayouts() {
        assertEquals(h5("/aboutOur"), page(open(AboutActivity.class), R.id.web));
        assertTrue(shows(open(ChangeInfoActivity.class), "修改资料"));
        assertTrue(shows(open(MyAttendActivity.class), "我的关注"));
    }

    private static boolean shows(Activity a, String text) {
        ArrayList<View> found = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Exactly one view must carry the text and be visible, so a title shown twice or hidden
        // fails.
        return found.size() == 1 && found.get(0).isShown();
    }
}
