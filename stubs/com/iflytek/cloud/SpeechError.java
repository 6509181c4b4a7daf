// Plain stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud), not served by any registry and native
// in the real SDK: written from this project's calls. No speech engine is installed here.
package com.iflytek.cloud;

/**
 * An engine error: code and description.
 */
public class SpeechError extends Exception {
    private final int errorCode;

    public SpeechError(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    public String getPlainDescription(boolean withCode) {
        return withCode ? getMessage() + "(错误码:" + errorCode + ")" : getMessage();
    }
}
