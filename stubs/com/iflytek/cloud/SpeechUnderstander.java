// Plain stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud), not served by any registry and native
// in the real SDK: written from this project's calls. No speech engine is installed here.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Speech to meaning. Without an engine the init listener hears ERROR_ENGINE_NOT_INSTALLED and no
 * session starts.
 */
public class SpeechUnderstander {

    private SpeechUnderstander() {
    }

    public static SpeechUnderstander createUnderstander(Context context, final InitListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onInit(ErrorCode.ERROR_ENGINE_NOT_INSTALLED);
                }
            });
        }
        return new SpeechUnderstander();
    }

    /**
     * There is no engine for the parameters to configure.
     */
    public boolean setParameter(String key, String value) {
        return false;
    }

    public boolean isUnderstanding() {
        return false;
    }

    public void stopUnderstanding() {
    }

    /**
     * Always refused with no listener call, while the SDK listens and reports through it.
     */
    public int startUnderstanding(SpeechUnderstanderListener listener) {
        return ErrorCode.ERROR_ENGINE_NOT_INSTALLED;
    }
}
