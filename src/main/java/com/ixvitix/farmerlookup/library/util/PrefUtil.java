/*
 * Reads and writes boolean, string and int values in one private preferences file named by
 * PREF_NAME, reached through BasicApplication's context. Each setter commits synchronously on the
 * calling thread before returning.
 */
package com.ixvitix.farmerlookup.library.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.galrerel.android.base.lib.base.BasicApplication;

/**
 * SharedPreference 通用工具
 *
 */
public class PrefUtil {
    public static final String PREF_NAME = "config";

    /**
     * The default comes back only when the key is absent; Android throws ClassCastException if the
     * key holds another type.
     */
    public static boolean getBoolean(String key, boolean defaultValue) {

        return getSharedPreferences().getBoolean(key, defaultValue);
    }

    public static void setBoolean(String key, boolean value) {
        getSharedPreferences().edit().putBoolean(key, value).commit();
    }

    public static String getString(String key, String defaultValue) {

        return getSharedPreferences().getString(key, defaultValue);
    }

    public static void setString(String key, String value) {
        getSharedPreferences().edit().putString(key, value).commit();
    }

    public static int getInt(String key, int defaultValue) {

        return getSharedPreferences().getInt(key, defaultValue);
    }

    public static void setInt(String key, int value) {
        getSharedPreferences().edit().putInt(key, value).commit();
    }

    /**
     * Looked up on each call rather than cached; Android hands back the same SharedPreferences
     * instance for the same name within a process.
     */
    private static SharedPreferences getSharedPreferences() {
        return BasicApplication.getContext().getSharedPreferences(
                PREF_NAME, Context.MODE_PRIVATE);
    }

}
