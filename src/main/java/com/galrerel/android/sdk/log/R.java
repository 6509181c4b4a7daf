package com.galrerel.android.sdk.log;

public final class R {

    private R() { }
}
