/*
 * Declares the typed binding for the sq_item_warn_analyse_setting layout, which holds one
 * WarnAnalyseSettingItemViewModel and offers static factories that either inflate the layout or
 * attach to a view already inflated from it. Each factory without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its overload. Those overloads hand the layout id to
 * DataBindingUtil.inflate or ViewDataBinding.bind, which return the concrete binding for that
 * layout. setViewModel stays abstract so the implementation can mark its views dirty whenever the
 * view model is replaced.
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
import com.galrerel.foursituation.module.system.chong.warn.setting.vm.WarnAnalyseSettingItemViewModel;

public abstract class SqItemWarnAnalyseSettingBinding extends ViewDataBinding {
    /**
     * Read by getViewModel and by the binding pass; in the shown code it is assigned only by
     * setViewModel, which also sets the matching dirty bit.
     */
    @Bindable
    protected WarnAnalyseSettingItemViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the implementation can register listeners
     * in; the implementation passes 6.
     */
    protected SqItemWarnAnalyseSettingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable WarnAnalyseSettingItemViewModel viewModel);

    @Nullable
    public WarnAnalyseSettingItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static SqItemWarnAnalyseSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the caller must add the
     * returned root view itself.
     */
    @NonNull
    public static SqItemWarnAnalyseSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<SqItemWarnAnalyseSettingBinding>inflate(inflater, R.layout.sq_item_warn_analyse_setting, root, attachToRoot, component);
    }

    @NonNull
    public static SqItemWarnAnalyseSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the layout root gets no parent layout parameters until it is
     * added to a container.
     */
    @NonNull
    public static SqItemWarnAnalyseSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<SqItemWarnAnalyseSettingBinding>inflate(inflater, R.layout.sq_item_warn_analyse_setting, null, false, component);
    }

    public static SqItemWarnAnalyseSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Looks the binding up by this layout id, so the view must come from
     * sq_item_warn_analyse_setting.
     */
    public static SqItemWarnAnalyseSettingBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (SqItemWarnAnalyseSettingBinding)bind(component, view, R.layout.sq_item_warn_analyse_setting);
    }
}
