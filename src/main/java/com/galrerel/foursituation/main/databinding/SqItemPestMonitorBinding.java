/*
 * Declares the typed binding for the sq_item_pest_monitor row. It holds a PestMonitorItemViewModel
 * and leaves storing the model and rebinding to the subclass's setViewModel. Static inflate and
 * bind overloads wrap DataBindingUtil for that layout and return this type. Variants without a
 * component argument fill in the default component.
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
import com.galrerel.foursituation.module.system.chong.pest.vm.PestMonitorItemViewModel;

public abstract class SqItemPestMonitorBinding extends ViewDataBinding {
    @Bindable
    protected PestMonitorItemViewModel mViewModel;

    protected SqItemPestMonitorBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable PestMonitorItemViewModel viewModel);

    @Nullable
    public PestMonitorItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static SqItemPestMonitorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component, so adapters installed with
        // DataBindingUtil.setDefaultComponent take effect.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SqItemPestMonitorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<SqItemPestMonitorBinding>inflate(inflater, R.layout.sq_item_pest_monitor, root, attachToRoot, component);
    }

    @NonNull
    public static SqItemPestMonitorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SqItemPestMonitorBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // With a null parent and false, the row is returned unattached and without layout params
        // from a parent.
        return DataBindingUtil.<SqItemPestMonitorBinding>inflate(inflater, R.layout.sq_item_pest_monitor, null, false, component);
    }

    public static SqItemPestMonitorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SqItemPestMonitorBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast holds only when the view is the root of an inflated sq_item_pest_monitor
        // layout.
        return (SqItemPestMonitorBinding)bind(component, view, R.layout.sq_item_pest_monitor);
    }
}
