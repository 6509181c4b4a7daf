// Plain stand-in for the EZVIZ camera SDK (com.videogo), not served by any registry and native in the
// real SDK: written from this project's calls.
package com.videogo.errorlayer;

public class ErrorInfo {
    /** The stand-in's code for a camera that cannot be reached. */
    public static final int NOT_REACHABLE = -1;

    public int errorCode;
    public String description;

    public ErrorInfo(int errorCode, String description) {
        this.errorCode = errorCode;
        this.description = description;
    }
}
