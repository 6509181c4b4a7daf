/*
 * Typed binding base for the chongqing marker list item. It exposes two views found by id, a
 * CheckBox and a LinearLayout, plus a bindable ChongMarkerItemViewModel slot whose setter a
 * subclass implements. The static inflate and bind overloads pass the sq_item_chongqing_marker
 * layout id to DataBindingUtil, and those without a component use DataBindingUtil's default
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
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.module.system.chong.pest.marker.vm.ChongMarkerItemViewModel;

public abstract class SqItemChongqingMarkerBinding extends ViewDataBinding {
    /**
     * The concrete constructor supplies this from a mapped slot, so the layout must keep the
     * matching id.
     */
    @NonNull
    public final CheckBox cbCheck;
    @NonNull
    public final LinearLayout vgItemMarker;

    /**
     * Null until the subclass setter stores a model.
     */
    @Bindable
    protected ChongMarkerItemViewModel mViewModel;

    /**
     * cbCheck and vgItemMarker are stored exactly as passed. The concrete class supplies them in
     * this order.
     */
    protected SqItemChongqingMarkerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , CheckBox cbCheck
        , LinearLayout vgItemMarker
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbCheck = cbCheck;
        this.vgItemMarker = vgItemMarker;
    }

    /**
     * The concrete class flags and rebinds on a new model.
     */
    public abstract void setViewModel(@Nullable ChongMarkerItemViewModel viewModel);

    @Nullable
    public ChongMarkerItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static SqItemChongqingMarkerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SqItemChongqingMarkerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // attachToRoot follows LayoutInflater: when true, the item is added to root.
        return DataBindingUtil.<SqItemChongqingMarkerBinding>inflate(inflater, R.layout.sq_item_chongqing_marker, root, attachToRoot, component);
    }

    @NonNull
    public static SqItemChongqingMarkerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SqItemChongqingMarkerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // No parent is given, so the caller must attach the returned root.
        return DataBindingUtil.<SqItemChongqingMarkerBinding>inflate(inflater, R.layout.sq_item_chongqing_marker, null, false, component);
    }

    public static SqItemChongqingMarkerBinding bind(@NonNull View view) {
        // Binds with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SqItemChongqingMarkerBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast narrows the base bind's ViewDataBinding to this type. The view should be from
        // this layout.
        return (SqItemChongqingMarkerBinding)bind(component, view, R.layout.sq_item_chongqing_marker);
    }
}
