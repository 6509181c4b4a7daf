/*
 * Declares the typed view fields, adapter slot and view-model slot for the weather forecast
 * layout, and gives callers static ways to create the binding. Views with ids arrive through the
 * constructor and stay fixed. The adapter and view model are bindable fields that only a
 * subclass's setters assign. Each inflate or bind factory goes through DataBindingUtil with the
 * sq_fragment_weather_forecast layout and casts the result to this type.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.module.system.zai.weather.vm.WeatherForecastViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public abstract class SqFragmentWeatherForecastBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rvAlarmList;
    @NonNull
    public final RecyclerView rvRecyclerView;
    @NonNull
    public final TextView tvCityName;
    @NonNull
    public final TextView tvTemp;
    @NonNull
    public final TextView tvWeather;
    @NonNull
    public final LinearLayout vgAlarm;
    @NonNull
    public final LinearLayout vgSunriseSunset;
    @NonNull
    public final RelativeLayout vgWeather;
    @NonNull
    public final LinearLayout vgWeatherInfo;
    /**
     * Read through getAdapter; assigned only through the abstract setAdapter, so the subclass can
     * mark it dirty when it changes.
     */
    @Bindable
    protected BindingRecyclerViewAdapter mAdapter;
    /**
     * Read through getViewModel and assigned only by the subclass's setViewModel.
     */
    @Bindable
    protected WeatherForecastViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass will register; the view
     * arguments come from the subclass's mapping of the inflated tree.
     */
    protected SqFragmentWeatherForecastBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvAlarmList
        , RecyclerView rvRecyclerView
        , TextView tvCityName
        , TextView tvTemp
        , TextView tvWeather
        , LinearLayout vgAlarm
        , LinearLayout vgSunriseSunset
        , RelativeLayout vgWeather
        , LinearLayout vgWeatherInfo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvAlarmList = rvAlarmList;
        this.rvRecyclerView = rvRecyclerView;
        this.tvCityName = tvCityName;
        this.tvTemp = tvTemp;
        this.tvWeather = tvWeather;
        this.vgAlarm = vgAlarm;
        this.vgSunriseSunset = vgSunriseSunset;
        this.vgWeather = vgWeather;
        this.vgWeatherInfo = vgWeatherInfo;
    }
    /**
     * Implementations must store the adapter in mAdapter and trigger a rebind; the getter below
     * only returns what was stored.
     */
    public abstract void setAdapter(@Nullable BindingRecyclerViewAdapter Adapter);
    @Nullable
    public BindingRecyclerViewAdapter getAdapter() {
        return mAdapter;
    }
    public abstract void setViewModel(@Nullable WeatherForecastViewModel ViewModel);
    @Nullable
    public WeatherForecastViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default binding component for callers that do not supply one.
     */
    @NonNull
    public static SqFragmentWeatherForecastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SqFragmentWeatherForecastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because the layout id is fixed to sq_fragment_weather_forecast, whose
        // binding is this type.
        return (SqFragmentWeatherForecastBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.sq_fragment_weather_forecast, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SqFragmentWeatherForecastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SqFragmentWeatherForecastBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller must add the root view to
        // a container itself.
        return (SqFragmentWeatherForecastBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.sq_fragment_weather_forecast, null, false, bindingComponent);
    }
    /**
     * For a view that is already inflated; it must be the root of this same layout for the cast to
     * succeed.
     */
    public static SqFragmentWeatherForecastBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SqFragmentWeatherForecastBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to the ViewDataBinding static bind with the fixed layout id and casts the
        // binding it returns.
        return (SqFragmentWeatherForecastBinding)bind(bindingComponent, view, R.layout.sq_fragment_weather_forecast);
    }
}
