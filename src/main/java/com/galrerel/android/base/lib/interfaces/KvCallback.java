/*
 * A request callback whose success carries a K and whose failure carries a code plus a V.
 */
package com.galrerel.android.base.lib.interfaces;

/**
 * 请求回调：成功返回 K，失败返回错误码和 V
 */
public interface KvCallback<K, V> {
    void onSuccess(K k);

    void onResult(int code, V v);
}
