/*
 * Keeps the device-management screen in step with a DeviceManageViewModel and a RecyclerView
 * adapter. Setters and the isHasData and items observers only OR bits into mDirtyFlags and ask for
 * a rebind. executeBindings takes and clears the bits, reads the needed view-model fields, and
 * then applies the click command, the linear layout manager, the adapter binding and the content
 * or no-data visibility. The constructor ends with invalidateAll so the first pass applies all of
 * these.
 */
package com.galrerel.foursituation.main.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galrerel.foursituation.main.BR;
import com.galrerel.foursituation.main.R;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class SqFragmentDeviceManageBindingImpl extends SqFragmentDeviceManageBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only tv_no_warn lacks a binding tag, so it takes slot 5, after the tagged views at 0 to
        // 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_no_warn, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;

    public SqFragmentDeviceManageBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, covering slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SqFragmentDeviceManageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of local observable fields: 0 for isHasData and 1 for items.
        super(bindingComponent, root, 2
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        // Clearing the tags that mapBindings used to locate these views sets each view's tag back
        // to null.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.rvRecyclerView.setTag(null);
        this.vgContent.setTag(null);
        this.vgNoData.setTag(null);
        setRootTag(root);
        // Runs after all view fields are set, so the first pass can bind every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x10 is in every mask executeBindings tests (0x1f, 0x19, 0x18, 0x1e and 0x10), so the
        // next pass re-applies every binding.
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        if (BR.adapter == variableId) {
            setAdapter((me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.galrerel.foursituation.module.system.chong.device.vm.DeviceManageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.galrerel.foursituation.module.system.chong.device.vm.DeviceManageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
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
                return onChangeViewModelItems((android.databinding.ObservableList<com.galrerel.foursituation.module.system.chong.device.vm.DeviceManageItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsHasData(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsHasData, int fieldId) {
        // Only BR._all marks a change. Other field ids return false and leave the flags unchanged,
        // and the items callback follows the same rule with bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(android.databinding.ObservableList<com.galrerel.foursituation.module.system.chong.device.vm.DeviceManageItemViewModel> ViewModelItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so changes made during the pass
        // set new bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter adapter = mAdapter;
        boolean notViewModelIsHasDataGet = false;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsHasData = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        android.databinding.ObservableList viewModelItems = null;
        com.galrerel.foursituation.module.system.chong.device.vm.DeviceManageViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelIsHasDataGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelParamOnClickCommand = null;
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 stands for isHasData, a new view model, or the initial binding. A null view
            // model, field or value leaves the Boolean null, and safeUnbox reads that as false,
            // which makes the negated flag true.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read viewModel.isHasData
                    viewModelIsHasData = null;
                if (viewModel != null) {
                    // read viewModel.isHasData
                    viewModelIsHasData = viewModel.isHasData;
                }
                // Moves the listener for local field 0 to the current isHasData field, or drops it
                // when the field is null.
                updateRegistration(0, viewModelIsHasData);


                if (viewModelIsHasData != null) {
                    // read viewModel.isHasData.get()
                    viewModelIsHasDataGet = viewModelIsHasData.get();
                }
                    // read !viewModel.isHasData.get()
                    notViewModelIsHasDataGet = !android.databinding.ViewDataBinding.safeUnbox(viewModelIsHasDataGet);
            }
            // paramOnClickCommand has no observer. It is refreshed only when the view model is
            // replaced or on the initial binding.
            if ((dirtyFlags & 0x18L) != 0) {

                    // read viewModel != null ? viewModel.paramOnClickCommand : null
                    viewModelParamOnClickCommand = null;
                if (viewModel != null) {
                    // read viewModel.paramOnClickCommand
                    viewModelParamOnClickCommand = viewModel.paramOnClickCommand;
                }
            }
            // For example, if items notifies BR._all, bit 0x2 is set. 0x2 & 0x1e is non-zero, so
            // itemBinding and items are re-read and passed with the adapter. 0x2 misses 0x19 and
            // 0x18, so visibility and the click command stay as they were.
            if ((dirtyFlags & 0x1eL) != 0) {
                    // read viewModel != null ? viewModel.itemBinding : null
                    viewModelItemBinding = null;
                    // read viewModel != null ? viewModel.items : null
                    viewModelItems = null;
                if (viewModel != null) {
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                }
                updateRegistration(1, viewModelItems);

            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            ViewAdapter.onClickCommand(this.mboundView4, viewModelParamOnClickCommand, false);
        }
        // The layout manager depends on no variable, so only the initial-binding bit applies it.
        if ((dirtyFlags & 0x10L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.rvRecyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvRecyclerView, viewModelItemBinding, viewModelItems, adapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
        // vgContent follows isHasData and vgNoData takes its negation, so the two get opposite
        // visibility.
        if ((dirtyFlags & 0x19L) != 0) {

            ViewAdapter.isVisible(this.vgContent, viewModelIsHasDataGet);
            ViewAdapter.isVisible(this.vgNoData, notViewModelIsHasDataGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.isHasData
        0x2L: viewModel.items
        0x4L: adapter
        0x8L: viewModel
        0x10L: initial binding
    */
}
