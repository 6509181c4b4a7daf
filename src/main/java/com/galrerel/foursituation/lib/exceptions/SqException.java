/*
 * Unchecked exception type for this module, so callers need not declare it; each constructor
 * passes its arguments straight to RuntimeException.
 */
package com.galrerel.foursituation.lib.exceptions;

import android.os.Build;
import android.support.annotation.RequiresApi;

/**
 * 四情异常类
 */
public class SqException extends RuntimeException {

    public SqException() {
    }

    public SqException(String message) {
        super(message);
    }

    public SqException(String message, Throwable cause) {
        super(message, cause);
    }

    public SqException(Throwable cause) {
        super(cause);
    }

    /**
     * The constructor with suppression and stack-trace flags is marked as needing API level 24 (N)
     * on Android.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public SqException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
