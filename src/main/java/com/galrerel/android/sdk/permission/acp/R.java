package com.galrerel.android.sdk.permission.acp;

public final class R {

    private R() {
    }

    public static final class style {

        private style() {
        }

        public static final int Theme_Transparent = 0x7f10017e;
    }
}
