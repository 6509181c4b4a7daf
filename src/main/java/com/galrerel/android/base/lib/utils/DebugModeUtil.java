/*
 * Holds a debug flag in a static field for the process; it starts true and is not saved anywhere.
 */
package com.galrerel.android.base.lib.utils;

public class DebugModeUtil {
    private static boolean sDefaultDebug = true;

    public static boolean isDebugMode() {
        return sDefaultDebug;
    }

    public static void setDebugMode(boolean defaultDebug) {
        sDefaultDebug = defaultDebug;
    }
}
