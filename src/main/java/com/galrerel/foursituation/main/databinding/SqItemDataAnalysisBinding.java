/*
 * Declares the typed binding for the sq_item_data_analysis row. It holds a
 * DataAnalysisItemViewModel and leaves storing the model and rebinding to the subclass's
 * setViewModel. It wraps DataBindingUtil so callers can inflate or bind that layout and get this
 * type back. Overloads without a component argument use the default binding component.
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
import com.galrerel.foursituation.module.system.chong.data.vm.DataAnalysisItemViewModel;

public abstract class SqItemDataAnalysisBinding extends ViewDataBinding {
    @Bindable
    protected DataAnalysisItemViewModel mViewModel;

    protected SqItemDataAnalysisBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable DataAnalysisItemViewModel viewModel);

    @Nullable
    public DataAnalysisItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static SqItemDataAnalysisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the process-wide default component, so adapters registered through
        // DataBindingUtil.setDefaultComponent still apply.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SqItemDataAnalysisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<SqItemDataAnalysisBinding>inflate(inflater, R.layout.sq_item_data_analysis, root, attachToRoot, component);
    }

    @NonNull
    public static SqItemDataAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SqItemDataAnalysisBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // A null parent with false means the row comes back detached, with no layout params
        // derived from a parent.
        return DataBindingUtil.<SqItemDataAnalysisBinding>inflate(inflater, R.layout.sq_item_data_analysis, null, false, component);
    }

    public static SqItemDataAnalysisBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SqItemDataAnalysisBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must be the root of an inflated sq_item_data_analysis layout for the cast to
        // this type to hold.
        return (SqItemDataAnalysisBinding)bind(component, view, R.layout.sq_item_data_analysis);
    }
}
