/*
 * Keeps the data-analysis screen's views in step with a DataAnalysisViewModel and a RecyclerView
 * adapter. Setters and the three observable callbacks only set bits in mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits, reads the view model's isHasData,
 * isHasLineData, items, itemBinding and settingOnClickCommand, and pushes them into visibility,
 * click and adapter bindings. Each bit decides which reads and view updates run, so one changed
 * observable touches only the views that depend on it. The constructor ends with invalidateAll so
 * the first pass applies everything, including the linear layout manager, which no later change
 * sets again.
 */
package com.galrerel.foursituation.main.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galrerel.foursituation.main.BR;
import com.galrerel.foursituation.main.R;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class SqFragmentDataAnalysisBindingImpl extends SqFragmentDataAnalysisBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression get slots 10 to 13, after the ten tagged
        // views at 0 to 9. The super call takes the three icons and tv_no_warn from these slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_data_view_icon, 10);
        sViewsWithIds.put(R.id.iv_data_view_icon2, 11);
        sViewsWithIds.put(R.id.iv_data_view_icon3, 12);
        sViewsWithIds.put(R.id.tv_no_warn, 13);
    }
    /**
     * The mboundView fields hold tagged views that have bindings but no public field. Each number
     * is the view's slot in the bindings array.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.support.v7.widget.RecyclerView mboundView9;

    public SqFragmentDataAnalysisBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array, one slot for each view index from 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private SqFragmentDataAnalysisBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of local observable fields this binding watches. It matches ids 0, 1 and
        // 2, which updateRegistration and onFieldChange use.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (lecho.lib.hellocharts.view.LineChartView) bindings[5]
            , (lecho.lib.hellocharts.view.PieChartView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[7]
            );
        // The layout tags were used only to find these views in mapBindings, and clearing each one
        // sets that view's tag back to null.
        this.lcvLineChartView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.support.v7.widget.RecyclerView) bindings[9];
        this.mboundView9.setTag(null);
        this.pcvPieChartView.setTag(null);
        this.vgNoData.setTag(null);
        setRootTag(root);
        // Runs last so that every view field is assigned before the first binding pass is
        // requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces all bits with the initial-binding bit 0x20. Every mask tested in
        // executeBindings includes 0x20, so the next pass re-reads and re-applies every binding.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any dirty bit is set, that is, while executeBindings has not yet
        // consumed a change.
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
            setViewModel((com.galrerel.foursituation.module.system.chong.data.vm.DataAnalysisViewModel) variable);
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
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.galrerel.foursituation.module.system.chong.data.vm.DataAnalysisViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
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
                return onChangeViewModelIsHasLineData((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelItems((android.databinding.ObservableList<com.galrerel.foursituation.module.system.chong.data.vm.DataAnalysisItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsHasData(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsHasData, int fieldId) {
        // Only a whole-object notification (BR._all) marks bit 0x1. Any other field id returns
        // false and leaves the flags unchanged. The line-data and items callbacks below follow the
        // same rule with bits 0x2 and 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsHasLineData(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsHasLineData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(android.databinding.ObservableList<com.galrerel.foursituation.module.system.chong.data.vm.DataAnalysisItemViewModel> ViewModelItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock. A change that arrives while this pass
        // runs then sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mAdapter and mViewModel are read once into locals, so the whole pass uses the values
        // current at this point even if a setter runs meanwhile.
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter adapter = mAdapter;
        java.lang.Boolean viewModelIsHasDataGet = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsHasLineData = null;
        com.galrerel.foursituation.module.system.chong.data.vm.DataAnalysisViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelIsHasLineDataGet = null;
        boolean notViewModelIsHasDataGet = false;
        android.databinding.ObservableList viewModelItems = null;
        boolean notViewModelIsHasLineDataGet = false;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsHasData = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSettingOnClickCommand = null;

        // 0x3f covers every bit. Each inner mask then limits the reads to those whose inputs are
        // dirty.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 stands for isHasData, a new view model, or the initial binding.
            if ((dirtyFlags & 0x31L) != 0) {
                    // read viewModel.isHasData
                    viewModelIsHasData = null;
                if (viewModel != null) {
                    // read viewModel.isHasData
                    viewModelIsHasData = viewModel.isHasData;
                }
                // Moves the listener for local field 0 to the current isHasData field. Passing
                // null, which happens when there is no view model, drops the listener.
                updateRegistration(0, viewModelIsHasData);


                // If the view model, the field or its value is null, viewModelIsHasDataGet stays
                // null. safeUnbox reads null as false, so the negated flag becomes true.
                if (viewModelIsHasData != null) {
                    // read viewModel.isHasData.get()
                    viewModelIsHasDataGet = viewModelIsHasData.get();
                }


                    // read !viewModel.isHasData.get()
                    notViewModelIsHasDataGet = !android.databinding.ViewDataBinding.safeUnbox(viewModelIsHasDataGet);
            }
            // 0x3c stands for items, the adapter, a new view model, or the initial binding.
            // itemBinding and items are read together because the adapter binding needs both.
            if ((dirtyFlags & 0x3cL) != 0) {
                    // read viewModel != null ? viewModel.items : null
                    viewModelItems = null;
                if (viewModel != null) {
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                }
                updateRegistration(2, viewModelItems);

            }
            // Follows the same path as isHasData, using bit 0x2 and local field 1. A null value
            // again makes the negated flag true.
            if ((dirtyFlags & 0x32L) != 0) {
                    // read viewModel.isHasLineData
                    viewModelIsHasLineData = null;
                if (viewModel != null) {
                    // read viewModel.isHasLineData
                    viewModelIsHasLineData = viewModel.isHasLineData;
                }
                updateRegistration(1, viewModelIsHasLineData);


                if (viewModelIsHasLineData != null) {
                    // read viewModel.isHasLineData.get()
                    viewModelIsHasLineDataGet = viewModelIsHasLineData.get();
                }


                    // read !viewModel.isHasLineData.get()
                    notViewModelIsHasLineDataGet = !android.databinding.ViewDataBinding.safeUnbox(viewModelIsHasLineDataGet);
            }
            // The click command has no observer. It is read again only when the view model is
            // replaced or on the initial binding (0x30).
            if ((dirtyFlags & 0x30L) != 0) {
                    // read viewModel != null ? viewModel.settingOnClickCommand : null
                    viewModelSettingOnClickCommand = null;
                if (viewModel != null) {
                    // read viewModel.settingOnClickCommand
                    viewModelSettingOnClickCommand = viewModel.settingOnClickCommand;
                }
            }
        }
        // The line chart and the layout in slot 4 get opposite visibility from isHasLineData.
        if ((dirtyFlags & 0x32L) != 0) {

            ViewAdapter.isVisible(this.lcvLineChartView, viewModelIsHasLineDataGet);
            ViewAdapter.isVisible(this.mboundView4, notViewModelIsHasLineDataGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            ViewAdapter.onClickCommand(this.mboundView1, viewModelSettingOnClickCommand, false);
        }
        // The pie chart and the slot-8 layout follow isHasData. The slot-2 and slot-6 layouts and
        // vgNoData take its negation.
        if ((dirtyFlags & 0x31L) != 0) {

            ViewAdapter.isVisible(this.mboundView2, notViewModelIsHasDataGet);
            ViewAdapter.isVisible(this.mboundView6, notViewModelIsHasDataGet);
            ViewAdapter.isVisible(this.mboundView8, viewModelIsHasDataGet);
            ViewAdapter.isVisible(this.pcvPieChartView, viewModelIsHasDataGet);
            ViewAdapter.isVisible(this.vgNoData, notViewModelIsHasDataGet);
        }
        // The layout manager depends on no variable, so only the initial-binding bit 0x20 applies
        // it. Setting the adapter or the view model does not reset it.
        if ((dirtyFlags & 0x20L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView9, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        // For example, if the items list notifies BR._all, bit 0x4 is set. 0x4 & 0x3c is non-zero,
        // so this binding runs with the current itemBinding, items and adapter. 0x4 misses masks
        // 0x31, 0x32 and 0x30, so visibility and the click command are left alone.
        if ((dirtyFlags & 0x3cL) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView9, viewModelItemBinding, viewModelItems, adapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.isHasData
        0x2L: viewModel.isHasLineData
        0x4L: viewModel.items
        0x8L: adapter
        0x10L: viewModel
        0x20L: initial binding
    */
}
