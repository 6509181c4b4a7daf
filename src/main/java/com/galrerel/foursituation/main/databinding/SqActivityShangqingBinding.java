/*
 * Gives typed access to the sq_activity_shangqing layout: the tab layout, status bar view and
 * ZHViewPager that carry ids, plus the ShangQingViewModel variable. The inflate overloads build
 * the view tree through DataBindingUtil, and the bind overloads wrap a view that was already
 * inflated from that layout. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). SqActivityShangqingBindingImpl supplies setViewModel,
 * which stores the model in mViewModel for getViewModel to return.
 */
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
import com.galrerel.foursituation.module.system.shang.vm.ShangQingViewModel;

public abstract class SqActivityShangqingBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout tlTabLayout;
    @NonNull
    public final View vSystemStatusBar;
    @NonNull
    public final ZHViewPager vpViewPager;

    @Bindable
    protected ShangQingViewModel mViewModel;

    /**
     * SqActivityShangqingBindingImpl passes 2 for _localFieldCount: one slot for fieldName and one
     * for fieldNameVisible.
     */
    protected SqActivityShangqingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TabLayout tlTabLayout
        , View vSystemStatusBar
        , ZHViewPager vpViewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tlTabLayout = tlTabLayout;
        this.vSystemStatusBar = vSystemStatusBar;
        this.vpViewPager = vpViewPager;
    }

    public abstract void setViewModel(@Nullable ShangQingViewModel viewModel);

    @Nullable
    public ShangQingViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static SqActivityShangqingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false, root only supplies layout params and the new tree is not added to
     * it.
     */
    @NonNull
    public static SqActivityShangqingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<SqActivityShangqingBinding>inflate(inflater, R.layout.sq_activity_shangqing, root, attachToRoot, component);
    }

    @NonNull
    public static SqActivityShangqingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the root view has no parent layout params until the caller adds
     * it.
     */
    @NonNull
    public static SqActivityShangqingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<SqActivityShangqingBinding>inflate(inflater, R.layout.sq_activity_shangqing, null, false, component);
    }

    public static SqActivityShangqingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must come from sq_activity_shangqing for the cast to this type to hold.
     */
    public static SqActivityShangqingBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (SqActivityShangqingBinding)bind(component, view, R.layout.sq_activity_shangqing);
    }
}
