/*
 * Connects a camera screen layout to a TianYanViewModel and a RecyclerView adapter. Setting either
 * variable, or a change in the view model's isNoData field or items list, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes a copy of those bits, clears
 * them, reads only the view model members whose bits are set, and pushes them to the views: click
 * and checked-change commands, no-data visibility and enabled state, and the grid adapter. The two
 * observables are registered under local ids 0 and 1, which onFieldChange maps back to dirty bits,
 * and every read or write of the mask happens inside synchronized(this).
 */
package com.galrerel.foursituation.main.databinding;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galrerel.foursituation.main.BR;
import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.module.system.shang.camera.vm.TianYanViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.checkbox.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public class SqFragmentFourSituationCameraBindingImpl extends SqFragmentFourSituationCameraBinding  {

    /**
     * Null because this layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have an id but no binding expression, mapped to slots 8 to 10 of the
        // bindings array, after the bound views in slots 0 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vg_preview, 8);
        sViewsWithIds.put(R.id.vg_camera_preview, 9);
        sViewsWithIds.put(R.id.iv_camera_preview, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.Button mboundView6;
    @NonNull
    private final android.widget.Button mboundView7;

    public SqFragmentFourSituationCameraBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills an 11-slot array: the eight bound views plus
        // the three ids from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SqFragmentFourSituationCameraBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable slots, matching isNoData (id 0) and items (id 1)
        // registered in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (com.galrerel.foursituation.lib.view.LoadingView) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (android.view.SurfaceView) bindings[1]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.support.v7.widget.CardView) bindings[8]
            );
        // Clears the tags the layout used to mark bound views, once they have been mapped into
        // fields.
        this.btnCameraCenterPlay.setTag(null);
        this.lvLoadingView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        this.rvRecyclerView.setTag(null);
        this.svCamera.setTag(null);
        // Links the root view to this binding so later lookups on that view find this instance.
        setRootTag(root);
        // Forces the first pass to write every binding, including the one-time grid layout
        // manager.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing even the all-ones start value. Bit 0x10 is
                // inside every mask tested in executeBindings (0x1f, 0x18, 0x1e, 0x19, 0x10), so
                // this one bit alone makes every section run.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set by a field change not yet rebound, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids other than adapter and viewModel, so a caller can tell the
        // variable is not part of this layout.
        boolean variableSet = true;
        if (BR.adapter == variableId) {
            setAdapter((BindingRecyclerViewAdapter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((TianYanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable BindingRecyclerViewAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x4 only matches the adapter mask 0x1e (0x4 & 0x1e = 0x4), while 0x4 & 0x18 and
            // 0x4 & 0x19 are both 0, so a new adapter leaves the commands and no-data views
            // untouched.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable TianYanViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in the 0x18, 0x1e and 0x19 masks, so a new view model refreshes commands,
            // list and no-data state, but not the layout manager.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration; returning true tells the caller a
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsNoData((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelItems((android.databinding.ObservableList<com.galrerel.foursituation.module.system.shang.camera.vm.TianYanItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsNoData(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsNoData, int fieldId) {
        // Only a whole-object change (BR._all) marks the field dirty; any other property id
        // returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(android.databinding.ObservableList<com.galrerel.foursituation.module.system.shang.camera.vm.TianYanItemViewModel> ViewModelItems, int fieldId) {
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
        // Copying and clearing under the lock means a change made during this pass sets fresh bits
        // and triggers another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingCommand<Boolean> viewModelOnCheckedChangedCommand = null;
        java.lang.Boolean viewModelIsNoDataGet = null;
        boolean safeUnboxNotViewModelIsNoDataGet = false;
        ObservableField<Boolean> viewModelIsNoData = null;
        boolean notViewModelIsNoDataGet = false;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelWarningOnClickCommand = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.galrerel.foursituation.module.system.shang.camera.vm.TianYanItemViewModel> viewModelItemBinding = null;
        android.databinding.ObservableList<com.galrerel.foursituation.module.system.shang.camera.vm.TianYanItemViewModel> viewModelItems = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelCaptureSettingOnClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelPauseLoadingOnClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelShowPauseOnClickCommand = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter adapter = mAdapter;
        TianYanViewModel viewModel = mViewModel;

        // 0x1f covers all five flags; when none is set, the view model is not read at all.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x18L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.onCheckedChangedCommand
                        viewModelOnCheckedChangedCommand = viewModel.onCheckedChangedCommand;
                        // read viewModel.warningOnClickCommand
                        viewModelWarningOnClickCommand = viewModel.warningOnClickCommand;
                        // read viewModel.captureSettingOnClickCommand
                        viewModelCaptureSettingOnClickCommand = viewModel.captureSettingOnClickCommand;
                        // read viewModel.pauseLoadingOnClickCommand
                        viewModelPauseLoadingOnClickCommand = viewModel.pauseLoadingOnClickCommand;
                        // read viewModel.showPauseOnClickCommand
                        viewModelShowPauseOnClickCommand = viewModel.showPauseOnClickCommand;
                    }
            }
            if ((dirtyFlags & 0x1eL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                        // read viewModel.items
                        viewModelItems = viewModel.items;
                    }
                    // Points listener slot 1 at the current items list, so a replaced or null list
                    // stops reporting into this binding.
                    updateRegistration(1, viewModelItems);
                }
            if ((dirtyFlags & 0x19L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isNoData
                        viewModelIsNoData = viewModel.isNoData;
                    }
                    // Same for slot 0 and the isNoData field, which must be registered before its
                    // value is read.
                    updateRegistration(0, viewModelIsNoData);


                    if (viewModelIsNoData != null) {
                        // read viewModel.isNoData.get()
                        viewModelIsNoDataGet = viewModelIsNoData.get();
                    }


                    // read !viewModel.isNoData.get()
                    notViewModelIsNoDataGet = !ViewDataBinding.safeUnbox(viewModelIsNoDataGet);
                    safeUnboxNotViewModelIsNoDataGet = ViewDataBinding.safeUnbox(notViewModelIsNoDataGet);
                }
        }
        // Commands are only reattached when the view model is replaced or everything is
        // invalidated.
        if ((dirtyFlags & 0x18L) != 0) {

            ViewAdapter.setCheckedChanged(this.btnCameraCenterPlay, viewModelOnCheckedChangedCommand);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.lvLoadingView, viewModelPauseLoadingOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, viewModelCaptureSettingOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView7, viewModelWarningOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.svCamera, viewModelShowPauseOnClickCommand, false);
        }
        // When isNoData is true, mboundView5 is shown, mboundView6 is disabled and the list is
        // hidden; when it is false, the reverse.
        if ((dirtyFlags & 0x19L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView5, viewModelIsNoDataGet);
            this.mboundView6.setEnabled(safeUnboxNotViewModelIsNoDataGet);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.rvRecyclerView, notViewModelIsNoDataGet);
        }
        // Only the invalidate-all bit sets the two-column grid, so it is applied once per full
        // rebind rather than on every list change.
        if ((dirtyFlags & 0x10L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.rvRecyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.grid(2));
        }
        // Mask 0x1e omits 0x1, so toggling isNoData never rebuilds the adapter; items, adapter,
        // view model or invalidate-all changes do.
        if ((dirtyFlags & 0x1eL) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvRecyclerView, viewModelItemBinding, viewModelItems, adapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isNoData
        flag 1 (0x2L): viewModel.items
        flag 2 (0x4L): adapter
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
