/*
 * Holds the Application in a static field for the other utility classes.
 */
package com.galrerel.android.base.lib.utils;

import android.app.Application;

/**
 * 工具类初始化，保存 Application 供其它工具类使用
 */
public class Utils {

    private static Application sApplication;

    /**
     * Must run before any caller of getApp, which returns null until then.
     */
    public static void init(Application application) {
        sApplication = application;
    }

    public static Application getApp() {
        return sApplication;
    }
}
