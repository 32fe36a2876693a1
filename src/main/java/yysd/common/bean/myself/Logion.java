/*
 * Login result holding the user id and access token, readable only through getters; toString
 * prints both fields, the token included.
 */
package yysd.common.bean.myself;

/**
 * 登录返回数据
 */
public class Logion {
    // 用户id
    private String user_id;
    // 登录令牌
    private String access_token;

    public String getUser_id() {
        return user_id;
    }

    public String getAccess_token() {
        return access_token;
    }

    @Override
    public String toString() {
        return "Logion{" +
                "user_id='" + user_id + '\'' +
                ", access_token='" + access_token + '\'' +
                '}';
    }
}
