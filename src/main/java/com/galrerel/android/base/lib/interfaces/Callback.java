/*
 * A single-method callback that delivers one value of type T.
 */
package com.galrerel.android.base.lib.interfaces;

/**
 * 通用回调
 */
public interface Callback<T> {
    void onCall(T t);
}
