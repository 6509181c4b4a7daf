/*
 * Gives typed access to the sq_activity_shangqing_chart layout: the status bar view and the two
 * FrameLayouts vgChartData and vgLandscapeGroup that carry ids, plus the ShangQingChartViewModel
 * variable. The inflate overloads build the tree through DataBindingUtil for that layout id, and
 * the bind overloads wrap a view that was already inflated from it. Overloads without a component
 * fall back to DataBindingUtil's default component. setViewModel is abstract, and getViewModel
 * only returns whatever mViewModel a subclass stored.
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
import android.widget.FrameLayout;

import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.module.system.shang.data.chart.vm.ShangQingChartViewModel;

public abstract class SqActivityShangqingChartBinding extends ViewDataBinding {
    @NonNull
    public final View vSystemStatusBar;
    @NonNull
    public final FrameLayout vgChartData;
    @NonNull
    public final FrameLayout vgLandscapeGroup;

    @Bindable
    protected ShangQingChartViewModel mViewModel;

    /**
     * The three views arrive already found by the caller; being final, they stay fixed for the
     * life of the binding.
     */
    protected SqActivityShangqingChartBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , View vSystemStatusBar
        , FrameLayout vgChartData
        , FrameLayout vgLandscapeGroup
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vSystemStatusBar = vSystemStatusBar;
        this.vgChartData = vgChartData;
        this.vgLandscapeGroup = vgLandscapeGroup;
    }

    public abstract void setViewModel(@Nullable ShangQingChartViewModel viewModel);

    @Nullable
    public ShangQingChartViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static SqActivityShangqingChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated tree is added to root; with false, root only supplies
     * layout params.
     */
    @NonNull
    public static SqActivityShangqingChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<SqActivityShangqingChartBinding>inflate(inflater, R.layout.sq_activity_shangqing_chart, root, attachToRoot, component);
    }

    @NonNull
    public static SqActivityShangqingChartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SqActivityShangqingChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // No parent container, so the returned root has no parent layout params.
        return DataBindingUtil.<SqActivityShangqingChartBinding>inflate(inflater, R.layout.sq_activity_shangqing_chart, null, false, component);
    }

    public static SqActivityShangqingChartBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from sq_activity_shangqing_chart; the result is cast to this
     * type.
     */
    public static SqActivityShangqingChartBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (SqActivityShangqingChartBinding)bind(component, view, R.layout.sq_activity_shangqing_chart);
    }
}
