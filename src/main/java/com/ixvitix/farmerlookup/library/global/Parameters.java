/*
 * Holds app-wide constants. They cover the default server address, host and port, the project path
 * and the login activity class name. Preference key names for stored credentials and host are kept
 * here, along with a refresh period. Chinese-language labels name device status, device type,
 * group, area and program action commands. The class also holds the policy page addresses, photo
 * list keys with a photo limit of three, and a helper that recognises video files by their
 * file-name suffix.
 */
package com.ixvitix.farmerlookup.library.global;

import android.text.TextUtils;

/**
 * 全局参数类
 */

public class Parameters {

    /**
     * 默认IP
     */
    public static final String DEF_HOST = "http://farm-portal.example/";
    /**
     * The bare host name without scheme or trailing slash, unlike DEF_HOST.
     */
    public static final String REMOTE_HOST = "farm-portal.example";
    // 项目名称
    public static final String PROJECT_NAME = "/Interface";
    // 登录类名
    public static final String LOGIN_CLASS_NAME = "com.ixvitix.farmerlookup.login.LoginActivity";

    /**
     * 服务接口端口
     */
    public static final int SERVER_PORT_INTERFACE = 80;
    /**
     * These strings are key names under which values are kept, not the user name, password, host
     * or prefix themselves.
     */
    public static final String USER_NAME = "USER_NAME";
    public static final String USER_PWD = "USER_PWD";
    public static final String USER_HOST = "NTT_USER_HOST";
    public static final String USER_PREFIX = "USER_PREFIX";
    public static final String REMOTE_HOST_IP = "REMOTE_HOST_IP";

    /**
     * 定时刷新时间
     */
    public static final int REFRESH_PERIODIC = 2 * 60 * 1000;

    /**
     * 设备状态使用的公共字段
     */
    // 传感器
    public static final String FIELD_SENSOR = "传感器";
    // 在线
    public static final String FIELD_CONTROL_STATUS_ONLINE = "Online";
    // 告警
    public static final String FIELD_CONTROL_STATUS_ALARM = "Alarm";
    // 受控
    public static final String FIELD_CONTROL_STATUS_CONTROL = "Contrl";
    // 传感器
    public static final String FIELD_CONTROL_STATUS_SENSOR = "Sensor";

    // 行程
    public static final String FIELD_CONTROL_TYPE_TRIP = "行程控制器";
    // 行程手动
    public static final String FIELD_CONTROL_TYPE_TRIP_MANUAL = "行程手动控制器";
    // 单点
    public static final String FIELD_CONTROL_TYPE_SINGLE_POINT = "单点控制器";
    // 读写传感器
    public static final String FIELD_CONTROL_TYPE_READ_WRITE = "读写传感器";

    // 行程
    public static final String FIELD_GROUP_TYPE_TRIP = "行程";
    // 单点
    public static final String FIELD_GROUP_TYPE_SINGLE_POINT = "单点";

    // 摄像头
    public static final String FIELD_CAMERA = "摄像头";
    // 视频监控
    public static final String FIELD_MONITOR = "监控";
    //气象
    public static final String FIELD_WEATHER = "气象";
    // 风向
    public static final String FIELD_WIND_DIRECTION = "风向";
    // 球形
    public static final String FIELD_SPHERE = "球形";
    // 地块
    public static final String FIELD_FIELD = "地块";
    // 区块
    public static final String FIELD_BLOCK = "区块";
    // 备用
    public static final String FIELD_RESERVE = "备用";
    /**
     * Labels for thumbnail and panorama images, grouped with the other field labels above.
     */
    public static final String FIELD_THUMBNAIL = "缩略图";
    public static final String FIELD_PANORAMA = "全景图";

    // 区域
    public static final String FIELD_REGION = "区域";
    // 区块隐藏
    public static final String FIELD_HIDE_DEVICE = "隐藏";

    /**
     * ACTION命令
     */
    // 保护程序控制命令
    public static final String FIELD_ACTION_PROGRAM_PROTECT = "保护";
    // 智控程序控制命令
    public static final String FIELD_ACTION_PROGRAM_CONTROL = "智控";
    // 预警程序控制命令
    public static final String FIELD_ACTION_PROGRAM_WARN = "预警";

    // 隐私政策与服务协议地址
    public static final String PRIVACY_POLICY_URL_NTT = "http://farm-portal.example/policy/app/privacy.html";
    public static final String SERVICE_POLICY_URL_NTT = "http://farm-portal.example/policy/app/protocol.html";

    /** 工单照片存储地址 **/
    public static final String PHOTO_PATH_LIST = "PHOTO_PATH_LIST";
    /**
     * The key for the small-size counterpart of PHOTO_PATH_LIST.
     */
    public static final String PHOTO_PATH_MINI_LIST = "PHOTO_PATH_MINI_LIST";
    public static final int MAX_PHOTO = 3;

    /**
     * 是否为视频类型
     *
     * @param fileName 文件名
     * @return 是否为视频类型
     */
    public static boolean isVideoType(String fileName){
        // Null or empty names return false without checking any suffix.
        if (!TextUtils.isEmpty(fileName)) {
            String[] videoSuffixArrays = { ".mp4", ".avi", ".wmv", ".wav", ".3gp", ".flv" };
            for (String videoSuffix : videoSuffixArrays) {
                // The match is case-sensitive and checks only the end of the name, so "clip.mp4"
                // matches while "CLIP.MP4" and "clip.mp4.bak" do not.
                if (fileName.endsWith(videoSuffix)) {
                    return true;
                }
            }
        }

        return false;
    }
}
