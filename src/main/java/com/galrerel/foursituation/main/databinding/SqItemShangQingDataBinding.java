/*
 * Declares the typed binding for the sq_item_shang_qing_data layout. It exposes the settings
 * ImageView and the bound ShangQingDataItemViewModel. Its static factories either inflate that
 * layout or attach to an already inflated view, all through DataBindingUtil. The concrete subclass
 * supplies setViewModel and does the actual work of pushing model values into the views.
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

import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.module.system.shang.data.vm.ShangQingDataItemViewModel;

public abstract class SqItemShangQingDataBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivSetting;

    /**
     * Marked Bindable so that notifyPropertyChanged(BR.viewModel) in the subclass setter reaches
     * observers of this binding. getViewModel returns it as is, which is null until a model has
     * been set.
     */
    @Bindable
    protected ShangQingDataItemViewModel mViewModel;

    /**
     * Receives the view already located in the inflated hierarchy. The local field count is the
     * number of observable slots the subclass registers listeners on.
     */
    protected SqItemShangQingDataBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView ivSetting
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSetting = ivSetting;
    }

    public abstract void setViewModel(@Nullable ShangQingDataItemViewModel viewModel);

    @Nullable
    public ShangQingDataItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static SqItemShangQingDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SqItemShangQingDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<SqItemShangQingDataBinding>inflate(inflater, R.layout.sq_item_shang_qing_data, root, attachToRoot, component);
    }

    /**
     * Without a parent, the layout is inflated with a null root and attachToRoot false. The caller
     * must then add the returned root view to a container itself.
     */
    @NonNull
    public static SqItemShangQingDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SqItemShangQingDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<SqItemShangQingDataBinding>inflate(inflater, R.layout.sq_item_shang_qing_data, null, false, component);
    }

    /**
     * Attaches to a view inflated from sq_item_shang_qing_data without a binding, using the same
     * default component as the inflate overloads.
     */
    public static SqItemShangQingDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SqItemShangQingDataBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (SqItemShangQingDataBinding)bind(component, view, R.layout.sq_item_shang_qing_data);
    }
}
