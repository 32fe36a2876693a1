/*
 * User-centre summary shown on the personal page: the three counts arrive as strings, and leaguer
 * serves as both membership flag and expiry, being empty or "false" for non-members and otherwise
 * an expiry that DateUtils formats.
 */
package yysd.common.bean.myself;

/**
 * 用户中心个人信息
 */
public class PersonalInfo {
    // 昵称
    private String nickName;
    // 浏览数
    private String browseCount;
    // 收藏数
    private String favoriteCount;
    // 评论数
    private String commentCount;
    // 会员到期时间，不是会员时为 "false"
    private String leaguer;
    // 头像地址
    private String headImg;

    public String getNickName() {
        return nickName;
    }

    public String getBrowseCount() {
        return browseCount;
    }

    public String getFavoriteCount() {
        return favoriteCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public String getLeaguer() {
        return leaguer;
    }

    public String getHeadImg() {
        return headImg;
    }
}
