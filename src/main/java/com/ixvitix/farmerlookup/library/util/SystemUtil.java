/*
 * Static getters for app version and device facts. The two version getters share getPackageInfo,
 * which looks up this app's own package and turns a lookup failure into null; they then fall back
 * to 0 and null. The Build getters read constants directly, and getHeight uses BasicApplication's
 * context.
 */
package com.ixvitix.farmerlookup.library.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.galrerel.android.base.lib.base.BasicApplication;

/**
 * 系统信息工具
 */
public class SystemUtil {

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info != null ? info.versionCode : 0;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info != null ? info.versionName : null;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0 asks only for basic package data, which already holds versionCode and
            // versionName.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * 手机型号
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * 手机厂商
     */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * 系统版本
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getCPU_ABI() {
        return Build.CPU_ABI;
    }

    /**
     * 屏幕高度(px)
     */
    public static int getHeight() {
        // heightPixels follows the current configuration, so it changes with screen orientation.
        return BasicApplication.getContext().getResources().getDisplayMetrics().heightPixels;
    }
}
