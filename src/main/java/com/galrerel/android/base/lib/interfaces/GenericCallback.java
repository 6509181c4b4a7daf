/*
 * A request callback with one path for a successful result and one for a failure code plus its
 * throwable.
 */
package com.galrerel.android.base.lib.interfaces;

/**
 * 请求回调：成功返回数据，失败返回错误码和异常
 */
public interface GenericCallback<T> {
    void onSuccess(T t);

    void onResult(int code, Throwable throwable);
}
