package com.galrerel.android.base.lib.base;

import android.support.annotation.Keep;

/**
 * Exactly one of the two methods is expected per request, with the result or an error code and
 * message.
 */
@Keep
public interface InfoCallback<T> {
    /**
     * 请求成功的回调处理。
     *
     * @param info 请求的返回的信息。
     */
    void onSuccess(T info);

    /**
     * 请求失败的回调处理。
     *
     * @param errorCode 错误码
     * @param errorMsg  错误消息
     */
    void onError(int errorCode, String errorMsg);
}
