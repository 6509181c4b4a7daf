/*
 * Declares the binding type for the sq_item_weather_future layout. It holds the
 * WeatherFutureItemViewModel currently shown and gives static factories that return a concrete
 * binding. The inflate overloads inflate that layout through DataBindingUtil, either under a
 * caller-given parent or detached. The bind overloads wrap a view that already exists. Every
 * overload without a component argument passes DataBindingUtil's default component, and the
 * subclass's setViewModel stores the model and refreshes the views.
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
import com.galrerel.foursituation.module.system.zai.weather.vm.WeatherFutureItemViewModel;

public abstract class SqItemWeatherFutureBinding extends ViewDataBinding {
    @Bindable
    protected WeatherFutureItemViewModel mViewModel;

    protected SqItemWeatherFutureBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable WeatherFutureItemViewModel viewModel);

    @Nullable
    public WeatherFutureItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static SqItemWeatherFutureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SqItemWeatherFutureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<SqItemWeatherFutureBinding>inflate(inflater, R.layout.sq_item_weather_future, root, attachToRoot, component);
    }

    @NonNull
    public static SqItemWeatherFutureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SqItemWeatherFutureBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // A null parent with attachToRoot false gives a root with no parent, so the caller must
        // add getRoot() to a container itself.
        return DataBindingUtil.<SqItemWeatherFutureBinding>inflate(inflater, R.layout.sq_item_weather_future, null, false, component);
    }

    public static SqItemWeatherFutureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SqItemWeatherFutureBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The base bind resolves the binding for this view by layout id; the cast relies on that
        // id producing this type.
        return (SqItemWeatherFutureBinding)bind(component, view, R.layout.sq_item_weather_future);
    }
}
