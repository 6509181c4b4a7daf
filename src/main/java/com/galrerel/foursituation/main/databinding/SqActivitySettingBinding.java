/*
 * Gives typed access to the sq_activity_setting layout and holds its SettingViewModel variable.
 * The inflate overloads build the view tree through DataBindingUtil, and the bind overloads wrap a
 * view that was already inflated; when no component is passed, both use DataBindingUtil's default
 * component. SqActivitySettingBindingImpl supplies setViewModel, which fills mViewModel for
 * getViewModel.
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
import com.galrerel.foursituation.module.setting.vm.SettingViewModel;

/**
 * Binding for the sq_activity_setting layout; only the status bar view has an id.
 */
public abstract class SqActivitySettingBinding extends ViewDataBinding {
    @NonNull
    public final View vSystemStatusBar;

    @Bindable
    protected SettingViewModel mViewModel;

    /**
     * SqActivitySettingBindingImpl passes 0 for _localFieldCount, because this layout binds no
     * observable fields.
     */
    protected SqActivitySettingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , View vSystemStatusBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vSystemStatusBar = vSystemStatusBar;
    }

    public abstract void setViewModel(@Nullable SettingViewModel viewModel);

    @Nullable
    public SettingViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static SqActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SqActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent component) {
        // The call is typed to ViewDataBinding and cast back; the layout id decides which binding
        // class DataBindingUtil creates.
        return (SqActivitySettingBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.sq_activity_setting, root, attachToRoot, component);
    }

    @NonNull
    public static SqActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SqActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // With no parent and no attach, the returned root carries no layout params from a
        // container.
        return (SqActivitySettingBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.sq_activity_setting, null, false, component);
    }

    public static SqActivitySettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SqActivitySettingBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must be the root of an sq_activity_setting tree for the cast to this type to
        // hold.
        return (SqActivitySettingBinding)bind(component, view, R.layout.sq_activity_setting);
    }
}
