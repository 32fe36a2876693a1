/*
 * Holds the server base address and the path pieces that requests are built from. APIService joins
 * MOBILE_DATA with a slash-led path, so "mobile_data" + "/logon_signon" gives
 * "mobile_data/logon_signon". Constants ending in "?name=" expect a value appended directly, e.g.
 * ARTICLE_DEL + "42" gives "/articleDetail.do?article_id=42". Others carry a fixed query:
 * SPECIAL_LIST, VEDIO_LIST and TOPIC_LIST share "/findPageList" and differ only in contentType.
 * TOPIC_SEARCH repeats TOPIC_MAIN and adds "&keyWord=".
 */
package yysd.common.base;

/**
 * API 接口地址类
 */
public class API {
	public static final String APP_ADDR = "http://app-server.example/";
	//是否是拉取网站数据的接口地址
	public static final String H5_MOBILE = "/mobile_h5";
	// 是否是拉取mobile_data数据
	public static final String MOBILE_DATA = "mobile_data";
	// 来源
	public static final String source = "android";
	// 用户登录
	public static final String login_info = "/login_info";
	// 用户注册
	public static final String logon_signup = "/logon_signup";
	// 主页搜索
	public static final String INDEX_MAIN_SEARCH = "/indexSearch?keyWord=";
	// 登录
	public static final String logon_signon = "/logon_signon";
	// 修改密码
	public static final String logon_change_password = "/logon_change_password";
	// 密保问题
	public static final String logon_question = "/logon_question";
	// 忘记密码重置
	public static final String logon_forget_password = "/logon_forget_password";

	// 激活码验证
	public static final String send_activate_code = "/activateFrontUser";

	// 其他平台登录
	public static final String other_platform = "/otherPlatform";
	/**
	 * 个人中心
	 */
	// 验证是否已登录
	public static final String verifyLoggedIn = "/verifyLoggedIn";

	// 个人中心
	public static final String profile_info = "/profile_info";
	// 个人中心图像上传
	public static final String profile_change_avatar = "/profile_change_avatar";
	// 编辑个人资料
	public static final String profile_change = "/profile_change";
	
	/*************************************** 首页接口 ***************************************/
	// 是否首次打开接口
	public static final String welcome_page = "/app_start";
	// 增加广告点击量
	public static final String advertisementClick = "/advertisementClick";


	// 首页主频道接口
	public static final String INDEX_MAIN = "/mobileIndex.do";
	/**************************************** 分页列表 ************************************** */
	//专刊列表总接口
	public static final  String SPECIAL_LIST = "/findPageList?contentType=special";

	//作者列表接口
	public static final  String AUTHER_LIST="/authorListPage";

	//视频列表总接口
	public static final  String VEDIO_LIST = "/findPageList?contentType=video";

	//话题列表总接口
	public static final String TOPIC_LIST = "/findPageList?contentType=topic";

	/**************************************** 详情页 ************************************** */
	//专刊详情页接口
	public static final String SPECIAL_DEL = "/specialDetail?specialId=";

	//作者详情页接口
	public static final String AUTHER_DEL ="/authorDetail?authorId=";

	//文章详情页接口
	public static final String ARTICLE_DEL ="/articleDetail.do?article_id=";

	//组图详情页接口
	public static final String GROUP_DEL = "/grouppicDetail.do?article_id=";

	//视频详情页接口
	public static final String VEDIO_DEL ="/videoDetail?article_id=";

	/*************************************** 评论接口 ************************************** */
	// 提交用户评论
	public static final String send_comment = "/commit_comment";
	// 发现——>话题模块——>评论
	public static final String activity_comment = "/activity_comment";
	// 获取搜索标签列表
	public static final String search_tag = "/heatRank";

	// 每个界面上端需要的文字内容
	public static final String text_content = "/text_content";
	// 分享新闻自定义文字
	public static final String news_share = "/news_share";
	// 关于我们
	public static final String about_us = "/aboutOur";
	// 重设密码
	public static final String reset_password = "/reset_password";

	//话题主页
	public static final String TOPIC_MAIN = "/topicAndSearch?channelId=index1";

	//话题在线交流之话题评论
	public static final String TOPIC_ONLINE_TALK = "/topicDelContent?topicId=";

	//话题搜索
	public static final String TOPIC_SEARCH = "/topicAndSearch?channelId=index1&keyWord=";

	//专刊搜索
	public static final String SPECIAL_SEARCH="/specialAndSearch?keyWord=";

	//专刊主页
	public static final String SPECIAL_MAIN="/specialAndSearch";

	//话题管理——话题删除接口
	public static final String TOPIC_DEL = "/topicDel?topicId=";

	/*************************************** 个人中心 ************************************** */

	//我的收藏
	public static final String MY_FAVORITE = "/myFavorite?user_id=";

	//我的评论
	public static final String MY_COMMENT = "/myComment?user_id=";

	//我的浏览
	public static final String MY_BROWSE = "/myBrowse?user_id=";

}
