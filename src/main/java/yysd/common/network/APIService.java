/*
 * Declares the Retrofit endpoints that models call through BaseModel.apiService. Each path is
 * MOBILE_DATA joined with an API constant, and each method returns an RxJava Observable of
 * BaseRequestMode typed with the expected payload; the request runs only once the Observable is
 * subscribed. Arguments go into the query string through @Query or @QueryMap, except reviseAvater,
 * a form POST that needs @FormUrlEncoded. reviseInfo and reviseGender share profile_change, the
 * second sending just user_id and gender. Argument and key names can differ: sendActivationCode
 * sends its password argument as "token".
 */
package yysd.common.network;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import yysd.common.base.API;
import yysd.common.base.Constants;
import yysd.common.bean.BaseRequestMode;
import yysd.common.bean.myself.Logion;
import yysd.common.bean.myself.NewsShare;
import yysd.common.bean.myself.PersonInfo;
import yysd.common.bean.myself.PersonalInfo;
import yysd.common.bean.myself.Picture;
import yysd.common.bean.myself.SearchTags;

/**
 * API 接口
 */
public interface APIService {
    // 是否第一次打开
    @GET(API.MOBILE_DATA + API.welcome_page)
    Observable<BaseRequestMode<List<Picture>>> getWelcomePage(@Query("pic_type") String pic_type);

    // 广告点击量
    @GET(API.MOBILE_DATA + API.advertisementClick)
    Observable<BaseRequestMode<String>> addWelcomeAdCount(@Query("advertisement_id") String advertisementId, @Query("url") String ad_url);

    // 登录
    @GET(API.MOBILE_DATA + API.logon_signon)
    Observable<BaseRequestMode<Logion>> doLogin(@Query("user_name") String user, @Query("password") String password, @Query("device_code") String device_code);

    // 注册
    @GET(API.MOBILE_DATA + API.logon_signup)
    Observable<BaseRequestMode<String>> doRegister(@QueryMap Map<String, String> map);

    //激活码验证
    @GET(API.MOBILE_DATA + API.send_activate_code)
    Observable<BaseRequestMode<String>> sendActivationCode(@Query("user_id") String user_id, @Query("token") String password, @Query("group_id") String group_id);

    // 忘记密码
    @GET(API.MOBILE_DATA + API.logon_forget_password)
    Observable<BaseRequestMode<String>> forgetPassword(@QueryMap Map<String, String> map);

    //密保问题
    @GET(API.MOBILE_DATA + API.logon_question)
    Observable<BaseRequestMode<List<String>>> getMiBaoQList();

    // 其他平台登录
    @GET(API.MOBILE_DATA + API.other_platform)
    Observable<BaseRequestMode<String>> otherPlatForm(@QueryMap Map<String, String> map);

    // 个人信息
    @GET(API.MOBILE_DATA + API.profile_info)
    Observable<BaseRequestMode<PersonInfo>> personnal(@Query("user_id") String Id);

    // 用户中心个人信息
    @GET(API.MOBILE_DATA + API.login_info)
    Observable<BaseRequestMode<PersonalInfo>> getPersonalInfo(@Query("user_id") String Id);

    // 上传头像
    @FormUrlEncoded
    @POST(API.MOBILE_DATA + API.profile_change_avatar)
    Observable<BaseRequestMode<String>> reviseAvater(@Field("user_id") String user_id, @Field(Constants.ext) String ext, @Field(Constants.body) String body);

    // 修改个人信息
    @GET(API.MOBILE_DATA + API.profile_change)
    Observable<BaseRequestMode<String>> reviseInfo(@QueryMap Map<String, String> map);

    // 修改性别
    @GET(API.MOBILE_DATA + API.profile_change)
    Observable<BaseRequestMode<String>> reviseGender(@Query("user_id") String user_id, @Query("gender") String gender);

    // 重设密码
    @GET(API.MOBILE_DATA + API.logon_change_password)
    Observable<BaseRequestMode<String>> revisePass(@Query("user_id") String user_id, @Query("oldPassword") String oldPassword, @Query("newPassword") String newPassword);

    // 忘记密码重设密码
    @GET(API.MOBILE_DATA + API.reset_password)
    Observable<BaseRequestMode<String>> revisePassword(@Query("user_id") String user_id, @Query("newPassword") String newPassword);

    /**********************************************************************
     *****************************  文章评论接口 ****************************
     **********************************************************************/
    // 提交用户评论
    @GET(API.MOBILE_DATA + API.send_comment)
    Observable<BaseRequestMode<String>> sendComment(@Query("user_id") String user_id, @Query(Constants.article_id) String article_id, @Query(Constants.comment_content) String comment_content);

    /**
     * Sends a topic comment. The user id goes out as "talker_id", and the topic and text keys come
     * from Constants. Example: sendTopicComment("7", "3", "hi", "android") requests
     * mobile_data/activity_comment?talker_id=7&topic_id=3&talk_content=hi&source=android. Retrofit
     * URL-encodes each value and drops any query parameter passed as null.
     */
    @GET(API.MOBILE_DATA + API.activity_comment)
    Observable<BaseRequestMode<String>> sendTopicComment(
            @Query("talker_id") String user_id, @Query(Constants.topic_id) String topic_id,
            @Query(Constants.talk_content) String topic_content, @Query("source") String source);

    // 获取搜索标签数据
    @GET(API.MOBILE_DATA + API.search_tag)
    Observable<BaseRequestMode<SearchTags>> getSearchTags(@Query("currentPage") String currentPage);

    // 验证用户登录状态
    @GET(API.MOBILE_DATA + API.verifyLoggedIn)
    Observable<BaseRequestMode<String>> verifyLoggedIn(@Query("user_id") String user, @Query("access_token") String access_token  );

    // 每个界面顶端 文字内容
    @GET(API.MOBILE_DATA + API.text_content)
    Observable<BaseRequestMode<List>> getTxt(@Query("content_type") String content_type);

    // 分享新闻自定义文字
    @GET(API.MOBILE_DATA + API.news_share)
    Observable<BaseRequestMode<NewsShare>> getShareData(@Query("article_id") String article_id);

}
