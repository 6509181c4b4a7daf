/*
 * Declares the binding type for the sq_item_weather_hourly layout. It holds the
 * WeatherHourlyItemViewModel currently shown and gives static factories that return a concrete
 * binding. The inflate overloads inflate that layout through DataBindingUtil, under a caller-given
 * parent or detached. The bind overloads wrap a view that already exists. Every overload without a
 * component argument uses DataBindingUtil's default component, and storing the model and
 * refreshing views is left to the subclass's setViewModel.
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
import com.galrerel.foursituation.module.system.zai.weather.vm.WeatherHourlyItemViewModel;

public abstract class SqItemWeatherHourlyBinding extends ViewDataBinding {
    @Bindable
    protected WeatherHourlyItemViewModel mViewModel;

    protected SqItemWeatherHourlyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable WeatherHourlyItemViewModel viewModel);

    @Nullable
    public WeatherHourlyItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static SqItemWeatherHourlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SqItemWeatherHourlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<SqItemWeatherHourlyBinding>inflate(inflater, R.layout.sq_item_weather_hourly, root, attachToRoot, component);
    }

    @NonNull
    public static SqItemWeatherHourlyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SqItemWeatherHourlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // With a null parent and attachToRoot false the returned root has no parent; the caller
        // must attach getRoot() where it belongs.
        return DataBindingUtil.<SqItemWeatherHourlyBinding>inflate(inflater, R.layout.sq_item_weather_hourly, null, false, component);
    }

    public static SqItemWeatherHourlyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SqItemWeatherHourlyBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The base bind finds or creates the binding for this view by layout id; the cast depends
        // on that id giving this type.
        return (SqItemWeatherHourlyBinding)bind(component, view, R.layout.sq_item_weather_hourly);
    }
}
