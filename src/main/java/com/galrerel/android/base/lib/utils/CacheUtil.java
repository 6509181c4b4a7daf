/*
 * Measures and clears the app's internal and external cache directories through the Application
 * stored in Utils, so Utils.init must already have run.
 */
package com.galrerel.android.base.lib.utils;

import android.content.Context;

import java.io.File;

/**
 * 应用缓存(内部与外部 cache 目录)
 */
public class CacheUtil {

    /**
     * 缓存总大小(字节)
     */
    public static long getTotalCacheSize() {
        Context context = Utils.getApp();
        return getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
    }

    /**
     * 清除缓存
     */
    public static void clearAllCache() {
        Context context = Utils.getApp();
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    /**
     * A recursive sum of file lengths. Null or missing paths count as 0, and a directory whose
     * listing returns null adds nothing.
     */
    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    // 删除目录下的内容，保留目录本身
    private static void deleteDir(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // A child directory is emptied first so that its own delete can succeed. For plain
                // files deleteDir returns at once and child.delete removes them. Delete results
                // are ignored.
                deleteDir(child);
                child.delete();
            }
        }
    }
}
