/*
 * Mixes shared mutable state with fixed parameter names. MEMBER_ID_VALUE, is_intent and isActive
 * are static and non-final, so any class in the process can read or overwrite them. The final
 * strings are request keys, and APIService uses several of them as query or form names, for
 * example article_id, topic_id, comment_content, talk_content, ext and body. A key's text can
 * differ from its field name: MEMBER_ID is "user_id" and new_password is "newPassword".
 */
package yysd.common.base;

/**
 * 常量
 */
public class Constants {

    // appid
    public static final String APP_ID ="";

    /*************************************** 会员id ********************************************/
    //当前登录用户身份ID 默认为 空 登录成功之后改变该值
    public static String MEMBER_ID_VALUE = "";

    // boolean 型数据
    public static boolean is_intent = false; // 表示是否从了不同的页面跳转过来的，默认为不是

    // string 型数据
    // 用户名
    public static final String user_name = "user_name";
    // 话题id
    public static final String topic_id = "topic_id";
    // 用户id
    public static final String MEMBER_ID = "user_id";
    // 密码
    public static final String password = "password";
    //文章id
    public static final String article_id = "article_id";
    // 性别
    public static final String gender = "gender";
    // 内容
    public static final String body = "body";
    //后缀
    public static final String ext = "ext";
    //评论内容
    public static final String comment_content = "comment_content";

    /**
     * Holds the same text as API.source.
     */
    public static final String android = "android";
    //话题评论内容
    public static final String talk_content = "talk_content";
    //新密码
    public static final String new_password = "newPassword";
    //密保问题
    public static final String pw_question = "pw_question";

    //密保答案
    public static final String pw_answer ="pw_answer";
    /*************************************** 激活界面 **********************************************************/
    public static boolean isActive = false;
}
