/*
 * Binds one PestMonitorItemViewModel to a row with an image, a flag-driven view and four text
 * views. Four observable fields (imgUrl, loading, number, marker) own dirty bits 0 to 3 and get
 * listeners. The click command, isVisibleAi, name and date are plain reads, done only when the
 * model is replaced or a full rebind is pending. setViewModel, invalidateAll and the onChange
 * handlers only set bits and schedule a rebind, and executeBindings reads and writes what those
 * bits select.
 */
package com.galrerel.foursituation.main.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galrerel.foursituation.main.BR;

public class SqItemPestMonitorBindingImpl extends SqItemPestMonitorBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no included layouts and no id-only views, so mapBindings relies on binding
        // tags alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public SqItemPestMonitorBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: slot 0 is the root LinearLayout, slot 1 the ImageView, and slots 2 to 6 the
        // text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SqItemPestMonitorBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the count of observed fields, matching onFieldChange cases 0 to 3, so the model bit
        // is 0x10 and the full-rebind bit is 0x20.
        super(bindingComponent, root, 4
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Stores this binding on the root for a later bind on the same view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask in executeBindings, so the first pass sets every view.
                mDirtyFlags = 0x20L;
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
        boolean variableSet = true;
        // Other variable ids are refused with false.
        if (BR.viewModel == variableId) {
            setViewModel((com.galrerel.foursituation.module.system.chong.pest.vm.PestMonitorItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galrerel.foursituation.module.system.chong.pest.vm.PestMonitorItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in every mask, so a new model re-reads both the observed fields and the four
            // plain fields. Besides invalidateAll, this is the only way to refresh the plain
            // fields, since no listener watches them.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases are the updateRegistration slots: 0 imgUrl, 1 loading, 2 number, 3 marker.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImgUrl((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLoading((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelNumber((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelMarker((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelImgUrl(android.databinding.ObservableField<java.lang.String> ViewModelImgUrl, int fieldId) {
        // Only BR._all, sent by ObservableField.set, counts; any other id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(android.databinding.ObservableField<java.lang.Integer> ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNumber(android.databinding.ObservableField<java.lang.String> ViewModelNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMarker(android.databinding.ObservableField<java.lang.String> ViewModelMarker, int fieldId) {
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
        // Flags are copied and cleared under the lock, so a change arriving mid-pass sets fresh
        // bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galrerel.foursituation.module.system.chong.pest.vm.PestMonitorItemViewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelImgUrl = null;
        java.lang.String viewModelImgUrlGet = null;
        android.databinding.ObservableField<java.lang.Integer> viewModelLoading = null;
        java.lang.Integer viewModelLoadingGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelNumber = null;
        java.lang.String viewModelNumberGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelMarker = null;
        java.lang.String viewModelMarkerGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelItemOnClickCommand = null;
        // isVisibleAi stays false when the model is null, so the indicator view is given false
        // then.
        boolean viewModelIsVisibleAi = false;
        java.lang.String viewModelName = null;
        java.lang.String viewModelDate = null;

        // 0x3f covers all six bits; with none set, nothing is read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 joins imgUrl's bit 0 with the model and full-rebind bits. Example: number.set()
            // leaves flags 0x4, so only the 0x34 block reads and only mboundView4 is written.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imgUrl
                        viewModelImgUrl = viewModel.imgUrl;
                    }
                    // Moves slot 0's listener to the current imgUrl field, or removes it when
                    // there is none, so later set() calls reach onFieldChange case 0.
                    updateRegistration(0, viewModelImgUrl);


                    if (viewModelImgUrl != null) {
                        // read viewModel.imgUrl.get()
                        viewModelImgUrlGet = viewModelImgUrl.get();
                    }
            }

            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.loading;
                    }
                    updateRegistration(1, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.get()
                        viewModelLoadingGet = viewModelLoading.get();
                    }
            }

            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.number
                        viewModelNumber = viewModel.number;
                    }
                    updateRegistration(2, viewModelNumber);


                    if (viewModelNumber != null) {
                        // read viewModel.number.get()
                        viewModelNumberGet = viewModelNumber.get();
                    }
            }

            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.marker
                        viewModelMarker = viewModel.marker;
                    }
                    updateRegistration(3, viewModelMarker);


                    if (viewModelMarker != null) {
                        // read viewModel.marker.get()
                        viewModelMarkerGet = viewModelMarker.get();
                    }
            }
            // 0x30 is only the model and full-rebind bits, so these plain fields are read only
            // after setViewModel or invalidateAll; changing them on the same model does not update
            // the views.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemOnClickCommand
                        viewModelItemOnClickCommand = viewModel.itemOnClickCommand;
                        // read viewModel.isVisibleAi
                        viewModelIsVisibleAi = viewModel.isVisibleAi;
                        // read viewModel.name
                        viewModelName = viewModel.name;
                        // read viewModel.date
                        viewModelDate = viewModel.date;
                    }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The row's root gets the model's click command, with false as the adapter's last
            // argument; with a null model, the command passed is null.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelItemOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView2, viewModelIsVisibleAi);
            // name and date come straight from the model's plain fields, so both texts are set to
            // null when the model is null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelDate);
        }
        // 0x33 runs the image call when imgUrl's bit, loading's bit, the model bit or the
        // full-rebind bit is set, since the call takes both values; a null loading value is passed
        // as 0.
        if ((dirtyFlags & 0x33L) != 0) {

            com.galrerel.foursituation.binding.viewadapter.viewgroup.RecyclerViewAdapter.setImageUri(this.mboundView1, viewModelImgUrlGet, android.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGet));
        }
        if ((dirtyFlags & 0x34L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelNumberGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelMarkerGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.imgUrl
        flag 1 (0x2L): viewModel.loading
        flag 2 (0x4L): viewModel.number
        flag 3 (0x8L): viewModel.marker
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
