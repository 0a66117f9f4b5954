/*
 * Shared string constants: the name and keys of the user-info preference store, setting keys, the
 * server's success code, dialog type tags carried in broadcasts, and two generic keys named URL
 * and TITLE.
 */
package com.brisanor.cloud_memory.data;

/**
 * description: 常量
 */

public class PubConstant {


    /**
     * NetData reads this key from the store named USER_INFO and sends its value as the authKey
     * header.
     */
    public static final String USER_TOKEN = "user_token";
    public static final String LOGIN_NAME = "login_name";
    public static final String USER_ID = "user_id";
    public static final String USER_NAME = "user_name";
    public static final String USER_INFO = "user_info";
    public static final String DESCRIPTION = "description";
    public static final String HEAD_URL = "head_url";
    public static final String NICK_NAME = "nick_name";


    public static final String BLUETH_ADDRESS = "BLUETH_ADDRESS";
    public static final String NORMAL_SETTING = "normal_setting";
    public static final String OPEN_SOUND = "open_sound";

    /**
     * 成功
     */
    public static final String SUCC = "0000";

    /**
     * 对话框类型
     */
    public static final String DIALOG_TYPE_LOGOUT = "dialog_type_logout";
    public static final String DIALOG_TYPE_OFFLINE = "dialog_type_offline";
    /**
     * NetData puts this value under the "type" extra of the broadcast it sends when the server
     * returns code AU0005.
     */
    public static final String DIALOG_TYPE_TO_LOGIN = "dialog_type_to_login";
    public static final String DIALOG_TYPE_SHARE_APP = "dialog_type_share_app";
    public static final String DIALOG_TYPE_SHARE_VIDEO = "dialog_type_share_video";

    public static final String URL = "url";
    public static final String TITLE = "title";
}
