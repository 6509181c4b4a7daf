/*
 * Abstract binding for the sq_activity_chongqing_detail layout. It exposes the coordinate view,
 * recycler view and status-bar view, and holds the ChongDetailViewModel that a subclass binds. Its
 * static inflate and bind factories all go through DataBindingUtil: those without a component
 * argument use the default component, and those without a parent inflate with a null root and do
 * not attach.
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

import com.galrerel.android.sdk.ui.coord.CoordinateView;
import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.module.system.chong.pest.detail.vm.ChongDetailViewModel;

public abstract class SqActivityChongqingDetailBinding extends ViewDataBinding {
    @NonNull
    public final CoordinateView cvCoordinate;
    @NonNull
    public final RecyclerView rvRecyclerView;
    @NonNull
    public final View vSystemStatusBar;

    @Bindable
    protected ChongDetailViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable fields the subclass will register; the three
     * views are the id-located ones the subclass passes up.
     */
    protected SqActivityChongqingDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , CoordinateView cvCoordinate
        , RecyclerView rvRecyclerView
        , View vSystemStatusBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvCoordinate = cvCoordinate;
        this.rvRecyclerView = rvRecyclerView;
        this.vSystemStatusBar = vSystemStatusBar;
    }

    /**
     * The subclass stores the model and marks it dirty; this class only keeps the field.
     */
    public abstract void setViewModel(@Nullable ChongDetailViewModel viewModel);

    @Nullable
    public ChongDetailViewModel getViewModel() {
        // Returns whatever the last setViewModel stored, which is null before any call.
        return mViewModel;
    }

    @NonNull
    public static SqActivityChongqingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SqActivityChongqingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The layout resource decides which binding DataBindingUtil builds; the type argument only
        // types the result.
        return DataBindingUtil.<SqActivityChongqingDetailBinding>inflate(inflater, R.layout.sq_activity_chongqing_detail, root, attachToRoot, component);
    }

    @NonNull
    public static SqActivityChongqingDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SqActivityChongqingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // With no parent, the new views are inflated unattached and the caller must add the root
        // itself.
        return DataBindingUtil.<SqActivityChongqingDetailBinding>inflate(inflater, R.layout.sq_activity_chongqing_detail, null, false, component);
    }

    public static SqActivityChongqingDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SqActivityChongqingDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast holds only when view is the root of an inflated sq_activity_chongqing_detail
        // layout.
        return (SqActivityChongqingDetailBinding)bind(component, view, R.layout.sq_activity_chongqing_detail);
    }
}
