/*
 * Drives SearchActivity under Robolectric. The first test pages through the tag cloud with the
 * change button, picks a tag, searches and clears. The second checks, for two origin values, which
 * page a search loads and how the query is escaped. Both tests rely on the shared AppTest helpers
 * for opening screens and waiting. waitForTags is the one local helper: it polls until the cloud
 * holds the expected count and first tag.
 */
package com.obreto.swreader;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.obreto.swreader.view.activity.news.SearchActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The tag cloud and its paging, a tag into the query, the search by origin, clearing. */
public class SearchTest extends AppTest {
    @Test
    public void tagsPageAndWrapTagFillsQuerySearchLoadsAndClearRestores() {
        // The "topic" origin is the one whose search goes to /topicAndSearch with
        // channelId=index1, as asserted further down.
        SearchActivity search = open(SearchActivity.class, "origin", "topic");
        RecyclerView tags = search.findViewById(R.id.recycler_view);
        // Pages run 10, 10 and 5 tags, then wrap. The third click therefore brings back the first
        // page and its first tag.
        waitForTags(tags, 10, "经济");
        View change = search.findViewById(R.id.change);
        change.performClick();
        waitForTags(tags, 10, "金融");
        change.performClick();
        waitForTags(tags, 5, "电影");
        change.performClick();
        waitForTags(tags, 10, "经济");

        EditText edit = search.findViewById(R.id.search_edit);
        // The second row's tag is expected in the box. Picking a tag already hides the cloud,
        // before any search is sent.
        tags.getChildAt(1).performClick();
        waitFor(() -> "科技".equals(edit.getText().toString()));
        View cloud = search.findViewById(R.id.rl);
        WebView web = search.findViewById(R.id.search_web);
        assertEquals(View.GONE, cloud.getVisibility());
        // The search starts from the IME search action, not a button. The keyword appears in the
        // loaded URL percent-encoded as UTF-8.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(h5("/topicAndSearch?channelId=index1&keyWord=%E7%A7%91%E6%8A%80"), shadowOf(web).getLastLoadedUrl());

        // The clear icon empties the box and swaps the web view back out for the cloud.
        search.findViewById(R.id.img_zx1_id).performClick();
        assertEquals("", edit.getText().toString());
        assertEquals(View.VISIBLE, cloud.getVisibility());
        assertEquals(View.GONE, web.getVisibility());
    }

    @Test
    public void eachOriginSearchesItsOwnResults() {
        String[][] origins = {{"main", "/indexSearch?keyWord="}, {"mainfind", "/specialAndSearch?keyWord="}};
        for (String[] origin : origins) {
            SearchActivity search = open(SearchActivity.class, "origin", origin[0]);
            EditText edit = search.findViewById(R.id.search_edit);
            // Space and ampersand show the escaping: the space becomes %20 rather than +, and &
            // becomes %26 so it cannot split the query string.
            edit.setText("a b&c");
            edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            WebView web = search.findViewById(R.id.search_web);
            assertEquals(h5(origin[1] + "a%20b%26c"), shadowOf(web).getLastLoadedUrl());
        }
    }

    private static void waitForTags(RecyclerView tags, int count, String first) {
        // Both the adapter count and the laid-out child count must match, because the adapter can
        // change before the RecyclerView has bound its rows. Reading the first row's text also
        // needs that row to exist.
        waitFor(() -> tags.getAdapter().getItemCount() == count && tags.getChildCount() == count
                && first.equals(((TextView) tags.getChildAt(0).findViewById(R.id.tv_tag)).getText().toString()));
    }
}
