/*
 * Reports whether the active network is connected, using the system ConnectivityManager of the
 * Application held in Utils.
 */
package com.galrerel.android.base.lib.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public class NetworkUtil {

    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        // Returns false when the service is missing, when no network is active, or when the active
        // network is not connected.
        return info != null && info.isConnected();
    }
}
