/*
 * Integer request codes, each distinct (1, 16, 17, 18), used to tell returned results apart.
 */
package com.ixvitix.farmerlookup.library.global;

/**
 * RequestCode
 */

public class RequestCode {
    public static final int START_REGISTER = 1;// 注册

    public static final int START_SEARCH = 16;// 开始搜索

    public static final int INSTALL_PACKAGES=17;// 允许安装

    public static final int GET_UNKNOWN_APP_SOURCES=18;// 允许打开未知应用

}
