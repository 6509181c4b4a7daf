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

import com.ixvitix.farmerlookup.library.widget.ZHSwipeRefreshLayout;
import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.module.setting.vm.WarnInfoReceiveViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * Binding for the layout {@code sq_activity_warn_info_receive}, bound to a
 * {@link WarnInfoReceiveViewModel} and a {@link BindingRecyclerViewAdapter}.
 */
public abstract class SqActivityWarnInfoReceiveBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected BindingRecyclerViewAdapter mAdapter;
    /**
     * Held by the subclass and changed only through setViewModel, which marks the binding dirty.
     */
    @Bindable
    protected WarnInfoReceiveViewModel mViewModel;

    // views
    @NonNull
    public final RecyclerView rvRecyclerView;
    /**
     * Bound from a view that has only an id in the layout, so the generated code never changes it.
     */
    @NonNull
    public final ZHSwipeRefreshLayout srlRefreshLayout;
    @NonNull
    public final View vSystemStatusBar;

    /**
     * Sets the adapter variable.
     *
     * @param adapter Variable to set or {@code null} to clear.
     */
    public abstract void setAdapter(@Nullable BindingRecyclerViewAdapter adapter);

    /**
     * _localFieldCount is the number of observable slots the subclass registers, passed on
     * unchanged to ViewDataBinding.
     */
    protected SqActivityWarnInfoReceiveBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root
            , int _localFieldCount, RecyclerView rvRecyclerView, ZHSwipeRefreshLayout srlRefreshLayout
            , View vSystemStatusBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvRecyclerView = rvRecyclerView;
        this.srlRefreshLayout = srlRefreshLayout;
        this.vSystemStatusBar = vSystemStatusBar;
    }

    /**
     * Returns the last value given to setAdapter, or null if none was set.
     */
    @Nullable
    public BindingRecyclerViewAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Sets the viewModel variable.
     *
     * @param viewModel Variable to set or {@code null} to clear.
     */
    public abstract void setViewModel(@Nullable WarnInfoReceiveViewModel viewModel);

    @Nullable
    public WarnInfoReceiveViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflate the view with the default binding component.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @return The binding of the inflated view.
     */
    @NonNull
    public static SqActivityWarnInfoReceiveBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's default component, so any custom adapters set there apply.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate the view.
     *
     * @param inflater  The LayoutInflater used to inflate the view.
     * @param container The parent view group.
     * @param attach    {@code true} to attach the view to {@code container}.
     * @return The binding of the inflated view.
     */
    @NonNull
    public static SqActivityWarnInfoReceiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attach) {
        return inflate(inflater, container, attach, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate the view.
     *
     * @param inflater         The LayoutInflater used to inflate the view.
     * @param container        The parent view group.
     * @param attach           {@code true} to attach the view to {@code container}.
     * @param bindingComponent Binding component to be used for this inflation.
     * @return The binding of the inflated view.
     */
    @NonNull
    public static SqActivityWarnInfoReceiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attach, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only because R.layout.sq_activity_warn_info_receive produces this binding
        // type.
        return (SqActivityWarnInfoReceiveBinding) DataBindingUtil.inflate(inflater, R.layout.sq_activity_warn_info_receive, container, attach, bindingComponent);
    }

    /**
     * Inflate the view without a parent.
     *
     * @param inflater         The LayoutInflater used to inflate the view.
     * @param bindingComponent Binding component to be used for this inflation.
     * @return The binding of the inflated view.
     */
    @NonNull
    public static SqActivityWarnInfoReceiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent, so the root's layout params are not resolved against a container.
        return (SqActivityWarnInfoReceiveBinding) DataBindingUtil.inflate(inflater, R.layout.sq_activity_warn_info_receive, null, false, bindingComponent);
    }

    /**
     * Bind an existing view with the default binding component.
     *
     * @param view The view to bind.
     * @return The binding of the view.
     */
    public static SqActivityWarnInfoReceiveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind an existing view.
     *
     * @param view             The view to bind.
     * @param bindingComponent Binding component to be used for this binding.
     * @return The binding of the view.
     */
    public static SqActivityWarnInfoReceiveBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must have been inflated from sq_activity_warn_info_receive, or the cast to this
        // binding type does not hold.
        return (SqActivityWarnInfoReceiveBinding) bind(bindingComponent, view, R.layout.sq_activity_warn_info_receive);
    }
}
