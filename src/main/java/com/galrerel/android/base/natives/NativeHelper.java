/*
 * Serves key strings from native code through one lazily created shared instance; the native
 * library loads once, when the class initializes.
 */
package com.galrerel.android.base.natives;

import android.content.Context;

public class NativeHelper {

    private static NativeHelper mInstance;

    public static NativeHelper getInstance() {
        if (mInstance == null) {
            synchronized (NativeHelper.class) {
                // Rechecking inside the lock stops two threads that both passed the first check
                // from each creating an instance.
                if (mInstance == null) {
                    mInstance = new NativeHelper();
                }
            }
        }

        return mInstance;
    }

    private NativeHelper() {
    }

    static {
        // Load failures are only printed, so the class still initializes, but native calls would
        // then throw UnsatisfiedLinkError.
        try {
            System.loadLibrary("Galrerel_base_v0_0_1");
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
    }

    public native String getIFlytekAppKey(Context context, String appKey);

    public native String getBaiduMapAppKey(Context context, String appKey);

    public native String getGaodeMapAppKey(Context context, String appKey);

    public native String getAliPushAppKey(Context context, String appKey);

    public native String getAliPushAppSecret(Context context, String pushAppSecret);
}
