/*
 * Typed binding base for the zai_qing_map fragment layout. It exposes no id views, only a bindable
 * ZaiQingMapViewModel slot with an abstract setter. Static inflate and bind entry points pass the
 * layout id to DataBindingUtil, and overloads without a component use DataBindingUtil's default
 * component.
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
import com.galrerel.foursituation.module.system.zai.map.vm.ZaiQingMapViewModel;

public abstract class SqFragmentZaiQingMapBinding extends ViewDataBinding {
    /**
     * Written only by the subclass setter. It is null until that setter runs.
     */
    @Bindable
    protected ZaiQingMapViewModel mViewModel;

    /**
     * Only the base-class arguments are taken, since this type holds no view fields.
     */
    protected SqFragmentZaiQingMapBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The concrete class records the model and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable ZaiQingMapViewModel viewModel);

    @Nullable
    public ZaiQingMapViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static SqFragmentZaiQingMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SqFragmentZaiQingMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // attachToRoot follows LayoutInflater rules. The result is the concrete binding for this
        // layout id.
        return DataBindingUtil.<SqFragmentZaiQingMapBinding>inflate(inflater, R.layout.sq_fragment_zai_qing_map, root, attachToRoot, component);
    }

    @NonNull
    public static SqFragmentZaiQingMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SqFragmentZaiQingMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // No parent is given, so the caller attaches the returned root itself.
        return DataBindingUtil.<SqFragmentZaiQingMapBinding>inflate(inflater, R.layout.sq_fragment_zai_qing_map, null, false, component);
    }

    public static SqFragmentZaiQingMapBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SqFragmentZaiQingMapBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast narrows the base bind's plain ViewDataBinding to this type.
        return (SqFragmentZaiQingMapBinding)bind(component, view, R.layout.sq_fragment_zai_qing_map);
    }
}
