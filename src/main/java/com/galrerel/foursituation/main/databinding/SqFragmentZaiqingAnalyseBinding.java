/*
 * Declares the typed binding for the zaiqing analysis layout. It has twelve public final views
 * taken from the layout by id, and two bindable slots: a BindingRecyclerViewAdapter and a
 * ZaiQingAnalyseViewModel. A subclass implements the setters, while the getters here return the
 * stored fields. The static inflate overloads and the bind overloads hand the
 * sq_fragment_zaiqing_analyse layout id to DataBindingUtil, which builds the concrete subclass.
 * Overloads without a component use DataBindingUtil's default component.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.module.system.zai.analyse.vm.ZaiQingAnalyseViewModel;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public abstract class SqFragmentZaiqingAnalyseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCalendar;
    @NonNull
    public final ImageView ivDataViewIcon;
    @NonNull
    public final ImageView ivDataViewIcon2;
    @NonNull
    public final ImageView ivWarnIcon;
    @NonNull
    public final RecyclerView rvRecyclerView;
    @NonNull
    public final TextView tvCalendar;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvNoWarn;
    @NonNull
    public final TextView tvWarnContent;
    @NonNull
    public final TextView tvWarnMsg;
    @NonNull
    public final LinearLayout vgContent;
    @NonNull
    public final LinearLayout vgNoData;

    @Bindable
    protected BindingRecyclerViewAdapter mAdapter;
    /**
     * Null until setViewModel runs. getViewModel returns it unchanged.
     */
    @Bindable
    protected ZaiQingAnalyseViewModel mViewModel;

    /**
     * The view arguments arrive in declaration order and are stored without checks.
     * _localFieldCount goes to the base class as the number of observed fields.
     */
    protected SqFragmentZaiqingAnalyseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView ivCalendar
        , ImageView ivDataViewIcon
        , ImageView ivDataViewIcon2
        , ImageView ivWarnIcon
        , RecyclerView rvRecyclerView
        , TextView tvCalendar
        , TextView tvDate
        , TextView tvNoWarn
        , TextView tvWarnContent
        , TextView tvWarnMsg
        , LinearLayout vgContent
        , LinearLayout vgNoData
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCalendar = ivCalendar;
        this.ivDataViewIcon = ivDataViewIcon;
        this.ivDataViewIcon2 = ivDataViewIcon2;
        this.ivWarnIcon = ivWarnIcon;
        this.rvRecyclerView = rvRecyclerView;
        this.tvCalendar = tvCalendar;
        this.tvDate = tvDate;
        this.tvNoWarn = tvNoWarn;
        this.tvWarnContent = tvWarnContent;
        this.tvWarnMsg = tvWarnMsg;
        this.vgContent = vgContent;
        this.vgNoData = vgNoData;
    }

    /**
     * Left abstract so the concrete class can flag and rebind the views that depend on the
     * adapter.
     */
    public abstract void setAdapter(@Nullable BindingRecyclerViewAdapter adapter);

    @Nullable
    public BindingRecyclerViewAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * The concrete class owns the dirty-bit handling for a new view model.
     */
    public abstract void setViewModel(@Nullable ZaiQingAnalyseViewModel viewModel);

    @Nullable
    public ZaiQingAnalyseViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static SqFragmentZaiqingAnalyseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SqFragmentZaiqingAnalyseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot true, the inflated tree is added to root. The generic type fixes the
        // return for this layout id.
        return DataBindingUtil.<SqFragmentZaiqingAnalyseBinding>inflate(inflater, R.layout.sq_fragment_zaiqing_analyse, root, attachToRoot, component);
    }

    @NonNull
    public static SqFragmentZaiqingAnalyseBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless form with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SqFragmentZaiqingAnalyseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Passing a null parent and false means no layout params come from a container, and the
        // caller must attach the root.
        return DataBindingUtil.<SqFragmentZaiqingAnalyseBinding>inflate(inflater, R.layout.sq_fragment_zaiqing_analyse, null, false, component);
    }

    public static SqFragmentZaiqingAnalyseBinding bind(@NonNull View view) {
        // Binds with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SqFragmentZaiqingAnalyseBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The base bind returns a ViewDataBinding, so the cast restores this type. The view should
        // come from this layout.
        return (SqFragmentZaiqingAnalyseBinding)bind(component, view, R.layout.sq_fragment_zaiqing_analyse);
    }
}
