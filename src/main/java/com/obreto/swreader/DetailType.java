/*
 * Turns an Article's type string into the screen to open and starts that screen, passing the
 * article's fields as Intent extras. Detail types send the id, plus isCom for article, pics and
 * video, or status for topic. List types send no id. A null or unrecognised type starts nothing.
 */
package com.obreto.swreader;

import android.content.Context;
import android.content.Intent;

import com.obreto.swreader.bean.Article;
import com.obreto.swreader.view.activity.news.ArticleDelActivity;
import com.obreto.swreader.view.activity.news.GroupPicActivity;
import com.obreto.swreader.view.activity.special.SpecialDelActivity;
import com.obreto.swreader.view.activity.special.TopicListActivity;
import com.obreto.swreader.view.activity.special.VideoPlayActivity;
import com.obreto.swreader.view.activity.topic.AutherListActivity;
import com.obreto.swreader.view.activity.topic.AuthorActivity;
import com.obreto.swreader.view.activity.topic.TopicDelActivity;

import yysd.common.utils.L;

/**
 * 按 Article 的 type 打开对应的详情页或列表页
 */
public class DetailType {
    public static final String ARTICLE = "article";          // 文章详情
    public static final String PICS = "pics";                // 组图详情
    public static final String VIDEO = "video";              // 视频详情
    public static final String SPECIAL = "special";          // 专题详情
    public static final String TOPIC = "topic";              // 话题详情
    public static final String AUTHOR = "author";            // 专家详情
    public static final String AUTHOR_LIST = "authorList";   // 专家列表
    public static final String TOPIC_LIST = "topicList";     // 话题列表
    public static final String SPECIAL_LIST = "specialList"; // 专题列表
    public static final String VIDEO_LIST = "videoList";     // 视频列表

    public static void startActivityByType(Context context, Article article) {
        // A null article or type returns here, because a switch on a null String would throw
        // NullPointerException.
        if (article == null || article.getType() == null) {
            return;
        }
        Intent intent;
        // Matching uses String equals, so it is exact and case-sensitive; for example "Article"
        // falls to default.
        switch (article.getType()) {
            case ARTICLE:
                intent = new Intent(context, ArticleDelActivity.class);
                intent.putExtra("id", article.getId());
                intent.putExtra("isCom", article.getIsCom());
                break;
            case PICS:
                intent = new Intent(context, GroupPicActivity.class);
                intent.putExtra("id", article.getId());
                intent.putExtra("isCom", article.getIsCom());
                break;
            case VIDEO:
                intent = new Intent(context, VideoPlayActivity.class);
                intent.putExtra("id", article.getId());
                intent.putExtra("isCom", article.getIsCom());
                break;
            case SPECIAL:
                intent = new Intent(context, SpecialDelActivity.class);
                intent.putExtra("id", article.getId());
                break;
            case TOPIC:
                intent = new Intent(context, TopicDelActivity.class);
                intent.putExtra("id", article.getId());
                intent.putExtra("status", article.getStatus());
                break;
            // The author screen reads the same article id under the key auId, not id.
            case AUTHOR:
                intent = new Intent(context, AuthorActivity.class);
                intent.putExtra("auId", article.getId());
                break;
            // The author list opens with no extras at all.
            case AUTHOR_LIST:
                intent = new Intent(context, AutherListActivity.class);
                break;
            // All three list types open TopicListActivity, and only the type extra ("topic",
            // "special" or "video") tells them apart.
            case TOPIC_LIST:
                intent = new Intent(context, TopicListActivity.class);
                intent.putExtra("type", "topic");
                break;
            case SPECIAL_LIST:
                intent = new Intent(context, TopicListActivity.class);
                intent.putExtra("type", "special");
                break;
            case VIDEO_LIST:
                intent = new Intent(context, TopicListActivity.class);
                intent.putExtra("type", "video");
                break;
            // An unknown type is logged and the method returns before startActivity, so no screen
            // opens.
            default:
                L.e("DetailType===unknown type " + article.getType());
                return;
        }
        // Reached only from a matched case, each of which has assigned intent.
        context.startActivity(intent);
    }
}
