package com.galrerel.android.base.lib.utils;

import android.content.Context;

import java.io.File;

/**
 * 目录工具
 */
public class DirectoryUtil {

    /**
     * Android/data/<包名>/<name> 目录，不存在则创建
     */
    public static String getAndroidDataDir(String name) {
        Context context = Utils.getApp();
        // The parent of the external files directory is the app's Android/data/<package> folder,
        // so name becomes a sibling of files. The path is returned whether or not mkdirs succeeds.
        File dir = new File(context.getExternalFilesDir(null).getParentFile(), name);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
