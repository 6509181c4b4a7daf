/*
 * Keeps three TextViews and an ImageView in step with a WeatherHourlyItemViewModel: time goes to
 * the first TextView, temp to the second, imgUrl to the ImageView and windPower to the last
 * TextView. A 64-bit dirty mask tracks changes with one bit per observable (0x1 time, 0x2 temp,
 * 0x4 imgUrl, 0x8 windPower), plus 0x10 for the model reference and 0x20 for a full invalidate.
 * Setters and listeners only set bits and request a rebind. executeBindings then takes the mask,
 * re-registers each affected observable and updates only the views whose bits are set.
 */
package com.galrerel.foursituation.main.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galrerel.foursituation.main.BR;

public class SqItemWeatherHourlyBindingImpl extends SqItemWeatherHourlyBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With both null, mapBindings finds the five views only by their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public SqItemWeatherHourlyBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 to 4 hold the root LinearLayout, the time TextView, the temp TextView, the
        // ImageView and the windPower TextView, in the order the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SqItemWeatherHourlyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots, numbered 0 time, 1 temp, 2 imgUrl, 3 windPower; onFieldChange and
        // updateRegistration use the same numbers.
        super(bindingComponent, root, 4
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Schedules a first full bind so every view is filled from the model without a further
        // call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every per-view mask (0x31, 0x32, 0x34, 0x38), so a full invalidate
                // refreshes all four views; assigning it also drops other pending bits, which it
                // already covers.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value before the
            // first invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.viewModel returns false so the caller learns the variable is not
        // part of this layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.galrerel.foursituation.module.system.zai.weather.vm.WeatherHourlyItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galrerel.foursituation.module.system.zai.weather.vm.WeatherHourlyItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is also in all four masks, so replacing the model, or setting null, re-reads
            // and re-registers every observable.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot id maps back to the observable that fired; an unknown slot returns false,
        // meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTime((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTemp((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelImgUrl((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelWindPower((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTime(android.databinding.ObservableField<java.lang.String> ViewModelTime, int fieldId) {
        // Only BR._all, the id ObservableField.set reports, counts; any other property id is
        // ignored with false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTemp(android.databinding.ObservableField<java.lang.String> ViewModelTemp, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImgUrl(android.databinding.ObservableField<java.lang.String> ViewModelImgUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWindPower(android.databinding.ObservableField<java.lang.String> ViewModelWindPower, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock so a change landing mid-pass sets bits
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galrerel.foursituation.module.system.zai.weather.vm.WeatherHourlyItemViewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelTime = null;
        java.lang.String viewModelTimeGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelTemp = null;
        java.lang.String viewModelTempGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelImgUrl = null;
        java.lang.String viewModelImgUrlGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelWindPower = null;
        java.lang.String viewModelWindPowerGet = null;

        // 0x3f is the union of all six bits, so the reads below run only if something is pending.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 = 0x20|0x10|0x1. If windPower alone changed, dirtyFlags is 0x8 and 0x8 & 0x31
            // is 0, so time is not read and its TextView is untouched, while 0x8 & 0x38 = 0x8
            // updates windPower.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.time
                        viewModelTime = viewModel.time;
                    }
                    // Called even with null so slot 0 follows only the current model's time and
                    // stops listening to a previous one.
                    updateRegistration(0, viewModelTime);


                    // With a null model or field the value stays null and is still handed to the
                    // TextView setter below.
                    if (viewModelTime != null) {
                        // read viewModel.time.get()
                        viewModelTimeGet = viewModelTime.get();
                    }
            }

            // Same pattern for temp: mask 0x32 (0x20|0x10|0x2), listener slot 1.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.temp
                        viewModelTemp = viewModel.temp;
                    }
                    updateRegistration(1, viewModelTemp);


                    if (viewModelTemp != null) {
                        // read viewModel.temp.get()
                        viewModelTempGet = viewModelTemp.get();
                    }
            }

            // Same pattern for imgUrl: mask 0x34 (0x20|0x10|0x4), listener slot 2.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imgUrl
                        viewModelImgUrl = viewModel.imgUrl;
                    }
                    updateRegistration(2, viewModelImgUrl);


                    if (viewModelImgUrl != null) {
                        // read viewModel.imgUrl.get()
                        viewModelImgUrlGet = viewModelImgUrl.get();
                    }
            }

            // Same pattern for windPower: mask 0x38 (0x20|0x10|0x8), listener slot 3.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.windPower
                        viewModelWindPower = viewModel.windPower;
                    }
                    updateRegistration(3, viewModelWindPower);


                    if (viewModelWindPower != null) {
                        // read viewModel.windPower.get()
                        viewModelWindPowerGet = viewModelWindPower.get();
                    }
            }
        }
        // Each view update uses the same mask as its read above, so a view is only set with a
        // value computed in this pass.
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTimeGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTempGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The ImageView is given the imgUrl string through RecyclerViewAdapter.setImageUri,
            // under the 0x34 mask.
            com.galrerel.foursituation.binding.viewadapter.viewgroup.RecyclerViewAdapter.setImageUri(this.mboundView3, viewModelImgUrlGet, 0);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelWindPowerGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.time
        flag 1 (0x2L): viewModel.temp
        flag 2 (0x4L): viewModel.imgUrl
        flag 3 (0x8L): viewModel.windPower
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
