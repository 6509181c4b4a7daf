/*
 * Classifies the device by lower-casing Build.MANUFACTURER with Locale.ROOT and testing substrings
 * in order. It returns OTHER when nothing matches or the value is null.
 */
package com.galrerel.android.sdk.notch.util;

import android.os.Build;

import java.util.Locale;

/**
 * 手机 ROM 品牌
 */
public class RomUtil {

    public enum RomBrand {
        HUAWEI,
        XIAOMI,
        OTHER
    }

    public static RomBrand getRomBrand() {
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        // Two manufacturer substrings map to the same HUAWEI value.
        if (manufacturer.contains("huawei") || manufacturer.contains("honor")) {
            return RomBrand.HUAWEI;
        }
        if (manufacturer.contains("xiaomi")) {
            return RomBrand.XIAOMI;
        }
        return RomBrand.OTHER;
    }
}
