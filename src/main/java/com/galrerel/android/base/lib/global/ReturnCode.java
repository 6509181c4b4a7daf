/*
 * Holds server status codes and matching strings used to classify responses: success, system
 * error, failure, business errors that need a login or report bad credentials, device offline, and
 * timeout, plus local markers for errors already handled or not.
 */
package com.galrerel.android.base.lib.global;

/**
 * <pre>
 *     desc   : 判断状态码
 * </pre>
 */
public class ReturnCode {

    //设备主动调用接口，流程是如果没有错误则返回200，然后系统错误，如平台错误或请求格式错误，则返回205，其它错误请直接返回Json错误里的错误码

    // 成功
    public static final String SUCCESS_STR = "200";
    public static final String SUCCESS_OK = "OK";
    public static final int SUCCESS = 200;
    public static final int SUCCESS_INT = 200;
    public static final String SUCCESS_STRING = "Success";

    // 系统错误，如前端请求格式错误，后台系统错误
    public static final int SYSTEM_ERROR = 205;

    // 返回错误
    public static final int RETURN_FAILURE = 500;
    public static final String RETURN_FAILURE_MSG = "Failure";

    // 业务流程错误，如在需要登陆的情况下用户不存在，用户名或密码错误
    // 需要登录
    public static final int RE_LOGIN = 302;
    // 用户名或密码错误
    public static final int INCORRECT_USERINFO = 303;

    // 已处理 / 未处理的错误
    public static final int TREATED_ERROR = -1;
    public static final int UNTREATED_ERROR = -2;

    // 设备离线（离线设备不允许操作）
    public static final int DEVICE_OFFLINE = 405;
    // 长时间无操作
    public static final int TIME_OUT = 406;
}
