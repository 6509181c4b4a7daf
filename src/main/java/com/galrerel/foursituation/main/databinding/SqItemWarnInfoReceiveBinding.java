/*
 * Declares the typed binding for the sq_item_warn_info_receive layout, which holds one
 * WarnInfoReceiveItemViewModel and offers static factories that inflate the layout or attach to a
 * view already inflated from it. Each factory without a component argument uses
 * DataBindingUtil.getDefaultComponent(). The others pass the layout id to DataBindingUtil.inflate
 * or ViewDataBinding.bind and cast the result to this type. setViewModel is left to the
 * implementation, which sets its dirty bit and schedules a rebind.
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
import com.galrerel.foursituation.module.setting.vm.WarnInfoReceiveItemViewModel;

/**
 * Binding for one row of the warning receiver list; all bound views are private to the Impl.
 */
public abstract class SqItemWarnInfoReceiveBinding extends ViewDataBinding {
    /**
     * Read by getViewModel and the binding pass; in the shown code it is written only by
     * setViewModel.
     */
    @Bindable
    protected WarnInfoReceiveItemViewModel mViewModel;

    /**
     * The implementation passes 7, one slot for each observed field.
     */
    protected SqItemWarnInfoReceiveBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable WarnInfoReceiveItemViewModel viewModel);

    @Nullable
    public WarnInfoReceiveItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static SqItemWarnInfoReceiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the caller adds the
     * returned view. The call is typed as ViewDataBinding and cast afterwards, so a binding of
     * another class for this layout id would throw ClassCastException here.
     */
    @NonNull
    public static SqItemWarnInfoReceiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent component) {
        return (SqItemWarnInfoReceiveBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.sq_item_warn_info_receive, root, attachToRoot, component);
    }

    @NonNull
    public static SqItemWarnInfoReceiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the root gets no parent layout parameters until it is attached.
     */
    @NonNull
    public static SqItemWarnInfoReceiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (SqItemWarnInfoReceiveBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.sq_item_warn_info_receive, null, false, component);
    }

    public static SqItemWarnInfoReceiveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Looks the binding up by this layout id, so the view must come from
     * sq_item_warn_info_receive.
     */
    public static SqItemWarnInfoReceiveBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (SqItemWarnInfoReceiveBinding)bind(component, view, R.layout.sq_item_warn_info_receive);
    }
}
