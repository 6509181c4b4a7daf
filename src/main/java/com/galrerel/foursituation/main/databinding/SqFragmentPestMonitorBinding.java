/*
 * Declares the binding type for sq_fragment_pest_monitor: it exposes the RecyclerView and holds
 * the adapter and view model variables, whose setters subclasses implement. The static inflate and
 * bind methods create instances through DataBindingUtil, using the default binding component when
 * none is given.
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

import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.module.system.chong.pest.adapter.RecyclerViewAdapter;
import com.galrerel.foursituation.module.system.chong.pest.vm.PestMonitorViewModel;

public abstract class SqFragmentPestMonitorBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvRecyclerView;
    @Bindable
    protected RecyclerViewAdapter mAdapter;
    @Bindable
    protected PestMonitorViewModel mViewModel;
    /**
     * _localFieldCount tells the base class how many observable slots to allocate for listener
     * registration.
     */
    protected SqFragmentPestMonitorBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvRecyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvRecyclerView = rvRecyclerView;
    }
    /**
     * Implementations store the adapter, mark it dirty and request a rebind.
     */
    public abstract void setAdapter(@Nullable RecyclerViewAdapter Adapter);
    @Nullable
    public RecyclerViewAdapter getAdapter() {
        return mAdapter;
    }
    public abstract void setViewModel(@Nullable PestMonitorViewModel ViewModel);
    @Nullable
    public PestMonitorViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Inflates with root and attachToRoot passed through, using the default binding component.
     */
    @NonNull
    public static SqFragmentPestMonitorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SqFragmentPestMonitorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<SqFragmentPestMonitorBinding>inflate(inflater, R.layout.sq_fragment_pest_monitor, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SqFragmentPestMonitorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and attachToRoot false, so the caller must add the returned root
     * view itself.
     */
    @NonNull
    public static SqFragmentPestMonitorBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<SqFragmentPestMonitorBinding>inflate(inflater, R.layout.sq_fragment_pest_monitor, null, false, bindingComponent);
    }
    public static SqFragmentPestMonitorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds an already inflated view and casts the result to this type.
     */
    public static SqFragmentPestMonitorBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (SqFragmentPestMonitorBinding)bind(bindingComponent, view, R.layout.sq_fragment_pest_monitor);
    }
}
