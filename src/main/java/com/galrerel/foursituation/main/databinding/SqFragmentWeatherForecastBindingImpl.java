/*
 * Binds the weather forecast layout to a WeatherForecastViewModel and an optional shared
 * RecyclerView adapter, keeping text views, an alarm icon and two RecyclerViews in step with the
 * model's observable fields and lists. Each observable and each setter owns one bit in
 * mDirtyFlags. Change callbacks and setters only set bits and request a rebind. executeBindings
 * later takes a snapshot of the bits, re-reads just the affected values and pushes them into the
 * views. The updateRegistration calls in executeBindings are what route later changes back through
 * onFieldChange, so a model's fields are watched only after a binding pass has run with that model
 * set.
 */
package com.galrerel.foursituation.main.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.galrerel.foursituation.main.BR;
import com.galrerel.foursituation.main.R;

/**
 * Nine views come from the superclass constructor arguments and the twelve views below are held
 * privately; every one is pulled from a fixed slot of the bindings array, so slot numbers and
 * casts must stay in line with the layout.
 */
public class SqFragmentWeatherForecastBindingImpl extends SqFragmentWeatherForecastBinding {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings has no nested bindings
     * to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of four layout groups that no expression binds to slots 17–20 of the bindings
     * array, so mapBindings still stores them and the constructor can hand them to the superclass.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vg_weather, 17);
        sViewsWithIds.put(R.id.vg_sunrise_sunset, 18);
        sViewsWithIds.put(R.id.vg_weather_info, 19);
        sViewsWithIds.put(R.id.vg_alarm, 20);
    }
    /**
     * Bit layout: 0x1 through 0x8000 track the sixteen observables in the order of their local
     * field ids 0–15, 0x10000 the adapter, 0x20000 the view model and 0x40000 a full invalidation;
     * the mask 0x7ffff covers all nineteen bits. The starting value -1L has every bit set until
     * the constructor's invalidateAll replaces it with 0x40000.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.support.v4.widget.NestedScrollView svRoot;
    @NonNull
    private final android.widget.TextView tvWindPower;
    @NonNull
    private final android.widget.TextView tvWindDirection;
    @NonNull
    private final android.widget.TextView tvHumidity;
    @NonNull
    private final android.widget.TextView tvAirPressure;
    @NonNull
    private final android.widget.ImageView ivAlarmIcon;
    @NonNull
    private final com.galrerel.android.base.ui.view.MarqueeTextView tvAlarmContent;
    @NonNull
    private final android.widget.TextView tvTempLimit;
    @NonNull
    private final android.widget.TextView tvSunrise;
    @NonNull
    private final android.widget.TextView tvSunset;
    @NonNull
    private final android.widget.TextView tvAirQualityNumber;
    @NonNull
    private final android.widget.TextView tvAirQuality;

    /**
     * mapBindings walks the root and fills a 21-slot array (indices 0–20). Slot 0 holds the root
     * NestedScrollView, slots 1–16 hold views used in expressions, and slots 17–20 hold the
     * id-only groups listed in sViewsWithIds.
     */
    public SqFragmentWeatherForecastBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private SqFragmentWeatherForecastBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 16 is the number of local field ids this binding can watch through updateRegistration,
        // matching cases 0–15 in onFieldChange.
        super(bindingComponent, root, 16
            , (android.support.v7.widget.RecyclerView) bindings[16]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[19]
            );
        // Each view's tag is cleared after it has been placed in its field, since mapBindings has
        // already used the tags to locate the views.
        this.svRoot = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.svRoot.setTag(null);
        this.tvWindPower = (android.widget.TextView) bindings[10];
        this.tvWindPower.setTag(null);
        this.tvWindDirection = (android.widget.TextView) bindings[11];
        this.tvWindDirection.setTag(null);
        this.tvHumidity = (android.widget.TextView) bindings[12];
        this.tvHumidity.setTag(null);
        this.tvAirPressure = (android.widget.TextView) bindings[13];
        this.tvAirPressure.setTag(null);
        this.ivAlarmIcon = (android.widget.ImageView) bindings[14];
        this.ivAlarmIcon.setTag(null);
        this.tvAlarmContent = (com.galrerel.android.base.ui.view.MarqueeTextView) bindings[15];
        this.tvAlarmContent.setTag(null);
        this.tvTempLimit = (android.widget.TextView) bindings[4];
        this.tvTempLimit.setTag(null);
        this.tvSunrise = (android.widget.TextView) bindings[6];
        this.tvSunrise.setTag(null);
        this.tvSunset = (android.widget.TextView) bindings[7];
        this.tvSunset.setTag(null);
        this.tvAirQualityNumber = (android.widget.TextView) bindings[8];
        this.tvAirQualityNumber.setTag(null);
        this.tvAirQuality = (android.widget.TextView) bindings[9];
        this.tvAirQuality.setTag(null);
        this.rvAlarmList.setTag(null);
        this.rvRecyclerView.setTag(null);
        this.tvCityName.setTag(null);
        this.tvTemp.setTag(null);
        this.tvWeather.setTag(null);
        // Links the root view back to this binding object.
        setRootTag(root);
        // Schedules the first full pass. Without it, the layout managers would never be set,
        // because only the 0x40000 bit triggers that block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so pending field bits are dropped. Nothing is lost, because
        // every view block's mask includes 0x40000 and all values are re-read anyway.
        synchronized(this) {
                mDirtyFlags = 0x40000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids other than adapter and viewModel, so a caller setting variables by
        // BR id can tell this layout does not declare them.
        boolean variableSet = true;
        if (BR.adapter == variableId) {
            setAdapter((me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.galrerel.foursituation.module.system.zai.weather.vm.WeatherForecastViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10000 appears only in masks 0x70020 and 0x70200, so a new adapter re-runs just the two
     * RecyclerView setAdapter calls and leaves the text views untouched. The same adapter value is
     * passed to both lists.
     */
    public void setAdapter(@Nullable me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    /**
     * Bit 0x20000 is part of every per-value mask, so the next pass re-reads all sixteen values.
     * Each updateRegistration then moves its listener from the old model's observable to the new
     * one, or drops it when the model is null. The layout-manager block is not re-run.
     */
    public void setViewModel(@Nullable com.galrerel.foursituation.module.system.zai.weather.vm.WeatherForecastViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAirQualityNumber((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTempLimit((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelHumidity((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelWindDirection((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelCityName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelAlarmItems((android.databinding.ObservableList<com.galrerel.foursituation.module.system.zai.weather.vm.WeatherFutureItemViewModel>) object, fieldId);
            case 6 :
                return onChangeViewModelWindPower((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelWeather((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelAirPressure((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelItems((android.databinding.ObservableList<com.galrerel.foursituation.module.system.zai.weather.vm.WeatherHourlyItemViewModel>) object, fieldId);
            case 10 :
                return onChangeViewModelSunset((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelAlarmContent((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelAirQuality((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelAlarmIcon((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelSunrise((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModelTemp((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * The same pattern holds for all sixteen handlers. Only a whole-object change (BR._all) marks
     * the bit and returns true, which lets the base class request a rebind. Example: setting
     * airQualityNumber to "42" sets 0x1, and the next pass matches mask 0x60001, reads "42" and
     * writes it to tvAirQualityNumber.
     */
    private boolean onChangeViewModelAirQualityNumber(android.databinding.ObservableField<java.lang.String> ViewModelAirQualityNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTempLimit(android.databinding.ObservableField<java.lang.String> ViewModelTempLimit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHumidity(android.databinding.ObservableField<java.lang.String> ViewModelHumidity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWindDirection(android.databinding.ObservableField<java.lang.String> ViewModelWindDirection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCityName(android.databinding.ObservableField<java.lang.String> ViewModelCityName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 feeds mask 0x70020, so any list change re-runs setAdapter on rvAlarmList with the
     * current list, item binding and adapter.
     */
    private boolean onChangeViewModelAlarmItems(android.databinding.ObservableList<com.galrerel.foursituation.module.system.zai.weather.vm.WeatherFutureItemViewModel> ViewModelAlarmItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWindPower(android.databinding.ObservableField<java.lang.String> ViewModelWindPower, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWeather(android.databinding.ObservableField<java.lang.String> ViewModelWeather, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAirPressure(android.databinding.ObservableField<java.lang.String> ViewModelAirPressure, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 feeds mask 0x70200 and the setAdapter call for rvRecyclerView.
     */
    private boolean onChangeViewModelItems(android.databinding.ObservableList<com.galrerel.foursituation.module.system.zai.weather.vm.WeatherHourlyItemViewModel> ViewModelItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSunset(android.databinding.ObservableField<java.lang.String> ViewModelSunset, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAlarmContent(android.databinding.ObservableField<java.lang.String> ViewModelAlarmContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAirQuality(android.databinding.ObservableField<java.lang.String> ViewModelAirQuality, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 leads to the setImageUri call for ivAlarmIcon rather than a setText.
     */
    private boolean onChangeViewModelAlarmIcon(android.databinding.ObservableField<java.lang.String> ViewModelAlarmIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSunrise(android.databinding.ObservableField<java.lang.String> ViewModelSunrise, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTemp(android.databinding.ObservableField<java.lang.String> ViewModelTemp, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and zeroed under the lock. A change that arrives while views are
        // being written sets fresh bits for the next pass instead of being cleared by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null. With no view model, updateRegistration(n, null) drops any
        // earlier listener and the text views receive null.
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter adapter = mAdapter;
        java.lang.String airPressure = null;
        android.databinding.ObservableField<java.lang.String> ViewModelAirQualityNumber = null;
        android.databinding.ObservableField<java.lang.String> ViewModelTempLimit = null;
        android.databinding.ObservableField<java.lang.String> ViewModelHumidity = null;
        android.databinding.ObservableField<java.lang.String> ViewModelWindDirection = null;
        android.databinding.ObservableField<java.lang.String> ViewModelCityName = null;
        java.lang.String airQuality = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.galrerel.foursituation.module.system.zai.weather.vm.WeatherFutureItemViewModel> ViewModelAlarmItemItemBinding = null;
        java.lang.String tempLimit = null;
        java.lang.String airQualityNumber = null;
        android.databinding.ObservableList<com.galrerel.foursituation.module.system.zai.weather.vm.WeatherFutureItemViewModel> ViewModelAlarmItems = null;
        java.lang.String windPower = null;
        java.lang.String weather = null;
        com.galrerel.foursituation.module.system.zai.weather.vm.WeatherForecastViewModel viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.galrerel.foursituation.module.system.zai.weather.vm.WeatherHourlyItemViewModel> ViewModelItemsItemBinding = null;
        java.lang.String sunset = null;
        android.databinding.ObservableField<java.lang.String> ViewModelWindPower = null;
        java.lang.String alarmContent = null;
        android.databinding.ObservableField<java.lang.String> ViewModelWeather = null;
        android.databinding.ObservableList<com.galrerel.foursituation.module.system.zai.weather.vm.WeatherHourlyItemViewModel> ViewModelItems = null;
        java.lang.String sunrise = null;
        java.lang.String cityName = null;
        android.databinding.ObservableField<java.lang.String> ViewModelAirQuality = null;
        java.lang.String alarmIcon = null;
        android.databinding.ObservableField<java.lang.String> ViewModelSunset = null;
        java.lang.String temp = null;
        android.databinding.ObservableField<java.lang.String> ViewModelAlarmContent = null;
        android.databinding.ObservableField<java.lang.String> ViewModelAlarmIcon = null;
        android.databinding.ObservableField<java.lang.String> ViewModelSunrise = null;
        android.databinding.ObservableField<java.lang.String> ViewModelTemp = null;
        android.databinding.ObservableField<java.lang.String> ViewModelAirPressure = null;
        java.lang.String humidity = null;
        java.lang.String windDirection = null;

        // All nineteen bits are covered, so this is false only for a pass with nothing dirty,
        // which then writes no views.
        if ((dirtyFlags & 0x7ffffL) != 0) {


            // Each value block runs when its own bit, the view-model bit or the invalidate bit is
            // set. 0x60001 is 0x40000 plus 0x20000 plus 0x1.
            if ((dirtyFlags & 0x60001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.airQualityNumber
                        ViewModelAirQualityNumber = viewModel.airQualityNumber;
                    }
                    // Called even when the observable is null, so a listener left on a previous
                    // model's field is removed.
                    updateRegistration(0, ViewModelAirQualityNumber);
                if (ViewModelAirQualityNumber != null) {
                    // read viewModel.airQualityNumber.get()
                    airQualityNumber = ViewModelAirQualityNumber.get();
                }
            }
            // The adapter bit 0x10000 is also in this mask. itemBinding is read here but never
            // registered, so replacing viewModel.itemBinding alone does not trigger a pass.
            if ((dirtyFlags & 0x70200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemBinding
                        ViewModelItemsItemBinding = viewModel.itemBinding;
                        // read viewModel.items
                        ViewModelItems = viewModel.items;
                    }
                    updateRegistration(9, ViewModelItems);
            }
            if ((dirtyFlags & 0x60002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tempLimit
                        ViewModelTempLimit = viewModel.tempLimit;
                    }
                    updateRegistration(1, ViewModelTempLimit);
                if (ViewModelTempLimit != null) {
                    // read viewModel.tempLimit.get()
                    tempLimit = ViewModelTempLimit.get();
                }
            }
            if ((dirtyFlags & 0x60004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.humidity
                        ViewModelHumidity = viewModel.humidity;
                    }
                    updateRegistration(2, ViewModelHumidity);
                if (ViewModelHumidity != null) {
                    // read viewModel.humidity.get()
                    humidity = ViewModelHumidity.get();
                }
            }
            if ((dirtyFlags & 0x60008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.windDirection
                        ViewModelWindDirection = viewModel.windDirection;
                    }
                    updateRegistration(3, ViewModelWindDirection);
                if (ViewModelWindDirection != null) {
                    // read viewModel.windDirection.get()
                    windDirection = ViewModelWindDirection.get();
                }
            }
            if ((dirtyFlags & 0x60010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cityName
                        ViewModelCityName = viewModel.cityName;
                    }
                    updateRegistration(4, ViewModelCityName);
                if (ViewModelCityName != null) {
                    // read viewModel.cityName.get()
                    cityName = ViewModelCityName.get();
                }
            }
            // Same rules as the hourly list: alarmItems is watched under id 5, and
            // alarmItemBinding is only re-read when another bit in 0x70020 is set.
            if ((dirtyFlags & 0x70020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.alarmItems
                        ViewModelAlarmItems = viewModel.alarmItems;
                        // read viewModel.alarmItemBinding
                        ViewModelAlarmItemItemBinding = viewModel.alarmItemBinding;
                    }
                    updateRegistration(5, ViewModelAlarmItems);
            }
            if ((dirtyFlags & 0x60040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.windPower
                        ViewModelWindPower = viewModel.windPower;
                    }
                    updateRegistration(6, ViewModelWindPower);
                if (ViewModelWindPower != null) {
                    // read viewModel.windPower.get()
                    windPower = ViewModelWindPower.get();
                }
            }
            if ((dirtyFlags & 0x60080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.weather
                        ViewModelWeather = viewModel.weather;
                    }
                    updateRegistration(7, ViewModelWeather);
                if (ViewModelWeather != null) {
                    // read viewModel.weather.get()
                    weather = ViewModelWeather.get();
                }
            }
            if ((dirtyFlags & 0x60100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.airPressure
                        ViewModelAirPressure = viewModel.airPressure;
                    }
                    updateRegistration(8, ViewModelAirPressure);
                if (ViewModelAirPressure != null) {
                    // read viewModel.airPressure.get()
                    airPressure = ViewModelAirPressure.get();
                }
            }
            if ((dirtyFlags & 0x60400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sunset
                        ViewModelSunset = viewModel.sunset;
                    }
                    updateRegistration(10, ViewModelSunset);
                if (ViewModelSunset != null) {
                    // read viewModel.sunset.get()
                    sunset = ViewModelSunset.get();
                }
            }
            if ((dirtyFlags & 0x60800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.alarmContent
                        ViewModelAlarmContent = viewModel.alarmContent;
                    }
                    updateRegistration(11, ViewModelAlarmContent);
                if (ViewModelAlarmContent != null) {
                    // read viewModel.alarmContent.get()
                    alarmContent = ViewModelAlarmContent.get();
                }
            }
            if ((dirtyFlags & 0x61000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.airQuality
                        ViewModelAirQuality = viewModel.airQuality;
                    }
                    updateRegistration(12, ViewModelAirQuality);
                if (ViewModelAirQuality != null) {
                    // read viewModel.airQuality.get()
                    airQuality = ViewModelAirQuality.get();
                }
            }
            // The icon value is a String that is later handed to setImageUri.
            if ((dirtyFlags & 0x62000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.alarmIcon
                        ViewModelAlarmIcon = viewModel.alarmIcon;
                    }
                    updateRegistration(13, ViewModelAlarmIcon);
                if (ViewModelAlarmIcon != null) {
                    // read viewModel.alarmIcon.get()
                    alarmIcon = ViewModelAlarmIcon.get();
                }
            }
            if ((dirtyFlags & 0x64000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sunrise
                        ViewModelSunrise = viewModel.sunrise;
                    }
                    updateRegistration(14, ViewModelSunrise);
                if (ViewModelSunrise != null) {
                    // read viewModel.sunrise.get()
                    sunrise = ViewModelSunrise.get();
                }
            }
            if ((dirtyFlags & 0x68000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.temp
                        ViewModelTemp = viewModel.temp;
                    }
                    updateRegistration(15, ViewModelTemp);
                if (ViewModelTemp != null) {
                    // read viewModel.temp.get()
                    temp = ViewModelTemp.get();
                }
            }
        }
        // All reads finish before any view is written. Each view uses the same mask as its read
        // block, so it is written only when its value may have changed.
        if ((dirtyFlags & 0x60040L) != 0) {

            this.tvWindPower.setText(windPower);
        }
        if ((dirtyFlags & 0x60008L) != 0) {

            this.tvWindDirection.setText(windDirection);
        }
        if ((dirtyFlags & 0x60004L) != 0) {

            this.tvHumidity.setText(humidity);
        }
        if ((dirtyFlags & 0x60100L) != 0) {

            this.tvAirPressure.setText(airPressure);
        }
        if ((dirtyFlags & 0x62000L) != 0) {

            // Passes the alarmIcon string and 0 to the project's RecyclerViewAdapter.setImageUri
            // helper instead of setting an image directly.
            com.galrerel.foursituation.binding.viewadapter.viewgroup.RecyclerViewAdapter.setImageUri(this.ivAlarmIcon, alarmIcon, 0);
        }
        if ((dirtyFlags & 0x60800L) != 0) {

            this.tvAlarmContent.setText(alarmContent);
        }
        if ((dirtyFlags & 0x60002L) != 0) {

            this.tvTempLimit.setText(tempLimit);
        }
        if ((dirtyFlags & 0x64000L) != 0) {

            this.tvSunrise.setText(sunrise);
        }
        if ((dirtyFlags & 0x60400L) != 0) {

            this.tvSunset.setText(sunset);
        }
        if ((dirtyFlags & 0x60001L) != 0) {

            this.tvAirQualityNumber.setText(airQualityNumber);
        }
        if ((dirtyFlags & 0x61000L) != 0) {

            this.tvAirQuality.setText(airQuality);
        }
        // Only a full invalidation sets the layout managers, so they are applied once after
        // construction or after invalidateAll. grid(4) gives the alarm list four columns, and the
        // hourly list scrolls horizontally without reversal.
        if ((dirtyFlags & 0x40000L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.rvAlarmList, me.tatarka.bindingcollectionadapter2.LayoutManagers.grid(4));
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.rvRecyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear(android.support.v7.widget.LinearLayoutManager.HORIZONTAL, false));
        }
        if ((dirtyFlags & 0x70020L) != 0) {

            // rvAlarmList gets the alarm items, their item binding and the shared adapter. ItemIds
            // and ViewHolderFactory are passed as null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvAlarmList, ViewModelAlarmItemItemBinding, ViewModelAlarmItems, adapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0x70200L) != 0) {

            // rvRecyclerView gets the hourly items with the same shared adapter value used for the
            // alarm list.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvRecyclerView, ViewModelItemsItemBinding, ViewModelItems, adapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0x60010L) != 0) {

            this.tvCityName.setText(cityName);
        }
        if ((dirtyFlags & 0x68000L) != 0) {

            this.tvTemp.setText(temp);
        }
        if ((dirtyFlags & 0x60080L) != 0) {

            this.tvWeather.setText(weather);
        }
    }
}
