/*
 * Holds one application-wide constant, a version-lookup URL.
 */
package com.galrerel.webapp.common.global;

/**
 * @desc: 整个应用全局的基本参数
 */

public class Parameters {
    public final static String URL_CHECK_VERSION = "http://platform.example/Platform/GetAppVersion";
}
