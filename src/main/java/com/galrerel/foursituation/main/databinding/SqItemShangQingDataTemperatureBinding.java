/*
 * Typed view holder for the sq_item_shang_qing_data_temperature layout, keeping direct references
 * to three image views and four text views plus one TemperatureItemViewModel slot. Every static
 * factory resolves to DataBindingUtil with the same layout id. The shorter overloads only fill in
 * the default DataBindingComponent, so callers either inflate a fresh view tree or attach to one
 * already inflated. Pushing the view model into the views is left to the concrete subclass through
 * setViewModel.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.module.system.shang.data.vm.TemperatureItemViewModel;

public abstract class SqItemShangQingDataTemperatureBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivIcon0;
    @NonNull
    public final ImageView ivNumber;
    @NonNull
    public final ImageView ivSetting;
    @NonNull
    public final TextView tvUnit0;
    @NonNull
    public final TextView tvUnit1;
    @NonNull
    public final TextView tvUnit2;
    @NonNull
    public final TextView tvUnit3;

    @Bindable
    protected TemperatureItemViewModel mViewModel;

    /**
     * Receives the view references already located by the subclass; _localFieldCount is the number
     * of observable slots the base class reserves for change listeners.
     */
    protected SqItemShangQingDataTemperatureBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView ivIcon0
        , ImageView ivNumber
        , ImageView ivSetting
        , TextView tvUnit0
        , TextView tvUnit1
        , TextView tvUnit2
        , TextView tvUnit3
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon0 = ivIcon0;
        this.ivNumber = ivNumber;
        this.ivSetting = ivSetting;
        this.tvUnit0 = tvUnit0;
        this.tvUnit1 = tvUnit1;
        this.tvUnit2 = tvUnit2;
        this.tvUnit3 = tvUnit3;
    }

    /**
     * Implemented by the concrete subclass, which decides how the new model reaches the views; the
     * parameter may be null.
     */
    public abstract void setViewModel(@Nullable TemperatureItemViewModel viewModel);

    @Nullable
    public TemperatureItemViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot true the inflated tree is added to root; with false, root only supplies
     * layout parameters for the new root view.
     */
    @NonNull
    public static SqItemShangQingDataTemperatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SqItemShangQingDataTemperatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<SqItemShangQingDataTemperatureBinding>inflate(inflater, R.layout.sq_item_shang_qing_data_temperature, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, so the root view gets no layout parameters from a
     * container until the caller adds it to one.
     */
    @NonNull
    public static SqItemShangQingDataTemperatureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SqItemShangQingDataTemperatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<SqItemShangQingDataTemperatureBinding>inflate(inflater, R.layout.sq_item_shang_qing_data_temperature, null, false, component);
    }

    public static SqItemShangQingDataTemperatureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view tree already inflated from this layout rather than inflating a new one; the
     * cast assumes the binding found belongs to this layout.
     */
    public static SqItemShangQingDataTemperatureBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (SqItemShangQingDataTemperatureBinding)bind(component, view, R.layout.sq_item_shang_qing_data_temperature);
    }
}
