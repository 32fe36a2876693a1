/*
 * Share content for a news item: title and text are read-only, while the link can be replaced
 * through setUrl.
 */
package yysd.common.bean.myself;

/**
 * 分享新闻自定义文字
 */
public class NewsShare {
    // 标题
    private String title;
    // 分享文字
    private String text;
    // 链接地址
    private String url;

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
