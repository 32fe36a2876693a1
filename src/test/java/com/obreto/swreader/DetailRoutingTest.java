/*
 * Checks that DetailType.startActivityByType maps the type word of an Article parsed from JSON to
 * its screen and passes only the extras that screen reads. It also checks that an unknown word, a
 * missing type or a null article starts nothing.
 */
package com.obreto.swreader;

import android.app.Activity;
import android.content.Intent;

import com.obreto.swreader.bean.Article;

import org.junit.Test;

import java.util.Map;
import java.util.TreeMap;

import yysd.common.utils.JSONParseUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** DetailType opens the screen of each type word with the extras that screen reads. */
public class DetailRoutingTest extends AppTest {
    /**
     * Every route gets the same id, isCom and status, so the expected extras show which fields
     * each screen takes.
     */
    private static final String JSON = "{\"type\":\"%s\",\"id\":\"5\",\"isCom\":\"1\",\"status\":\"2\"}";

    @Test
    public void eachTypeOpensItsScreenWithItsExtras() {
        String[][] routes = {
                {"article", "news.ArticleDelActivity", "{id=5, isCom=1}"},
                {"pics", "news.GroupPicActivity", "{id=5, isCom=1}"},
                {"video", "special.VideoPlayActivity", "{id=5, isCom=1}"},
                {"special", "special.SpecialDelActivity", "{id=5}"},
                {"topic", "topic.TopicDelActivity", "{id=5, status=2}"},
                {"author", "topic.AuthorActivity", "{auId=5}"},
                {"authorList", "topic.AutherListActivity", "{}"},
                {"topicList", "special.TopicListActivity", "{type=topic}"},
                {"specialList", "special.TopicListActivity", "{type=special}"},
                {"videoList", "special.TopicListActivity", "{type=video}"}};
        // A bare Activity serves as the starting context; next removes each started intent, so
        // each route is read on its own.
        Activity activity = open(Activity.class);
        for (String[] route : routes) {
            DetailType.startActivityByType(activity, article(String.format(JSON, route[0])));
            Intent intent = next(activity);
            assertEquals(route[0], "com.obreto.swreader.view.activity." + route[1], intent.getComponent().getClassName());
            assertEquals(route[0], route[2], extras(intent));
        }
        // With Gson, "null" parses to a null Article, so a null argument must start nothing as
        // well.
        for (String json : new String[]{String.format(JSON, "channal"), "{\"id\":\"5\"}", "null"}) {
            DetailType.startActivityByType(activity, article(json));
            assertNull(json, next(activity));
        }
    }

    private static Article article(String json) {
        return JSONParseUtil.parseObject(json, Article.class);
    }

    private static String extras(Intent intent) {
        // A TreeMap sorts the keys, so the string compares the same whatever the bundle's order;
        // an intent without extras gives "{}".
        Map<String, Object> extras = new TreeMap<>();
        if (intent.getExtras() != null) {
            for (String key : intent.getExtras().keySet()) {
                extras.put(key, intent.getExtras().get(key));
            }
        }
        return extras.toString();
    }
}
