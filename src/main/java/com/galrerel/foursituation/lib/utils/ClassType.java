package com.galrerel.foursituation.lib.utils;

/**
 * 类型参数占位：泛型类型（如 List&lt;DeviceBean&gt;）没有自己的 Class 对象，
 * 以原始类型 new ClassType().get() 传给需要 Class&lt;T&gt; 的方法（如 LiveEventBus.get(key, type)）
 */
public class ClassType<T> {

    @SuppressWarnings("unchecked")
    public Class<T> get() {
        // This always returns Object.class whatever T is, so nothing checks the type at runtime.
        return (Class<T>) Object.class;
    }
}
