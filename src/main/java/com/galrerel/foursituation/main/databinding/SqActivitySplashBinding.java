/*
 * Abstract binding for the sq_activity_splash layout that holds the SplashViewModel variable and
 * offers static inflate and bind entry points. Every inflate overload ends in
 * DataBindingUtil.inflate with R.layout.sq_activity_splash. The shorter overloads fill in the
 * default component, a null parent and no attachment. The bind overloads do the same through
 * ViewDataBinding.bind, and the concrete subclass decides what setViewModel does.
 */
package com.galrerel.foursituation.main.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.module.splash.SplashViewModel;

/**
 * Binding for the sq_activity_splash layout; the layout has no views with ids, only the view model variable.
 */
public abstract class SqActivitySplashBinding extends ViewDataBinding {
    /**
     * Written only by a subclass's setViewModel and returned unchanged by getViewModel.
     */
    @Bindable
    protected SplashViewModel mViewModel;

    /**
     * _localFieldCount is the number of observables the subclass may register; the splash
     * implementation passes 0.
     */
    protected SqActivitySplashBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable SplashViewModel viewModel);

    @Nullable
    public SplashViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static SqActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SqActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent component) {
        return (SqActivitySplashBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.sq_activity_splash, root, attachToRoot, component);
    }

    @NonNull
    public static SqActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SqActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // A null parent with attachToRoot false returns a hierarchy not added to any ViewGroup.
        return (SqActivitySplashBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.sq_activity_splash, null, false, component);
    }

    public static SqActivitySplashBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SqActivitySplashBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must be the root of sq_activity_splash for the cast to hold.
        return (SqActivitySplashBinding)bind(component, view, R.layout.sq_activity_splash);
    }
}
