/*
 * Builds each backend endpoint URL as BASE_URL plus a relative path, covering login, registration,
 * password reset, SMS codes, profile update, image upload, banners, target info, collections,
 * comments and browse records, alongside fixed page addresses. BASE_URL is read once when the
 * class initializes, so changing the system property afterwards moves no endpoint. Because that
 * read is not a compile-time constant, the derived fields are not inlined into callers and are
 * resolved from this class at run time. Paths are appended with no separator, so a property value
 * must end in a slash.
 */
package com.brisanor.cloud_memory.data.network;

/**
 * description: API接口
 */


public class Api {

    /**
     * hostname+端口号; the system property api.base.url points it at another server
     */
    private static final String BASE_URL = System.getProperty("api.base.url", "https://m.app.example/v1/");
    /**
     * 用户登录
     */
    public static final String LOGIN = BASE_URL + "userInfo/loginForPwd";
    /**
     * 用户注册
     */
    public static final String REGISTER = BASE_URL + "userInfo/regist";
    /**
     * 重置密码
     */
    public static final String RESET_PWD = BASE_URL + "userInfo/updatePwd";
    /**
     * 获取验证码
     */
    public static final String SMS_CODE = BASE_URL + "smsController/sendVerifyCode";
    /**
     * 更新用户信息
     */
    public static final String UPDATE_USERINFO = BASE_URL + "userInfo/updateUserInfo";
    /**
     * 图片信息上传
     */
    public static final String FILE_UPLOAD = BASE_URL + "fileupload/imageFileUpload";
    /**
     * 首页获取banner
     */
    public static final String BANNER_QUERYBANNERBYPLATFORM = BASE_URL + "banner/queryBannerByPlatform";
    /**
     * 获取叠图信息
     */
    public static final String TARGET_INFO = BASE_URL + "easyAr/getTargetInfo";
    /**
     * 获取收藏信息
     */
    public static final String QUERY_COLLECTION_LIST = BASE_URL + "collection/queryCollectionList";
    /**
     * 取消收藏
     */
    public static final String REMOVE_COLLECTION = BASE_URL + "collection/removeCollection";
    /**
     * 添加评论
     */
    public static final String ADD_COMMENT = BASE_URL + "comments/addComments";
    /**
     * 获取评论列表
     */
    public static final String QUERY_COMMENTS_LIST = BASE_URL + "comments/queryCommentsList";
    /**
     * 添加收藏
     */
    public static final String COLLECTION_ADDCOLLECTION = BASE_URL + "collection/addCollection";
    /**
     * 查询浏览记录
     */
    public static final String QUERY_BROWSE_RECORD = BASE_URL + "browseRecord/queryBrowseRecordList";
    /**
     * 添加浏览记录
     */
    public static final String BROWSERECORD_ADDBROWSERECORD = BASE_URL + "browseRecord/addBrowseRecord";

    /**
     * 隐私
     */
    public static final String H5_REGISTER_AGREEMENT = "https://m.app.example/privacy.html";
    /**
     * 公司
     */
    public static final String H5_ABOUT_US = "https://m.app.example/company.html";
    /**
     * 分享领取积分页
     */
    public static final String H5_SHARE_APP = "";

    private static final String H5_BASE_URL = "https://m.app.example/";
}
