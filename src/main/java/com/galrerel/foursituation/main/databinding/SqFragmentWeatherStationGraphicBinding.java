/*
 * Declares the typed binding for the sq_fragment_weather_station_graphic layout: a center view and
 * left and right LinearLayouts as final fields, plus a WeatherStationGraphicViewModel variable.
 * The static inflate and bind methods pass the layout id to DataBindingUtil or the inherited bind.
 * Because the class is abstract, what they return is a subclass instance that supplies
 * setViewModel.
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
import android.widget.LinearLayout;

import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.module.system.shang.analyse.graphic.vm.WeatherStationGraphicViewModel;

public abstract class SqFragmentWeatherStationGraphicBinding extends ViewDataBinding {
    // fields
    @NonNull
    public final View vCenterView;
    @NonNull
    public final LinearLayout vgLeftGroup;
    @NonNull
    public final LinearLayout vgRightGroup;
    // variables
    @Bindable
    protected WeatherStationGraphicViewModel mViewModel;

    /**
     * localFieldCount goes to ViewDataBinding and sizes the slots the subclass can use for
     * observable registrations.
     */
    protected SqFragmentWeatherStationGraphicBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, View vCenterView, LinearLayout vgLeftGroup, LinearLayout vgRightGroup) {
        super(bindingComponent, root, localFieldCount);
        this.vCenterView = vCenterView;
        this.vgLeftGroup = vgLeftGroup;
        this.vgRightGroup = vgRightGroup;
    }
    /**
     * Implemented by the concrete binding; getViewModel only returns what that implementation
     * keeps in mViewModel.
     */
    public abstract void setViewModel(@Nullable WeatherStationGraphicViewModel ViewModel);
    @Nullable
    public WeatherStationGraphicViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static SqFragmentWeatherStationGraphicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component fall back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SqFragmentWeatherStationGraphicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (SqFragmentWeatherStationGraphicBinding)DataBindingUtil.inflate(inflater, R.layout.sq_fragment_weather_station_graphic, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SqFragmentWeatherStationGraphicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SqFragmentWeatherStationGraphicBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() to a
        // view hierarchy.
        return (SqFragmentWeatherStationGraphicBinding)DataBindingUtil.inflate(inflater, R.layout.sq_fragment_weather_station_graphic, null, false, bindingComponent);
    }
    public static SqFragmentWeatherStationGraphicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SqFragmentWeatherStationGraphicBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Builds a binding over an already inflated view, using this layout's id.
        return (SqFragmentWeatherStationGraphicBinding)bind(bindingComponent, view, R.layout.sq_fragment_weather_station_graphic);
    }
}
