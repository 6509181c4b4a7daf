/*
 * Typed binding base for the chongqing detail list item. It has no id views, one bindable
 * ChongDetailItemViewModel slot with an abstract setter, and static inflate and bind entry points.
 * All of these pass the sq_item_chongqing_detail layout id to DataBindingUtil and use the default
 * component when none is given.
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
import com.galrerel.foursituation.module.system.chong.pest.detail.vm.ChongDetailItemViewModel;

public abstract class SqItemChongqingDetailBinding extends ViewDataBinding {
    /**
     * Written only by the subclass setter. getViewModel returns it unchanged and may return null.
     */
    @Bindable
    protected ChongDetailItemViewModel mViewModel;

    /**
     * There are no view fields, so only the base-class arguments are forwarded.
     */
    protected SqItemChongqingDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The concrete class stores the model, marks it dirty and requests a rebind.
     */
    public abstract void setViewModel(@Nullable ChongDetailItemViewModel viewModel);

    @Nullable
    public ChongDetailItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static SqItemChongqingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SqItemChongqingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // attachToRoot follows LayoutInflater: when true, the item root is added to root.
        return DataBindingUtil.<SqItemChongqingDetailBinding>inflate(inflater, R.layout.sq_item_chongqing_detail, root, attachToRoot, component);
    }

    @NonNull
    public static SqItemChongqingDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SqItemChongqingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent, so the caller attaches the returned root itself.
        return DataBindingUtil.<SqItemChongqingDetailBinding>inflate(inflater, R.layout.sq_item_chongqing_detail, null, false, component);
    }

    public static SqItemChongqingDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SqItemChongqingDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast narrows the base bind's ViewDataBinding to this type.
        return (SqItemChongqingDetailBinding)bind(component, view, R.layout.sq_item_chongqing_detail);
    }
}
