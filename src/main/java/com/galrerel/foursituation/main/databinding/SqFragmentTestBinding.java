/*
 * Abstract binding for the sq_fragment_test layout with no exposed views and no variables, so it
 * only supplies the static inflate and bind entry points. Each overload ends in DataBindingUtil
 * with R.layout.sq_fragment_test, the shorter ones supplying the default component, a null parent
 * or no attachment.
 */
package com.galrerel.foursituation.main.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galrerel.foursituation.main.R;

public abstract class SqFragmentTestBinding extends ViewDataBinding {

    protected SqFragmentTestBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        ) {
        // Only forwards to ViewDataBinding; the class declares no fields of its own.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static SqFragmentTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SqFragmentTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<SqFragmentTestBinding>inflate(inflater, R.layout.sq_fragment_test, root, attachToRoot, component);
    }

    @NonNull
    public static SqFragmentTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SqFragmentTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // A null parent with attachToRoot false returns a hierarchy not added to any ViewGroup.
        return DataBindingUtil.<SqFragmentTestBinding>inflate(inflater, R.layout.sq_fragment_test, null, false, component);
    }

    public static SqFragmentTestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SqFragmentTestBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must be this layout's root for the cast to hold.
        return (SqFragmentTestBinding)bind(component, view, R.layout.sq_fragment_test);
    }
}
