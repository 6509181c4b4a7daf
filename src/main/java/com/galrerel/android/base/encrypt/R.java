package com.galrerel.android.base.encrypt;

public final class R {

    private R() {
    }
}
