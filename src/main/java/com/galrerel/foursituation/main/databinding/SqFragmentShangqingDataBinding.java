/*
 * Abstract binding for the sq_fragment_shangqing_data layout that exposes its RecyclerView and
 * holds a ShangQingDataViewModel variable. The subclass supplies the located RecyclerView to the
 * constructor and implements setViewModel. The static inflate and bind overloads resolve to
 * DataBindingUtil calls with this layout id, using the default component when none is passed.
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
import com.galrerel.foursituation.module.system.shang.data.vm.ShangQingDataViewModel;

public abstract class SqFragmentShangqingDataBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor from the view the subclass located.
     */
    @NonNull
    public final RecyclerView rvRecyclerView;

    /**
     * Written by the subclass setter and returned as-is by getViewModel.
     */
    @Bindable
    protected ShangQingDataViewModel mViewModel;

    protected SqFragmentShangqingDataBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvRecyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvRecyclerView = rvRecyclerView;
    }

    public abstract void setViewModel(@Nullable ShangQingDataViewModel viewModel);

    @Nullable
    public ShangQingDataViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static SqFragmentShangqingDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SqFragmentShangqingDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // attachToRoot decides whether the inflated root is added to the given parent.
        return DataBindingUtil.<SqFragmentShangqingDataBinding>inflate(inflater, R.layout.sq_fragment_shangqing_data, root, attachToRoot, component);
    }

    @NonNull
    public static SqFragmentShangqingDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SqFragmentShangqingDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // A null parent with attachToRoot false returns a detached hierarchy.
        return DataBindingUtil.<SqFragmentShangqingDataBinding>inflate(inflater, R.layout.sq_fragment_shangqing_data, null, false, component);
    }

    public static SqFragmentShangqingDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SqFragmentShangqingDataBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must be the root of this layout for the cast to hold.
        return (SqFragmentShangqingDataBinding)bind(component, view, R.layout.sq_fragment_shangqing_data);
    }
}
