package com.obvidex.rxactivityresult;

import android.content.Intent;

import rx.Observable;

/**
 * 可以启动一个 Activity 并以 Observable 返回其结果的请求
 */
public interface Launchable {
    /**
     * requestCode also keys the pending result, so requests that run at the same time need
     * distinct codes.
     */
    Observable<ActivityResult> startActivityForResult(Intent intent, int requestCode);
}
