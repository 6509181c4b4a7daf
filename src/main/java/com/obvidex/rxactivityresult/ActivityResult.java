/*
 * Immutable result of one launched activity; the package-private constructor means only code in
 * this package creates instances.
 */
package com.obvidex.rxactivityresult;

import android.content.Intent;

/**
 * 一次 startActivityForResult 的结果
 */
public class ActivityResult {

    private final int requestCode;
    private final int resultCode;
    private final Intent data;

    ActivityResult(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    /**
     * May be null when the finished activity returned no Intent.
     */
    public Intent getData() {
        return data;
    }
}
