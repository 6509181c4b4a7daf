/*
 * Presenter base for fragment views; onCreate only defers to the Beam Presenter, giving subclasses
 * a common parent bound to Fragment types.
 */
package com.galrerel.android.base.lib.base.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.jude.beam.bijection.Presenter;

public class PagePresenter<T extends Fragment> extends Presenter<T> {

    @Override
    protected void onCreate(@NonNull T view, Bundle savedState) {
        super.onCreate(view, savedState);
    }
}
