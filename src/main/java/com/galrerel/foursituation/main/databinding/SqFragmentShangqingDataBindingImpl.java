/*
 * Binds a ShangQingDataViewModel to a list fragment layout. The isHasData flag toggles between the
 * RecyclerView and an ImageView, and the items list with its item binding is handed to
 * BindingRecyclerViewAdapters.setAdapter. Two observables are watched: isHasData in local slot 0
 * and items in slot 1. A change in either, a new view model or invalidateAll sets a bit in
 * mDirtyFlags and schedules a rebind. executeBindings snapshots and clears the bits, re-registers
 * the current observables, and uses the masks 0xd and 0xe to redo only the visibility part or only
 * the list part.
 */
package com.galrerel.foursituation.main.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galrerel.foursituation.main.BR;

public class SqFragmentShangqingDataBindingImpl extends SqFragmentShangqingDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-only views, so every slot is found by tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public SqFragmentShangqingDataBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: 0 root FrameLayout, 1 RecyclerView, 2 ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SqFragmentShangqingDataBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: slot 0 for isHasData and slot 1 for items.
        super(bindingComponent, root, 2
            , (android.support.v7.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvRecyclerView.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the null flag; it lies inside both 0xd and 0xe, so invalidation redoes
                // both visibility and the adapter.
                mDirtyFlags = 0x8L;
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
        if (BR.viewModel == variableId) {
            setViewModel((com.galrerel.foursituation.module.system.shang.data.vm.ShangQingDataViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galrerel.foursituation.module.system.shang.data.vm.ShangQingDataViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is also in both masks, so a new view model refreshes both parts.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsHasData((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelItems((android.databinding.ObservableList<com.galrerel.foursituation.module.system.shang.data.base.MultiItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsHasData(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsHasData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x1 is in 0xd only, so a data-flag change reapplies visibility without
                    // calling setAdapter again.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(android.databinding.ObservableList<com.galrerel.foursituation.module.system.shang.data.base.MultiItemViewModel> ViewModelItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x2 is in 0xe only, so an items change re-runs setAdapter but leaves
                    // visibility alone.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galrerel.foursituation.module.system.shang.data.vm.ShangQingDataViewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsHasData = null;
        java.lang.Boolean viewModelIsHasDataGet = null;
        android.databinding.ObservableList<com.galrerel.foursituation.module.system.shang.data.base.MultiItemViewModel> viewModelItems = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.galrerel.foursituation.module.system.shang.data.base.MultiItemViewModel> viewModelItemBinding = null;

        // 0xf is the union of all four flags.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = 0x1|0x4|0x8; for example, a dirty value of 0x2 (items only) & 0xd = 0, so this
            // block is skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isHasData
                        viewModelIsHasData = viewModel.isHasData;
                    }
                    // Re-registering slot 0 drops the previous field, so changes on an old view
                    // model's field stop triggering rebinds.
                    updateRegistration(0, viewModelIsHasData);


                    if (viewModelIsHasData != null) {
                        // read viewModel.isHasData.get()
                        viewModelIsHasDataGet = viewModelIsHasData.get();
                    }
            }

            // 0xe = 0x2|0x4|0x8, the items, view model and null flags.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.items
                        viewModelItems = viewModel.items;
                    }
                    // Slot 1 now observes the current list; a null list clears the registration.
                    updateRegistration(1, viewModelItems);

            }
            // itemBinding is not observed, so it is re-read only on the same flags as items.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.rvRecyclerView, viewModelIsHasDataGet);
            // A null isHasData unboxes to false, so the image view is set visible.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView2, !android.databinding.ViewDataBinding.safeUnbox(viewModelIsHasDataGet));
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The three trailing nulls pass no explicit adapter, item ids or view holder factory.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvRecyclerView, viewModelItemBinding, viewModelItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isHasData
        flag 1 (0x2L): viewModel.items
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
