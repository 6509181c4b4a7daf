package com.galrerel.android.sdk.fullscreen;

public final class R {

    private R() { }

}
