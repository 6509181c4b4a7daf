/*
 * Holds app-wide constants: the upload server endpoint, key names for stored user login fields,
 * the version check endpoint, the phone number length, and keys for startup extras.
 */
package com.galrerel.android.base.lib.global;

/**
 * <pre>
 *     desc   : 全局参数
 * </pre>
 */
public class GlobalParameter {
    // 上传文件图片服务器地址
    public static final String REMOTE_HOST_UPLOAD = "upload.example";
    public static final int SERVER_PORT_UPLOAD = 80;

    // 用户登录信息
    public static final String USER_NAME = "USER_NAME";
    public static final String USER_PWD = "USER_PWD";
    public static final String YYH_USER_NAME = "YYH_USER_NAME";
    public static final String YYH_USER_PWD = "YYH_USER_PWD";
    public static final String NTT_USER_NAME = "NTT_USER_NAME";
    public static final String NTT_USER_PWD = "NTT_USER_PWD";
    public static final String SQ_USER_NAME = "SQ_USER_NAME";
    public static final String SQ_USER_PWD = "SQ_USER_PWD";
    public static final String USER_HOST = "USER_HOST";
    public static final String XGT_USER_NAME = "XGT_USER_NAME";
    public static final String XGT_USER_PWD = "XGT_USER_PWD";
    public static final String USER_PHONE = "USER_PHONE";

    /**
     * 版本检查接口地址
     */
    public static final String URL_CHECK_VERSION = "http://plat.example/Platform/GetAppVersion";

    /**
     * 手机号码长度
     */
    public static final int PHONE_NUMBER_LENGTH = 11;

    /**
     * 其它应用唤起
     */
    public static final String EXTRA_START_SOURCE = "galrerel.intent.extra.START_UP_SOURCE";

    public static final String IS_PLATFORM_START = "isPlatformStart";

    public static final String REMOTE_HOST_IP = "remoteHostIP";
}
