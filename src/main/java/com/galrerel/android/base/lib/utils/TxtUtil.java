/*
 * Lenient number parsing with fallback values, decimal formatting and font loading from assets.
 */
package com.galrerel.android.base.lib.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.text.DecimalFormat;

/**
 * 文本转换工具
 */
public class TxtUtil {

    public static int parseInt(String value) {
        return parseInt(value, 0);
    }

    public static int parseInt(String value, int defaultValue) {
        // Surrounding spaces are trimmed first. Any exception, whether from a null value or text
        // such as "12a", returns defaultValue.
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static long parseLong(String value, long defaultValue) {
        try {
            return Long.parseLong(value.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static double parseDouble(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 按格式保留小数，如 "###,##0.00"
     */
    public static String keepDecimal(String pattern, double value) {
        // Uses default-locale symbols and HALF_EVEN rounding. With "###,##0.00", 1234.5 formats as
        // "1,234.50" in an English locale.
        return new DecimalFormat(pattern).format(value);
    }

    /**
     * 读取 assets 中的字体
     */
    public static Typeface getTypeface(Context context, String assetPath) {
        return Typeface.createFromAsset(context.getAssets(), assetPath);
    }
}
