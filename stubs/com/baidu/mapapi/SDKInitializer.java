// Plain stand-in for the Baidu map SDK's initializer (com.baidu.mapapi), not served by any registry and
// native in the real SDK: written from this project's call.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    /**
     * Checks the key and loads the native engine in the real SDK; there is no engine here.
     */
    public static void initialize(String key, Context context) {
    }
}
