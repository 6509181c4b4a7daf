package com.galrerel.android.base.lib.utils;

import android.content.res.Resources;

/**
 * 系统信息工具
 */
public class SystemUtil {

    /**
     * 状态栏高度(px)
     */
    public static int getStatusBarHeight() {
        // Looks up the framework's status_bar_height dimension by name. An identifier of 0 means
        // it was not found, which gives 0 px.
        Resources resources = Utils.getApp().getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    public static void println(String msg) {
        // Writes to standard output, which Android routes to logcat.
        System.out.println(msg);
    }
}
