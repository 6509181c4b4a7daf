package com.galrerel.android.base.lib.utils;

import java.util.Locale;

/**
 * 文件工具
 */
public class FileUtil {

    /**
     * Only the path ending is matched against these suffixes. File content is never inspected.
     */
    private static final String[] IMAGE_SUFFIXES = {".jpg", ".jpeg", ".png", ".gif", ".bmp", ".webp"};

    /**
     * 按扩展名判断是否为图片
     */
    public static boolean isImageType(String path) {
        // Locale.ROOT keeps lowercasing independent of the device language, so "PHOTO.JPG" matches
        // ".jpg".
        String lower = path.toLowerCase(Locale.ROOT);
        for (String suffix : IMAGE_SUFFIXES) {
            if (lower.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }
}
