/*
 * Declares the binding type for the sq_fragment_miaoqing_analyse layout: final references to its
 * views that have ids, bindable adapter and MiaoQingAnalyseViewModel slots, and static factories
 * that inflate or attach the layout. Storing the variables and scheduling rebinds is left to a
 * concrete subclass through the two abstract setters, while the getters return the last stored
 * values. Each factory overload without a DataBindingComponent falls back to
 * DataBindingUtil.getDefaultComponent().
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
import com.galrerel.foursituation.module.system.miao.analyse.vm.MiaoQingAnalyseViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public abstract class SqFragmentMiaoqingAnalyseBinding extends ViewDataBinding {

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
    @Bindable
    protected MiaoQingAnalyseViewModel mViewModel;
    /**
     * The subclass constructor finds the views and passes them in; _localFieldCount tells the
     * superclass how many observable fields the subclass may register.
     */
    protected SqFragmentMiaoqingAnalyseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        ImageView ivCalendar, ImageView ivDataViewIcon, ImageView ivDataViewIcon2, ImageView ivWarnIcon,
        RecyclerView rvRecyclerView, TextView tvCalendar, TextView tvDate, TextView tvNoWarn, TextView tvWarnContent,
        TextView tvWarnMsg, LinearLayout vgContent, LinearLayout vgNoData) {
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
     * A subclass implementation stores the adapter in mAdapter and requests a rebind so the list
     * picks it up.
     */
    public abstract void setAdapter(@Nullable BindingRecyclerViewAdapter Adapter);

    @Nullable
    public BindingRecyclerViewAdapter getAdapter() {
        return mAdapter;
    }

    public abstract void setViewModel(@Nullable MiaoQingAnalyseViewModel ViewModel);

    @Nullable
    public MiaoQingAnalyseViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * attachToRoot decides whether the inflated layout is added to root or only takes root's
     * layout parameters.
     */
    @NonNull
    public static SqFragmentMiaoqingAnalyseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SqFragmentMiaoqingAnalyseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<SqFragmentMiaoqingAnalyseBinding>inflate(inflater, R.layout.sq_fragment_miaoqing_analyse, root, attachToRoot, component);
    }

    @NonNull
    public static SqFragmentMiaoqingAnalyseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and attachToRoot false, so the returned root view is not attached
     * anywhere.
     */
    @NonNull
    public static SqFragmentMiaoqingAnalyseBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent component) {
        return DataBindingUtil.<SqFragmentMiaoqingAnalyseBinding>inflate(inflater, R.layout.sq_fragment_miaoqing_analyse, null, false, component);
    }

    public static SqFragmentMiaoqingAnalyseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Attaches a binding to a view already inflated from R.layout.sq_fragment_miaoqing_analyse;
     * the cast assumes the view comes from that layout.
     */
    public static SqFragmentMiaoqingAnalyseBinding bind(@NonNull View view,
        @Nullable DataBindingComponent component) {
        return (SqFragmentMiaoqingAnalyseBinding)bind(component, view, R.layout.sq_fragment_miaoqing_analyse);
    }
}
