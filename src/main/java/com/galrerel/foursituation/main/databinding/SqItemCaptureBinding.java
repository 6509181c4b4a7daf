/*
 * Declares the binding type for the sq_item_capture layout: it exposes the check box and the
 * marker layout as final fields, holds the CaptureItemViewModel that a subclass binds, and offers
 * static inflate and bind helpers. Each helper that takes no DataBindingComponent falls back to
 * DataBindingUtil.getDefaultComponent(), and each result is cast to this type.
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
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.module.system.shang.capture.vm.CaptureItemViewModel;

public abstract class SqItemCaptureBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox cbCheck;
    @NonNull
    public final RelativeLayout vgItemMarker;
    /**
     * Written only through the subclass's setViewModel; the getter returns it as is, which may be
     * null.
     */
    @Bindable
    protected CaptureItemViewModel mViewModel;

    protected SqItemCaptureBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , CheckBox cbCheck
        , RelativeLayout vgItemMarker
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbCheck = cbCheck;
        this.vgItemMarker = vgItemMarker;
    }
    /**
     * The implementation stores the model, marks it dirty and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable CaptureItemViewModel ViewModel);
    @Nullable
    public CaptureItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static SqItemCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * root supplies the layout parameters; attachToRoot decides whether the inflated view is also
     * added to it.
     */
    @NonNull
    public static SqItemCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (SqItemCaptureBinding)DataBindingUtil.inflate(inflater, R.layout.sq_item_capture, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SqItemCaptureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, so the view is not attached and gets no parent layout parameters.
     */
    @NonNull
    public static SqItemCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (SqItemCaptureBinding)DataBindingUtil.inflate(inflater, R.layout.sq_item_capture, null, false, bindingComponent);
    }
    public static SqItemCaptureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of an sq_item_capture layout for the cast to this type to hold.
     */
    public static SqItemCaptureBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (SqItemCaptureBinding)bind(bindingComponent, view, R.layout.sq_item_capture);
    }
}
