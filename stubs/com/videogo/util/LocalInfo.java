// Plain stand-in for the EZVIZ camera SDK (com.videogo), not served by any registry and native in the
// real SDK: written from this project's calls.
package com.videogo.util;

import android.app.Application;

/**
 * The SDK's local settings.
 */
public class LocalInfo {
    private static volatile LocalInfo instance;

    public static void init(Application application) {
        getInstance();
    }

    public static LocalInfo getInstance() {
        if (instance == null) {
            synchronized (LocalInfo.class) {
                if (instance == null) {
                    instance = new LocalInfo();
                }
            }
        }
        return instance;
    }

    /**
     * No audio is played here, so the setting changes nothing.
     */
    public void setSoundOpen(boolean soundOpen) {
    }
}
