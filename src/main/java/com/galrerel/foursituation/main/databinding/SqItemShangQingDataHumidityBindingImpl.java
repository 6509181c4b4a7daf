/*
 * Binds one humidity row by pushing the view model's index, name, image resource, a shared unit
 * and four separate values into the row, and by wiring two click commands. Eight observable fields
 * report through onFieldChange, each setting one bit of mDirtyFlags. setViewModel sets bit 8, and
 * invalidateAll sets only bit 9. executeBindings snapshots and clears the bits under
 * synchronized(this), rereads the fields whose masks overlap, and writes only those views. Each
 * mask also contains bits 8 and 9, so a new model or a full invalidate refreshes everything.
 */
package com.galrerel.foursituation.main.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galrerel.foursituation.main.BR;
import com.galrerel.foursituation.main.R;

public class SqItemShangQingDataHumidityBindingImpl extends SqItemShangQingDataHumidityBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // iv_number has an id but no binding expression, so it is registered here to receive slot
        // 14 of the bindings array. Because of this, its tag is never cleared in the constructor
        // and no value is ever bound to it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_number, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView13;

    public SqItemShangQingDataHumidityBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots in all: 0 to 13 are views with binding tags, and 14 is iv_number from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private SqItemShangQingDataHumidityBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 observable slots, for index, name, imgRes, unit and value0 to value3, matching
        // localFieldId 0 to 7. The base class receives slot 5 as ivIcon0, 14 as ivNumber, 2 as
        // ivSetting, and 6, 8, 10 and 12 as the four unit texts.
        super(bindingComponent, root, 8
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each setTag(null) drops the tag by which mapBindings located that view, so the view no
        // longer carries that marker.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.ivSetting.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.ivIcon0.setTag(null);
        this.tvUnit0.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvUnit1.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvUnit2.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.tvUnit3.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        // Links this binding to the root view so a later lookup from that view finds this
        // instance. invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is flag 9, present in every mask in executeBindings. The pass after this
                // therefore rewrites every bound view, so plain assignment is enough here instead
                // of OR.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still due. The read happens under the lock that
            // executeBindings uses to clear the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.viewModel. A value of the wrong type for
        // viewModel fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.galrerel.foursituation.module.system.shang.data.vm.HumidityItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galrerel.foursituation.module.system.shang.data.vm.HumidityItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 8 (0x100) is in every mask. A new or null model therefore rereads all eight
            // fields and rebinds both click commands.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the updateRegistration calls in executeBindings: 3 is unit and 4 to 7 are
        // value0 to value3. Any other slot returns false and triggers nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIndex((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelImgRes((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelUnit((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelValue0((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelValue1((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelValue2((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelValue3((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIndex(android.databinding.ObservableField<java.lang.String> ViewModelIndex, int fieldId) {
        // Only a change reported with BR._all marks the field dirty and returns true. Returning
        // true is what makes the base class request a rebind; any other id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets flag 1 (0x2), so only the name text mboundView4 is rewritten.
     */
    private boolean onChangeViewModelName(android.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets flag 2 (0x4), so only the icon ivIcon0 is rewritten.
     */
    private boolean onChangeViewModelImgRes(android.databinding.ObservableField<java.lang.Integer> ViewModelImgRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets flag 3 (0x8), which rewrites all four unit texts together.
     */
    private boolean onChangeViewModelUnit(android.databinding.ObservableField<java.lang.String> ViewModelUnit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flags 4 to 7 (0x10 to 0x80) each drive a single value text. For example, a change to value2
     * alone touches only mboundView11.
     */
    private boolean onChangeViewModelValue0(android.databinding.ObservableField<java.lang.String> ViewModelValue0, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValue1(android.databinding.ObservableField<java.lang.String> ViewModelValue1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValue2(android.databinding.ObservableField<java.lang.String> ViewModelValue2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValue3(android.databinding.ObservableField<java.lang.String> ViewModelValue3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags inside the lock means a change arriving during this pass
        // sets new bits. That change is then handled by a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null model every local stays null, so each text is set to null and the icon
        // receives 0 from safeUnbox.
        com.galrerel.foursituation.module.system.shang.data.vm.HumidityItemViewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelIndex = null;
        java.lang.String viewModelIndexGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelName = null;
        java.lang.String viewModelNameGet = null;
        android.databinding.ObservableField<java.lang.Integer> viewModelImgRes = null;
        java.lang.Integer viewModelImgResGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelUnit = null;
        java.lang.String viewModelUnitGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelValue0 = null;
        java.lang.String viewModelValue0Get = null;
        android.databinding.ObservableField<java.lang.String> viewModelValue1 = null;
        java.lang.String viewModelValue1Get = null;
        android.databinding.ObservableField<java.lang.String> viewModelValue2 = null;
        java.lang.String viewModelValue2Get = null;
        android.databinding.ObservableField<java.lang.String> viewModelValue3 = null;
        java.lang.String viewModelValue3Get = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnSettingClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnChartClickCommand = null;

        // 0x3ff covers flags 0 to 9; when none of them is set there is nothing to read.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Each block re-registers its slot before reading, so the listener always follows the
            // field of the current model and leaves any field of a previous one.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.index
                        viewModelIndex = viewModel.index;
                    }
                    // Passing null empties slot 0, so a null model or a null index field stops
                    // delivering change callbacks for that slot.
                    updateRegistration(0, viewModelIndex);


                    if (viewModelIndex != null) {
                        // read viewModel.index.get()
                        viewModelIndexGet = viewModelIndex.get();
                    }
            }

            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.name;
                    }
                    updateRegistration(1, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.get()
                        viewModelNameGet = viewModelName.get();
                    }
            }

            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imgRes
                        viewModelImgRes = viewModel.imgRes;
                    }
                    updateRegistration(2, viewModelImgRes);


                    if (viewModelImgRes != null) {
                        // read viewModel.imgRes.get()
                        viewModelImgResGet = viewModelImgRes.get();
                    }
            }

            // Example: a change to unit alone gives dirtyFlags 0x8. Only 0x308 overlaps it, so
            // unit is reread while every other block is skipped, and only the four unit texts are
            // written below.
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.unit
                        viewModelUnit = viewModel.unit;
                    }
                    updateRegistration(3, viewModelUnit);


                    if (viewModelUnit != null) {
                        // read viewModel.unit.get()
                        viewModelUnitGet = viewModelUnit.get();
                    }
            }

            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.value0
                        viewModelValue0 = viewModel.value0;
                    }
                    updateRegistration(4, viewModelValue0);


                    if (viewModelValue0 != null) {
                        // read viewModel.value0.get()
                        viewModelValue0Get = viewModelValue0.get();
                    }
            }

            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.value1
                        viewModelValue1 = viewModel.value1;
                    }
                    updateRegistration(5, viewModelValue1);


                    if (viewModelValue1 != null) {
                        // read viewModel.value1.get()
                        viewModelValue1Get = viewModelValue1.get();
                    }
            }

            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.value2
                        viewModelValue2 = viewModel.value2;
                    }
                    updateRegistration(6, viewModelValue2);


                    if (viewModelValue2 != null) {
                        // read viewModel.value2.get()
                        viewModelValue2Get = viewModelValue2.get();
                    }
            }

            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.value3
                        viewModelValue3 = viewModel.value3;
                    }
                    updateRegistration(7, viewModelValue3);


                    if (viewModelValue3 != null) {
                        // read viewModel.value3.get()
                        viewModelValue3Get = viewModelValue3.get();
                    }
            }
            // The commands are plain field reads, not observables, so only flags 8 and 9 reread
            // them. Reassigning a command on the same model shows no effect until setViewModel or
            // invalidateAll is called.
            if ((dirtyFlags & 0x300L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onSettingClickCommand
                        viewModelOnSettingClickCommand = viewModel.onSettingClickCommand;
                        // read viewModel.onChartClickCommand
                        viewModelOnChartClickCommand = viewModel.onChartClickCommand;
                    }
            }
        }
        // The write phase mirrors the read masks, so each view is written only when its value was
        // read in this same pass.
        if ((dirtyFlags & 0x301L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelIndexGet);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivSetting, viewModelOnSettingClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, viewModelOnChartClickCommand, false);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelNameGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // safeUnbox turns a null Integer into 0 before the id is passed on. The Integer is
            // null when the model is null, when imgRes is null, or when the field holds no value.
            com.galrerel.foursituation.binding.viewadapter.viewgroup.RecyclerViewAdapter.setImageUri(this.ivIcon0, android.databinding.ViewDataBinding.safeUnbox(viewModelImgResGet));
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // A single unit string feeds tvUnit0 to tvUnit3, so the four always show the same
            // text, or null when there is no model or unit.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvUnit0, viewModelUnitGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvUnit1, viewModelUnitGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvUnit2, viewModelUnitGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvUnit3, viewModelUnitGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // Each value text is written only when its own flag, 8 or 9 is set. A change in value0
            // therefore leaves mboundView9 to mboundView13 untouched.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelValue0Get);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelValue1Get);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelValue2Get);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewModelValue3Get);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.index
        flag 1 (0x2L): viewModel.name
        flag 2 (0x4L): viewModel.imgRes
        flag 3 (0x8L): viewModel.unit
        flag 4 (0x10L): viewModel.value0
        flag 5 (0x20L): viewModel.value1
        flag 6 (0x40L): viewModel.value2
        flag 7 (0x80L): viewModel.value3
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
