/*
 * Keeps the pest monitor layout in step with a PestMonitorViewModel and a RecyclerViewAdapter
 * through a 5-bit dirty mask. Setters and the two observable handlers only set bits and request a
 * rebind; executeBindings takes and clears the mask under the instance lock, re-reads and
 * re-registers the affected observables, and then writes the no-data text visibility, the layout
 * manager and the list adapter.
 */
package com.galrerel.foursituation.main.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galrerel.foursituation.main.BR;

public class SqFragmentPestMonitorBindingImpl extends SqFragmentPestMonitorBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-only views, mapBindings fills every slot from the
        // views the layout marks for binding.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mRlRoot;
    /**
     * The root layout and the no-data text are driven only by this class; the text's visibility
     * follows isNoData directly, not its negation.
     */
    @NonNull
    private final android.widget.TextView mTvNoData;

    /**
     * Three slots: 0 is the root layout, 1 the RecyclerView and 2 the no-data text.
     */
    public SqFragmentPestMonitorBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SqFragmentPestMonitorBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two listener slots: 0 for isNoData and 1 for items, matching onFieldChange.
        super(bindingComponent, root, 2
            , (android.support.v7.widget.RecyclerView) bindings[1]
            );
        this.mRlRoot = (android.widget.RelativeLayout) bindings[0];
        this.mRlRoot.setTag(null);
        this.mTvNoData = (android.widget.TextView) bindings[2];
        this.mTvNoData.setTag(null);
        this.rvRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 4 (0x10); every test in executeBindings includes it, so the next pass rebuilds
     * everything, including the layout manager.
     */
    @Override
    public void invalidateAll() {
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
            setAdapter((com.galrerel.foursituation.module.system.chong.pest.adapter.RecyclerViewAdapter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.galrerel.foursituation.module.system.chong.pest.vm.PestMonitorViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 2 (0x4) appears only in the 0x1e mask, so a new adapter redoes only the RecyclerView
     * adapter binding.
     */
    public void setAdapter(@Nullable com.galrerel.foursituation.module.system.chong.pest.adapter.RecyclerViewAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    /**
     * Bit 3 (0x8) appears in both read masks, so both observables are re-read and re-registered
     * against the new model.
     */
    public void setViewModel(@Nullable com.galrerel.foursituation.module.system.chong.pest.vm.PestMonitorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Slot ids come from updateRegistration in executeBindings; any other id returns false and no
     * rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsNoData((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelItems((android.databinding.ObservableList<com.galrerel.foursituation.module.system.chong.pest.vm.PestMonitorItemViewModel>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0 only for a whole-value notification (BR._all); returning true makes the base
     * class schedule a rebind.
     */
    private boolean onChangeViewModelIsNoData(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsNoData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A list notification with BR._all marks bit 1, which leads to the adapter binding being
     * redone.
     */
    private boolean onChangeViewModelItems(android.databinding.ObservableList<com.galrerel.foursituation.module.system.chong.pest.vm.PestMonitorItemViewModel> ViewModelItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * The mask is swapped to zero inside the lock, so a change arriving mid-pass sets new bits for
     * a later pass. With viewModel null, the item binding and items stay null and the visibility
     * receives null.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelIsNoDataGetValue = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsNoData = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        com.galrerel.foursituation.module.system.chong.pest.vm.PestMonitorViewModel viewModel = mViewModel;
        android.databinding.ObservableList viewModelItems = null;
        com.galrerel.foursituation.module.system.chong.pest.adapter.RecyclerViewAdapter adapter = mAdapter;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x1e is items, adapter, viewModel or invalidate-all; for example, a list change
            // gives 0x2 & 0x1e = 0x2, while 0x2 & 0x19 = 0, so the isNoData block is skipped.
            if ((dirtyFlags & 0x1eL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                        // read viewModel.items
                        viewModelItems = viewModel.items;
                    }

                    // Re-points slot 1 to the current list, or removes it when the list is null,
                    // so a replaced model's list stops marking bit 1.
                    updateRegistration(1, viewModelItems);
            }
            // 0x19 is isNoData, viewModel or invalidate-all; changing only the adapter (0x4)
            // leaves this block out.
            if ((dirtyFlags & 0x19L) != 0) {

                    // read viewModel != null
                    viewModelIsNoData = ((viewModel) != (null)) ? viewModel.isNoData : null;

                    updateRegistration(0, viewModelIsNoData);


                    if (viewModelIsNoData != null) {
                        // read viewModel.isNoData.get()
                        viewModelIsNoDataGetValue = viewModelIsNoData.get();
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Uses the Boolean value as read, without unboxing, so a null isNoData reaches
            // isVisible unchanged.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mTvNoData, viewModelIsNoDataGetValue);
        }
        // The linear layout manager is applied only on a full invalidation such as the
        // constructor's.
        if ((dirtyFlags & 0x10L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.rvRecyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            // Combines itemBinding, the item list and the optional adapter into the RecyclerView's
            // adapter, with item ids and the view holder factory left null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvRecyclerView, viewModelItemBinding, viewModelItems, adapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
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
