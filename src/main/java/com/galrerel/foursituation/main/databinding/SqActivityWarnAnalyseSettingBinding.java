/*
 * Abstract binding for the sq_activity_warn_analyse_setting layout. It exposes the layout's
 * RecyclerView, ZHSwipeRefreshLayout and status-bar View as public final fields and carries two
 * bindable variables: an adapter and a WarnAnalyseSettingViewModel. A concrete subclass passes the
 * located views into the constructor and implements both setters, while the getters only return
 * the stored fields. The static inflate and bind overloads all route through DataBindingUtil with
 * this layout id, filling in the default component when none is given.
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
import com.galrerel.foursituation.module.system.chong.warn.setting.vm.WarnAnalyseSettingViewModel;
import com.ixvitix.farmerlookup.library.widget.ZHSwipeRefreshLayout;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * The view fields are fixed at construction and never reassigned.
 */
public abstract class SqActivityWarnAnalyseSettingBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvRecyclerView;
    @NonNull
    public final ZHSwipeRefreshLayout srlRefreshLayout;
    @NonNull
    public final View vSystemStatusBar;

    /**
     * Null until a subclass's setAdapter stores a value; getAdapter returns whatever was last
     * stored.
     */
    @Bindable
    protected BindingRecyclerViewAdapter mAdapter;
    @Bindable
    protected WarnAnalyseSettingViewModel mViewModel;

    /**
     * The views arrive already located by the subclass; after the superclass sets up the root and
     * local field count, this constructor only stores them.
     */
    protected SqActivityWarnAnalyseSettingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvRecyclerView
        , ZHSwipeRefreshLayout srlRefreshLayout
        , View vSystemStatusBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvRecyclerView = rvRecyclerView;
        this.srlRefreshLayout = srlRefreshLayout;
        this.vSystemStatusBar = vSystemStatusBar;
    }

    public abstract void setAdapter(@Nullable BindingRecyclerViewAdapter adapter);

    @Nullable
    public BindingRecyclerViewAdapter getAdapter() {
        return mAdapter;
    }

    public abstract void setViewModel(@Nullable WarnAnalyseSettingViewModel viewModel);

    @Nullable
    public WarnAnalyseSettingViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static SqActivityWarnAnalyseSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SqActivityWarnAnalyseSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The type argument lets the result be returned without an explicit cast.
        return DataBindingUtil.<SqActivityWarnAnalyseSettingBinding>inflate(inflater, R.layout.sq_activity_warn_analyse_setting, root, attachToRoot, component);
    }

    @NonNull
    public static SqActivityWarnAnalyseSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SqActivityWarnAnalyseSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // A null parent with attachToRoot false yields a hierarchy not added to any ViewGroup.
        return DataBindingUtil.<SqActivityWarnAnalyseSettingBinding>inflate(inflater, R.layout.sq_activity_warn_analyse_setting, null, false, component);
    }

    public static SqActivityWarnAnalyseSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SqActivityWarnAnalyseSettingBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must be the root of this layout for the cast to succeed.
        return (SqActivityWarnAnalyseSettingBinding)bind(component, view, R.layout.sq_activity_warn_analyse_setting);
    }
}
