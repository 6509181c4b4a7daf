// Plain stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud), not served by any registry and native
// in the real SDK: written from this project's calls. No speech engine is installed here.
package com.iflytek.cloud;

public class ErrorCode {
    public static final int SUCCESS = 0;
    /** The speech engine is not installed. */
    public static final int ERROR_ENGINE_NOT_INSTALLED = 21001;
}
