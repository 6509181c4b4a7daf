/*
 * Typed binding for the sq_item_tianyan layout that exposes no view fields, only a
 * TianYanItemViewModel slot, so every view update runs through the concrete subclass. The static
 * inflate and bind overloads all reach DataBindingUtil with the same layout id, the shorter ones
 * adding the default DataBindingComponent.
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
import com.galrerel.foursituation.module.system.shang.camera.vm.TianYanItemViewModel;

public abstract class SqItemTianyanBinding extends ViewDataBinding {
    @Bindable
    protected TianYanItemViewModel mViewModel;

    /**
     * No view references are passed because the layout exposes none; only the component, the root
     * and the observable slot count go to the base class.
     */
    protected SqItemTianyanBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable TianYanItemViewModel viewModel);

    @Nullable
    public TianYanItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static SqItemTianyanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SqItemTianyanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<SqItemTianyanBinding>inflate(inflater, R.layout.sq_item_tianyan, root, attachToRoot, component);
    }

    @NonNull
    public static SqItemTianyanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and detached, so the caller has to add the returned root view to
     * a container itself.
     */
    @NonNull
    public static SqItemTianyanBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<SqItemTianyanBinding>inflate(inflater, R.layout.sq_item_tianyan, null, false, component);
    }

    public static SqItemTianyanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds to a view tree already inflated from sq_item_tianyan instead of creating one.
     */
    public static SqItemTianyanBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (SqItemTianyanBinding)bind(component, view, R.layout.sq_item_tianyan);
    }
}
