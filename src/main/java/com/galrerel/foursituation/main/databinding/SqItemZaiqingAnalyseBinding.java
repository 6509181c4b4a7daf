/*
 * Declares the binding type for the sq_item_zaiqing_analyse layout. Five TextViews are exposed as
 * public fields, and the ZaiQingAnalyseItemViewModel being shown is held for the subclass to
 * render. The inflate overloads inflate that layout through DataBindingUtil, under a given parent
 * or detached. The bind overloads wrap an existing view. Overloads without a component use
 * DataBindingUtil's default component.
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
import com.galrerel.foursituation.module.system.zai.analyse.vm.ZaiQingAnalyseItemViewModel;

public abstract class SqItemZaiqingAnalyseBinding extends ViewDataBinding {
    /**
     * The five TextViews are final and set once by the constructor. In the concrete binding, only
     * tvTitle and tvWarnDate are written from the model; tvContent, tvDate and tvValidTime are
     * only exposed to callers.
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
    protected ZaiQingAnalyseItemViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass listens to; the views follow
     * in the order the subclass passes them from its bindings array.
     */
    protected SqItemZaiqingAnalyseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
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

    public abstract void setViewModel(@Nullable ZaiQingAnalyseItemViewModel viewModel);

    @Nullable
    public ZaiQingAnalyseItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static SqItemZaiqingAnalyseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SqItemZaiqingAnalyseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<SqItemZaiqingAnalyseBinding>inflate(inflater, R.layout.sq_item_zaiqing_analyse, root, attachToRoot, component);
    }

    @NonNull
    public static SqItemZaiqingAnalyseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SqItemZaiqingAnalyseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // A null parent with attachToRoot false yields a detached root that the caller must add to
        // a container.
        return DataBindingUtil.<SqItemZaiqingAnalyseBinding>inflate(inflater, R.layout.sq_item_zaiqing_analyse, null, false, component);
    }

    public static SqItemZaiqingAnalyseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SqItemZaiqingAnalyseBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The base bind resolves the binding for this view by layout id; the cast depends on that
        // id giving this type.
        return (SqItemZaiqingAnalyseBinding)bind(component, view, R.layout.sq_item_zaiqing_analyse);
    }
}
