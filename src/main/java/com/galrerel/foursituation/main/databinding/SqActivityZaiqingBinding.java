package com.galrerel.foursituation.main.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galrerel.android.base.ui.widget.ZHViewPager;
import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.module.system.zai.vm.ZaiQingViewModel;

/**
 * Binding for the layout {@code sq_activity_zaiqing}, bound to a {@link ZaiQingViewModel}.
 */
public abstract class SqActivityZaiqingBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected ZaiQingViewModel mViewModel;

    // views
    @NonNull
    public final TabLayout tlTabLayout;
    /**
     * Bound from an id-only view, so no expression in the layout updates it.
     */
    @NonNull
    public final View vSystemStatusBar;
    /**
     * Set once in the constructor from the mapped bindings and never reassigned.
     */
    @NonNull
    public final ZHViewPager vpViewPager;

    /**
     * Views are passed in by the generated subclass after mapBindings, and _localFieldCount goes
     * to ViewDataBinding unchanged.
     */
    protected SqActivityZaiqingBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root
            , int _localFieldCount, TabLayout tlTabLayout, View vSystemStatusBar, ZHViewPager vpViewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tlTabLayout = tlTabLayout;
        this.vSystemStatusBar = vSystemStatusBar;
        this.vpViewPager = vpViewPager;
    }

    /**
     * Returns the last value given to setViewModel, or null if none was set.
     */
    @Nullable
    public ZaiQingViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Sets the viewModel variable.
     *
     * @param viewModel Variable to set or {@code null} to clear.
     */
    public abstract void setViewModel(@Nullable ZaiQingViewModel viewModel);

    /**
     * Inflate the view with the default binding component.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @return The binding of the inflated view.
     */
    @NonNull
    public static SqActivityZaiqingBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component from DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate the view.
     *
     * @param inflater  The LayoutInflater used to inflate the view.
     * @param container The parent view group.
     * @param attach    {@code true} to attach the view to {@code container}.
     * @return The binding of the inflated view.
     */
    @NonNull
    public static SqActivityZaiqingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attach) {
        // Same as the four-argument form, using the default component.
        return inflate(inflater, container, attach, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate the view.
     *
     * @param inflater         The LayoutInflater used to inflate the view.
     * @param container        The parent view group.
     * @param attach           {@code true} to attach the view to {@code container}.
     * @param bindingComponent Binding component to be used for this inflation.
     * @return The binding of the inflated view.
     */
    @NonNull
    public static SqActivityZaiqingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attach, @Nullable DataBindingComponent bindingComponent) {
        // The cast depends on R.layout.sq_activity_zaiqing producing this binding type.
        return (SqActivityZaiqingBinding) DataBindingUtil.inflate(inflater, R.layout.sq_activity_zaiqing, container, attach, bindingComponent);
    }

    /**
     * Inflate the view without a parent.
     *
     * @param inflater         The LayoutInflater used to inflate the view.
     * @param bindingComponent Binding component to be used for this inflation.
     * @return The binding of the inflated view.
     */
    @NonNull
    public static SqActivityZaiqingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attach false leaves the returned root detached.
        return (SqActivityZaiqingBinding) DataBindingUtil.inflate(inflater, R.layout.sq_activity_zaiqing, null, false, bindingComponent);
    }

    /**
     * Bind an existing view with the default binding component.
     *
     * @param view The view to bind.
     * @return The binding of the view.
     */
    public static SqActivityZaiqingBinding bind(@NonNull View view) {
        // Uses the default component from DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind an existing view.
     *
     * @param view             The view to bind.
     * @param bindingComponent Binding component to be used for this binding.
     * @return The binding of the view.
     */
    public static SqActivityZaiqingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must come from sq_activity_zaiqing, or the cast to this binding type does not
        // hold.
        return (SqActivityZaiqingBinding) bind(bindingComponent, view, R.layout.sq_activity_zaiqing);
    }
}
