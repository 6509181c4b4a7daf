/*
 * Gives typed access to the sq_activity_miaoqing layout: the tab layout, status bar view and
 * ZHViewPager that carry ids, plus the MiaoQingViewModel variable. The inflate overloads build the
 * view tree through DataBindingUtil, and the bind overloads wrap a view that was already inflated
 * from that layout. Overloads that take no component pass DataBindingUtil.getDefaultComponent().
 * SqActivityMiaoqingBindingImpl supplies setViewModel, which stores the model in mViewModel for
 * getViewModel to return.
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
import com.galrerel.foursituation.module.system.miao.vm.MiaoQingViewModel;

public abstract class SqActivityMiaoqingBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout tlTabLayout;
    @NonNull
    public final View vSystemStatusBar;
    @NonNull
    public final ZHViewPager vpViewPager;

    @Bindable
    protected MiaoQingViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks;
     * SqActivityMiaoqingBindingImpl passes 1, for the view model's fieldName.
     */
    protected SqActivityMiaoqingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TabLayout tlTabLayout
        , View vSystemStatusBar
        , ZHViewPager vpViewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tlTabLayout = tlTabLayout;
        this.vSystemStatusBar = vSystemStatusBar;
        this.vpViewPager = vpViewPager;
    }

    public abstract void setViewModel(@Nullable MiaoQingViewModel viewModel);

    @Nullable
    public MiaoQingViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static SqActivityMiaoqingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false, the inflated tree is not added to root; root only supplies layout
     * params.
     */
    @NonNull
    public static SqActivityMiaoqingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<SqActivityMiaoqingBinding>inflate(inflater, R.layout.sq_activity_miaoqing, root, attachToRoot, component);
    }

    @NonNull
    public static SqActivityMiaoqingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the root view has no parent layout params until the caller adds
     * it somewhere.
     */
    @NonNull
    public static SqActivityMiaoqingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<SqActivityMiaoqingBinding>inflate(inflater, R.layout.sq_activity_miaoqing, null, false, component);
    }

    public static SqActivityMiaoqingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must come from sq_activity_miaoqing for the cast to this type to hold.
     */
    public static SqActivityMiaoqingBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (SqActivityMiaoqingBinding)bind(component, view, R.layout.sq_activity_miaoqing);
    }
}
