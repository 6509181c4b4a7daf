/*
 * Keeps one lazily created instance per BaseModel subclass, shared across the process.
 */
package com.galrerel.android.base.lib.base.mvp;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Model 基类：每个 Model 子类一个单例
 */
public class BaseModel {

    private static final Map<Class<?>, BaseModel> sInstances = new ConcurrentHashMap<>();

    /**
     * Double-checked lookup: the lock-free get serves the usual case, and the second get under the
     * lock stops two threads from creating the same class twice. newInstance needs an accessible
     * no-arg constructor, and failures are rethrown as IllegalStateException. The map is keyed by
     * exact class.
     */
    protected static <T extends BaseModel> T getInstance(Class<T> cls) {
        BaseModel model = sInstances.get(cls);
        if (model == null) {
            synchronized (BaseModel.class) {
                model = sInstances.get(cls);
                if (model == null) {
                    try {
                        model = cls.newInstance();
                    } catch (InstantiationException | IllegalAccessException e) {
                        throw new IllegalStateException("cannot create " + cls.getName(), e);
                    }
                    sInstances.put(cls, model);
                }
            }
        }
        return cls.cast(model);
    }
}
