/*
 * Holds the integer request codes for starting screens and actions, so a returned result can be
 * matched to the call that started it.
 */
package com.galrerel.android.base.lib.global;

/**
 * <pre>
 *     desc   : 全局跳转请求码
 * </pre>
 */
public class RequestCode {

    /**
     * 注册请求码
     */
    public static final int START_REGISTER = 1;

    /**
     * 添加设备
     */
    public static final int START_ADD_DEVICE = 2;

    /**
     * 设备控制
     */
    public static final int START_DEVICE_CONTROL = 3;

    /**
     * 设备详情
     */
    public static final int START_DEVICE_DETAIL = 4;

    /**
     * 搜索设备
     */
    public static final int START_SEARCH_DEVICE = 5;

    /**
     * 开始设置周期
     */
    public static final int START_SET_CYCLE = 6;

    /**
     * 开始设置定时
     */
    public static final int START_SET_TIMED = 7;

    /**
     * 忘记密码
     */
    public static final int START_FORGOT_PASSWORD = 8;

    /**
     * 查找摄像头
     */
    public static final int START_FIND_CAMERA = 9;

    /**
     * 扫描二维码
     */
    public static final int START_SCAN_QR_CODE = 10;

    /**
     * 打开摄像头准备
     */
    public static final int START_PREPARE_CAMERA = 11;

    /**
     * 配对摄像头
     */
    public static final int START_NET_CONFIG_CAMERA = 12;

    /**
     * 补充权限申请
     */
    public static final int INSTALL_PACKAGES = 0x11;
    public static final int GET_UNKNOWN_APP_SOURCES = 0x12;

    /**
     * 绑定设备
     */
    public static final int START_BIND_DEVICE = 19;

    /**
     * 绑定摄像头
     */
    public static final int START_BIND_CAMERA = 20;

    /**
     * 打开相册
     */
    public static final int OPEN_ALBUM = 21;

    /**
     * 拍摄照片
     */
    public static final int TAKE_PICTURES = 22;

    /**
     * 查看照片
     */
    public static final int LOOK_PHOTO = 23;

    /**
     * 打开地图位置
     */
    public static final int OPEN_LOCATION = 24;
}
