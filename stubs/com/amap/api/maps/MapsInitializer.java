// Plain stand-in for the Gaode (AMap) map SDK (com.amap.api.maps), whose renderer is native code and
// cannot run here: written from this project's calls.
package com.amap.api.maps;

import android.content.Context;

public final class MapsInitializer {

    /**
     * Loads the SDK's native engine in the real SDK; there is none to load here.
     */
    public static void initialize(Context context) {
    }
}
