/*
 * Binds a TemperatureItemViewModel to one list-item layout. On each rebind it pushes the model's
 * values into an icon image, name and index labels, four value labels and four unit labels, and
 * wires click commands on the settings and chart images. Each of the eight observable fields is
 * registered under a local id from 0 to 7, and each id owns one bit of mDirtyFlags, from 0x1 to
 * 0x80. Bit 0x100 marks a new view model and 0x200 a full invalidation. Changes set bits under
 * this object's lock and request a rebind. executeBindings later takes and clears those bits and
 * updates only the views whose bits were set.
 */
package com.galrerel.foursituation.main.databinding;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galrerel.foursituation.binding.viewadapter.viewgroup.RecyclerViewAdapter;
import com.galrerel.foursituation.main.BR;
import com.galrerel.foursituation.main.R;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class SqItemShangQingDataTemperatureBindingImpl extends SqItemShangQingDataTemperatureBinding  {

    /**
     * No included layouts, so the view lookup depends only on layout tags and the id table below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The view with id iv_number goes into slot 14 of the bindings array, which is handed to
        // the base constructor as its second ImageView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_number, 14);
    }
    /**
     * Views not held by the base class are kept here, each taken from a fixed slot of the bindings
     * array.
     */
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView indexTextView;
    @NonNull
    private final android.widget.TextView value2TextView;
    @NonNull
    private final android.widget.TextView value3TextView;
    @NonNull
    private final android.widget.ImageView chartImageView;
    @NonNull
    private final android.widget.TextView nameTextView;
    @NonNull
    private final android.widget.TextView value0TextView;
    @NonNull
    private final android.widget.TextView value1TextView;

    public SqItemShangQingDataTemperatureBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 15 slots, indices 0 to 14, so the highest slot used, 14,
        // fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private SqItemShangQingDataTemperatureBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the local field count, one per observable that executeBindings registers under
        // ids 0 to 7. The views follow the order of the base constructor's parameters.
        super(bindingComponent, root, 8
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            );
        // Once a view is held in a field, the tag that marked it for lookup is cleared.
        this.ivIcon0.setTag(null);
        this.ivSetting.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.indexTextView = (android.widget.TextView) bindings[1];
        this.indexTextView.setTag(null);
        this.value2TextView = (android.widget.TextView) bindings[11];
        this.value2TextView.setTag(null);
        this.value3TextView = (android.widget.TextView) bindings[13];
        this.value3TextView.setTag(null);
        this.chartImageView = (android.widget.ImageView) bindings[3];
        this.chartImageView.setTag(null);
        this.nameTextView = (android.widget.TextView) bindings[4];
        this.nameTextView.setTag(null);
        this.value0TextView = (android.widget.TextView) bindings[7];
        this.value0TextView.setTag(null);
        this.value1TextView = (android.widget.TextView) bindings[9];
        this.value1TextView.setTag(null);
        this.tvUnit0.setTag(null);
        this.tvUnit1.setTag(null);
        this.tvUnit2.setTag(null);
        this.tvUnit3.setTag(null);
        // Stores this binding on the root view, so a later bind of the same view can find it.
        setRootTag(root);
        // Runs last, after every view field is set, so that the first executeBindings can write to
        // all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every mask in executeBindings contains 0x200, so this
                // one bit makes the next pass read and write everything. It also narrows the
                // all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bits are cleared only at the start of executeBindings, so this stays true from any
            // change until that pass runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false, telling the caller that this
        // layout does not use the variable. A value of the wrong type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.galrerel.foursituation.module.system.shang.data.vm.TemperatureItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galrerel.foursituation.module.system.shang.data.vm.TemperatureItemViewModel ViewModel) {
        // Bit 0x100 is part of every mask in executeBindings. A new model, or null, therefore
        // re-reads every field and moves every listener to the new model's observables.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that executeBindings passed to updateRegistration. For example, a
        // change in value2, id 1, sets bit 0x2. Unknown ids return false and mark nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImgRes((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelValue2((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelValue3((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelName((ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelIndex((ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelValue0((ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelValue1((ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelUnit((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to BR._all, the id an ObservableField reports when its value is
     * set. Any other property id returns false and leaves the flags alone.
     */
    private boolean onChangeViewModelImgRes(ObservableField<Integer> ViewModelImgRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValue2(ObservableField<java.lang.String> ViewModelValue2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValue3(ObservableField<java.lang.String> ViewModelValue3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIndex(ObservableField<java.lang.String> ViewModelIndex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValue0(ObservableField<java.lang.String> ViewModelValue0, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValue1(ObservableField<java.lang.String> ViewModelValue1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUnit(ObservableField<java.lang.String> ViewModelUnit, int fieldId) {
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
        // The flags are copied and cleared under the lock. A change that arrives while views are
        // being written sets a fresh bit and triggers another pass, instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelValue2Get = null;
        com.galrerel.foursituation.module.system.shang.data.vm.TemperatureItemViewModel viewModel = mViewModel;
        int safeUnboxViewModelImgResGet = 0;
        BindingCommand viewModelOnChartClickCommand = null;
        java.lang.String viewModelNameGet = null;
        java.lang.String viewModelValue3Get = null;
        java.lang.String viewModelUnitGet = null;
        BindingCommand viewModelOnSettingClickCommand = null;
        java.lang.String viewModelValue1Get = null;
        ObservableField<java.lang.String> viewModelValue0 = null;
        java.lang.String viewModelIndexGet = null;
        java.lang.String viewModelValue0Get = null;
        ObservableField<java.lang.String> viewModelValue1 = null;
        ObservableField<java.lang.String> viewModelUnit = null;
        ObservableField<java.lang.String> viewModelName = null;
        ObservableField<Integer> viewModelImgRes = null;
        ObservableField<java.lang.String> viewModelValue2 = null;
        ObservableField<java.lang.String> viewModelValue3 = null;
        ObservableField<java.lang.String> viewModelIndex = null;

        // 0x3ff covers all ten bits, so with nothing dirty no model field is read at all.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x301 means the imgRes bit, a new model or a full invalidation. If only value2
            // changed, dirty is 0x2: 0x2 & 0x301 is 0, so the icon is skipped, while 0x2 & 0x302
            // is nonzero, so only the value2 label is rewritten.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imgRes
                        viewModelImgRes = viewModel.imgRes;
                    }
                    // Moves the listener for id 0 to the current observable. With no model this
                    // passes null and the icon value becomes 0 through safeUnbox.
                    updateRegistration(0, viewModelImgRes);


                    // read ViewDataBinding.safeUnbox(viewModel.imgRes.get())
                    safeUnboxViewModelImgResGet = ViewDataBinding.safeUnbox(viewModelImgRes != null ? viewModelImgRes.get() : null);
            }
            // The two commands are plain fields, not observables, so they are re-read only for a
            // new model or a full invalidation.
            if ((dirtyFlags & 0x300L) != 0) {

                    if (viewModel != null) {

                        // read viewModel.onChartClickCommand
                        viewModelOnChartClickCommand = viewModel.onChartClickCommand;
                        // read viewModel.onSettingClickCommand
                        viewModelOnSettingClickCommand = viewModel.onSettingClickCommand;
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.value2
                        viewModelValue2 = viewModel.value2;
                    }
                    updateRegistration(1, viewModelValue2);


                    // read viewModel.value2.get()
                    viewModelValue2Get = viewModelValue2 != null ? viewModelValue2.get() : null;
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.value3
                        viewModelValue3 = viewModel.value3;
                    }
                    updateRegistration(2, viewModelValue3);


                    // read viewModel.value3.get()
                    viewModelValue3Get = viewModelValue3 != null ? viewModelValue3.get() : null;
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.name;
                    }
                    updateRegistration(3, viewModelName);


                    // read viewModel.name.get()
                    viewModelNameGet = viewModelName != null ? viewModelName.get() : null;
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.index
                        viewModelIndex = viewModel.index;
                    }
                    updateRegistration(4, viewModelIndex);


                    // read viewModel.index.get()
                    viewModelIndexGet = viewModelIndex != null ? viewModelIndex.get() : null;
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.value0
                        viewModelValue0 = viewModel.value0;
                    }
                    updateRegistration(5, viewModelValue0);


                    // read viewModel.value0.get()
                    viewModelValue0Get = viewModelValue0 != null ? viewModelValue0.get() : null;
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.value1
                        viewModelValue1 = viewModel.value1;
                    }
                    updateRegistration(6, viewModelValue1);


                    // read viewModel.value1.get()
                    viewModelValue1Get = viewModelValue1 != null ? viewModelValue1.get() : null;
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.unit
                        viewModelUnit = viewModel.unit;
                    }
                    updateRegistration(7, viewModelUnit);


                    // read viewModel.unit.get()
                    viewModelUnitGet = viewModelUnit != null ? viewModelUnit.get() : null;
            }
        }
        // The icon gets an int resource value, which is 0 when the model or its imgRes is null or
        // empty.
        if ((dirtyFlags & 0x301L) != 0) {

            RecyclerViewAdapter.setImageUri(this.ivIcon0, safeUnboxViewModelImgResGet);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            ViewAdapter.onClickCommand(this.ivSetting, viewModelOnSettingClickCommand, false);
            ViewAdapter.onClickCommand(this.chartImageView, viewModelOnChartClickCommand, false);
        }
        // Writes happen only under the same masks used for the reads above, so each written value
        // was read in this pass.
        if ((dirtyFlags & 0x310L) != 0) {

            this.indexTextView.setText(viewModelIndexGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            this.value2TextView.setText(viewModelValue2Get);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            this.value3TextView.setText(viewModelValue3Get);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            this.nameTextView.setText(viewModelNameGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            this.value0TextView.setText(viewModelValue0Get);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            this.value1TextView.setText(viewModelValue1Get);
        }
        // The single unit string is written into all four unit labels.
        if ((dirtyFlags & 0x380L) != 0) {

            this.tvUnit0.setText(viewModelUnitGet);
            this.tvUnit1.setText(viewModelUnitGet);
            this.tvUnit2.setText(viewModelUnitGet);
            this.tvUnit3.setText(viewModelUnitGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
