/*
 * Presenter base for BasicActivity views; onCreate only defers to the superclass, and loginInvalid
 * is an empty hook that subclasses can override.
 */
package com.galrerel.android.base.lib.base.mvp;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.jude.beam.bijection.Presenter;

public abstract class BasePresenter<T extends BasicActivity> extends Presenter<T> {

    @Override
    protected void onCreate(@NonNull T view, Bundle savedState) {
        super.onCreate(view, savedState);
    }

    protected void loginInvalid() {

    }
}
