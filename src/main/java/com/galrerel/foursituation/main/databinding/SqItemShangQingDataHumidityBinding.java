/*
 * Declares the typed binding for the sq_item_shang_qing_data_humidity layout, exposing seven views
 * and the bound HumidityItemViewModel. Its static factories either inflate that layout or bind an
 * existing view through DataBindingUtil. The subclass supplies setViewModel and fills the views,
 * giving all four tvUnit views the same unit text.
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
import com.galrerel.foursituation.module.system.shang.data.vm.HumidityItemViewModel;

public abstract class SqItemShangQingDataHumidityBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivIcon0;
    /**
     * Held here for callers, but never given a bound value. The subclass locates it by its id
     * rather than by a binding tag.
     */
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

    /**
     * Marked Bindable so that notifyPropertyChanged(BR.viewModel) in the subclass setter reaches
     * observers of this binding. getViewModel returns it as is, which is null until a model is
     * set.
     */
    @Bindable
    protected HumidityItemViewModel mViewModel;

    /**
     * The views arrive already located in the inflated hierarchy, in the order the subclass passes
     * them. The local field count is the number of observable slots the subclass listens on.
     */
    protected SqItemShangQingDataHumidityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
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

    public abstract void setViewModel(@Nullable HumidityItemViewModel viewModel);

    @Nullable
    public HumidityItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static SqItemShangQingDataHumidityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SqItemShangQingDataHumidityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<SqItemShangQingDataHumidityBinding>inflate(inflater, R.layout.sq_item_shang_qing_data_humidity, root, attachToRoot, component);
    }

    /**
     * Without a parent, the layout is inflated with a null root and attachToRoot false. The caller
     * must then add the returned root view to a container itself.
     */
    @NonNull
    public static SqItemShangQingDataHumidityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SqItemShangQingDataHumidityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<SqItemShangQingDataHumidityBinding>inflate(inflater, R.layout.sq_item_shang_qing_data_humidity, null, false, component);
    }

    /**
     * Attaches to a view already inflated from sq_item_shang_qing_data_humidity, using the default
     * component just as the inflate overloads do.
     */
    public static SqItemShangQingDataHumidityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SqItemShangQingDataHumidityBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (SqItemShangQingDataHumidityBinding)bind(component, view, R.layout.sq_item_shang_qing_data_humidity);
    }
}
