package com.galrerel.android.base.lib.base;

import android.support.annotation.Keep;

/**
 * This is the Base interface of View, contains a setPresenter() method.
 */
@Keep
public interface BaseView<T> {
    /**
     * Lets a presenter be attached to the view after both are built.
     */
    void setPresenter(T presenter);
}
