/*
 * Exposes typed handles to seven views of the sq_activity_chongqing_marker layout and two bindable
 * variables, a RecyclerViewAdapter and a ChongMarkerViewModel, whose setters a subclass must
 * supply. Callers get an instance from one of the inflate overloads, or from bind on a view that
 * already exists. Every overload passes this layout id to DataBindingUtil.inflate or
 * ViewDataBinding.bind, using the default binding component when none is given. After creation,
 * setViewModel and setAdapter feed data in, and the getters return the last value set, or null
 * before any set.
 */
package com.galrerel.foursituation.main.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.galrerel.android.sdk.ui.coord.CoordinateView;
import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.module.system.chong.pest.marker.adapter.RecyclerViewAdapter;
import com.galrerel.foursituation.module.system.chong.pest.marker.vm.ChongMarkerViewModel;

public abstract class SqActivityChongqingMarkerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnSave;
    @NonNull
    public final CoordinateView cvCoordinate;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final RecyclerView rvRecyclerView;
    @NonNull
    public final View vSystemStatusBar;
    @NonNull
    public final RelativeLayout vgItem;
    @NonNull
    public final RelativeLayout vgTitleGroup;
    @Bindable
    protected RecyclerViewAdapter mAdapter;
    @Bindable
    protected ChongMarkerViewModel mViewModel;

    /**
     * Stores the views the subclass has already located; _localFieldCount goes to the base class,
     * which sizes its table of observable listeners from it.
     */
    protected SqActivityChongqingMarkerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , ImageView btnSave, CoordinateView cvCoordinate, ImageView ivIcon, RecyclerView rvRecyclerView, View
            vSystemStatusBar, RelativeLayout vgItem, RelativeLayout vgTitleGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.cvCoordinate = cvCoordinate;
        this.ivIcon = ivIcon;
        this.rvRecyclerView = rvRecyclerView;
        this.vSystemStatusBar = vSystemStatusBar;
        this.vgItem = vgItem;
        this.vgTitleGroup = vgTitleGroup;
    }

    /**
     * The concrete binding stores the adapter, marks it as changed and schedules a rebind;
     * getAdapter below only reads the stored field.
     */
    public abstract void setAdapter(@Nullable RecyclerViewAdapter adapter);

    @Nullable
    public RecyclerViewAdapter getAdapter() {
        return mAdapter;
    }

    public abstract void setViewModel(@Nullable ChongMarkerViewModel viewModel);

    @Nullable
    public ChongMarkerViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static SqActivityChongqingMarkerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup
            root, boolean attachToRoot) {
        // Uses the default component, which stays null unless one was installed through
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SqActivityChongqingMarkerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup
            root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (SqActivityChongqingMarkerBinding)DataBindingUtil.<SqActivityChongqingMarkerBinding>inflate(inflater, R.layout.sq_activity_chongqing_marker, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SqActivityChongqingMarkerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SqActivityChongqingMarkerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (SqActivityChongqingMarkerBinding)DataBindingUtil.<SqActivityChongqingMarkerBinding>inflate(inflater, R.layout.sq_activity_chongqing_marker, null, false, bindingComponent);
    }

    public static SqActivityChongqingMarkerBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout, passing the layout id so the binding
        // class for this layout is the one produced.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SqActivityChongqingMarkerBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        return (SqActivityChongqingMarkerBinding)bind(bindingComponent, view, R.layout.sq_activity_chongqing_marker);
    }
}
