/*
 * Exposes the status-bar view of the sq_activity_close_account layout and one bindable
 * CloseAccountViewModel, whose setter a subclass supplies. Instances come from the inflate
 * overloads or from bind on an existing view; all of them pass this layout id to
 * DataBindingUtil.inflate or ViewDataBinding.bind, using the default binding component when none
 * is given. getViewModel returns the last value set, or null before any set.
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
import com.galrerel.foursituation.module.setting.close.vm.CloseAccountViewModel;

public abstract class SqActivityCloseAccountBinding extends ViewDataBinding {
    @NonNull
    public final View vSystemStatusBar;
    @Bindable
    protected CloseAccountViewModel mViewModel;

    /**
     * Keeps the status-bar view handed up by the subclass; _localFieldCount sizes the base class's
     * table of observable listeners.
     */
    protected SqActivityCloseAccountBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , View vSystemStatusBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vSystemStatusBar = vSystemStatusBar;
    }

    public abstract void setViewModel(@Nullable CloseAccountViewModel viewModel);

    @Nullable
    public CloseAccountViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static SqActivityCloseAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup
            root, boolean attachToRoot) {
        // Forwards with the default component, so both overloads inflate the same layout and
        // differ only in which component is used.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SqActivityCloseAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup
            root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (SqActivityCloseAccountBinding)DataBindingUtil.<SqActivityCloseAccountBinding>inflate(inflater, R.layout.sq_activity_close_account, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SqActivityCloseAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SqActivityCloseAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes no parent and attachToRoot false, so the caller has to add the returned root view
        // to a hierarchy.
        return (SqActivityCloseAccountBinding)DataBindingUtil.<SqActivityCloseAccountBinding>inflate(inflater, R.layout.sq_activity_close_account, null, false, bindingComponent);
    }

    public static SqActivityCloseAccountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SqActivityCloseAccountBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (SqActivityCloseAccountBinding)bind(bindingComponent, view, R.layout.sq_activity_close_account);
    }
}
