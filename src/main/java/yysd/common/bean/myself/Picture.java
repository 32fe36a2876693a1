/*
 * One welcome-page image entry with picture address, article id and title; WelcomeActivity treats
 * a pic of "000" as no picture.
 */
package yysd.common.bean.myself;

/**
 * 欢迎页图片（引导图或广告）
 */
public class Picture {
    // 图片地址
    private String pic;
    // 文章（广告）id
    private String articleId;
    // 标题，广告时为广告链接地址
    private String title;

    public String getPic() {
        return pic;
    }

    public String getArticleId() {
        return articleId;
    }

    public String getTitle() {
        return title;
    }
}
