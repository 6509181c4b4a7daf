package com.galrerel.android.base.natives;

public final class R {

    private R() {

    }
}
