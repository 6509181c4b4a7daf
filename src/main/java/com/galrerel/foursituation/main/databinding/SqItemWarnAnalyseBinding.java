/*
 * Typed binding for the sq_item_warn_analyse layout, holding five text view references and a
 * WarnAnalyseItemViewModel slot. The static inflate and bind overloads all delegate to
 * DataBindingUtil with that layout id, filling in the default DataBindingComponent when none is
 * given. How the model's values reach the views is left to the subclass's setViewModel.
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
import android.widget.TextView;

import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.module.system.chong.warn.vm.WarnAnalyseItemViewModel;

public abstract class SqItemWarnAnalyseBinding extends ViewDataBinding {
    /**
     * References are fixed at construction and which views they point to is decided by the
     * subclass's binding array, so a field's name alone does not tell which view receives which
     * model value.
     */
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvValidTime;
    @NonNull
    public final TextView tvWarnDate;

    @Bindable
    protected WarnAnalyseItemViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable listener slots the base class keeps for this
     * binding; the five views arrive already located.
     */
    protected SqItemWarnAnalyseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView tvContent
        , TextView tvDate
        , TextView tvTitle
        , TextView tvValidTime
        , TextView tvWarnDate
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContent = tvContent;
        this.tvDate = tvDate;
        this.tvTitle = tvTitle;
        this.tvValidTime = tvValidTime;
        this.tvWarnDate = tvWarnDate;
    }

    public abstract void setViewModel(@Nullable WarnAnalyseItemViewModel viewModel);

    @Nullable
    public WarnAnalyseItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static SqItemWarnAnalyseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToRoot true adds the new tree to root; false uses root only to supply layout
     * parameters.
     */
    @NonNull
    public static SqItemWarnAnalyseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<SqItemWarnAnalyseBinding>inflate(inflater, R.layout.sq_item_warn_analyse, root, attachToRoot, component);
    }

    @NonNull
    public static SqItemWarnAnalyseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so the caller must add the returned root view to a container
     * itself.
     */
    @NonNull
    public static SqItemWarnAnalyseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<SqItemWarnAnalyseBinding>inflate(inflater, R.layout.sq_item_warn_analyse, null, false, component);
    }

    public static SqItemWarnAnalyseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view tree already inflated from sq_item_warn_analyse instead of inflating one.
     */
    public static SqItemWarnAnalyseBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (SqItemWarnAnalyseBinding)bind(component, view, R.layout.sq_item_warn_analyse);
    }
}
