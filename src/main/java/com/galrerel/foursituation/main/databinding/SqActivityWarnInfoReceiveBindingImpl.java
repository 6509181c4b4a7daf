/*
 * Binds the warn-info-receive screen's views to its view model and list adapter, and redraws only
 * what the set dirty bits say has changed. Variable setters and observed-field callbacks mark bits
 * in one synchronized mask and request a rebind. executeBindings consumes the mask and applies the
 * back and add commands, toggles between the no-data layout and the list, and feeds items and item
 * binding to the recycler view. The isHasData field and the items list are watched under local ids
 * 0 and 1, and these ids must agree with onFieldChange.
 */
package com.galrerel.foursituation.main.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.ixvitix.farmerlookup.library.widget.ZHSwipeRefreshLayout;
import com.galrerel.foursituation.main.BR;
import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.module.setting.vm.WarnInfoReceiveItemViewModel;
import com.galrerel.foursituation.module.setting.vm.WarnInfoReceiveViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

/**
 * DataBinding implementation of {@link SqActivityWarnInfoReceiveBinding}.
 *
 * @see SqActivityWarnInfoReceiveBinding
 */
public class SqActivityWarnInfoReceiveBindingImpl
        extends SqActivityWarnInfoReceiveBinding {

    /**
     * No included layouts, so null goes to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps ids of views without expressions to their slots: the status bar goes to 5 and the
        // refresh layout to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_system_status_bar, 5);
        sViewsWithIds.put(R.id.srl_refresh_layout, 6);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Clicks run viewModel.backOnClickCommand.
     */
    @NonNull
    private final ImageButton backButton;

    // shown when there is no data
    @NonNull
    private final LinearLayout contentLayout;

    /**
     * Clicks run viewModel.addOnClickCommand, bound in the same block as the back command.
     */
    @NonNull
    private final Button addButton;

    // dirty flag bits: 0x1 isHasData, 0x2 items, 0x4 adapter, 0x8 viewModel, 0x10 initial binding
    private long mDirtyFlags = -1L;

    public SqActivityWarnInfoReceiveBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                @NonNull View root) {
        // Seven slots: 0 root, 1 back button, 2 recycler view, 3 content layout, 4 add button,
        // then the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SqActivityWarnInfoReceiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 matches the ids 0 and 1 registered in executeBindings.
        super(bindingComponent, root, 2
                , (RecyclerView) bindings[2]
                , (ZHSwipeRefreshLayout) bindings[6]
                , (View) bindings[5]
        );

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton = (ImageButton) bindings[1];
        this.backButton.setTag(null);
        this.contentLayout = (LinearLayout) bindings[3];
        // Removes the binding tag from the inflated view.
        this.contentLayout.setTag(null);
        this.addButton = (Button) bindings[4];
        this.addButton.setTag(null);

        this.rvRecyclerView.setTag(null);

        setRootTag(root);
        // Forces the first complete bind; the initial -1 in mDirtyFlags is overwritten here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x10 still triggers every block, since each mask tested in
            // executeBindings includes it.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means some change has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for ids this layout does not declare, and changes nothing.
        boolean variableSet = true;
        if (BR.adapter == variableId) {
            setAdapter((BindingRecyclerViewAdapter) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((WarnInfoReceiveViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdapter(@Nullable BindingRecyclerViewAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized (this) {
            // A lone adapter change reruns only the 0x1e block, so the recycler adapter is re-set
            // while the commands and visibility stay put.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable WarnInfoReceiveViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Every inner mask contains 0x8, so swapping the view model rebinds all views.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match the updateRegistration calls in executeBindings; unknown ids report no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsHasData(
                        (ObservableField) object
                        , fieldId);
            case 1:
                return onChangeViewModelItems(
                        (ObservableList) object
                        , fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsHasData(ObservableField<Boolean> ViewModelIsHasData, int fieldId) {
        // Reacts only to BR._all; a true result makes the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelItems(ObservableList<WarnInfoReceiveItemViewModel> ViewModelItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask together means bits set mid-pass survive for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingRecyclerViewAdapter adapter = mAdapter;
        WarnInfoReceiveViewModel viewModel = mViewModel;
        boolean viewModelIsHasDataNot = false;
        ObservableField<Boolean> viewModelIsHasData = null;
        ItemBinding viewModelItemBinding = null;
        ObservableList viewModelItems = null;
        BindingCommand viewModelBackOnClickCommand = null;
        Boolean viewModelIsHasDataGet = null;
        BindingCommand viewModelAddOnClickCommand = null;

        // 0x1f is the union of all five bits; with none set, nothing is read or applied.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isHasData
                    viewModelIsHasData = viewModel.isHasData;
                }
                // Registering again each pass moves the listener to the current view model's
                // field, or to null when there is none.
                updateRegistration(0, viewModelIsHasData);

                // A null field or value unboxes to false, so the negation shows the content layout
                // and hides nothing from the list's own visibility input.
                if (viewModelIsHasData != null) {
                    // read viewModel.isHasData.get()
                    viewModelIsHasDataGet = viewModelIsHasData.get();
                }
                // read !safeUnbox(viewModel.isHasData.get())
                viewModelIsHasDataNot = !ViewDataBinding.safeUnbox(viewModelIsHasDataGet);
            }

            // Items, adapter, view model or the initial bit all require the adapter to be re-set.
            if ((dirtyFlags & 0x1eL) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                }
                // Watches the items list under id 1, so later list changes set 0x2.
                updateRegistration(1, viewModelItems);
            }

            // Both commands are read only on a view-model change or full invalidation.
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    // read viewModel.backOnClickCommand
                    viewModelBackOnClickCommand = viewModel.backOnClickCommand;
                    // read viewModel.addOnClickCommand
                    viewModelAddOnClickCommand = viewModel.addOnClickCommand;
                }
            }
        }

        if ((dirtyFlags & 0x18L) != 0) {
            ViewAdapter.onClickCommand(this.backButton, viewModelBackOnClickCommand, false);
            ViewAdapter.onClickCommand(this.addButton, viewModelAddOnClickCommand, false);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Example: isHasData becomes false, which sets 0x1, so this shows the content layout
            // and passes false for the recycler view.
            ViewAdapter.isVisible(this.contentLayout, viewModelIsHasDataNot);
            ViewAdapter.isVisible(this.rvRecyclerView, viewModelIsHasDataGet);
        }
        // Only a full invalidation sets 0x10, so the linear layout manager is not reinstalled on
        // ordinary updates.
        if ((dirtyFlags & 0x10L) != 0) {
            BindingRecyclerViewAdapters.setLayoutManager(this.rvRecyclerView, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.rvRecyclerView, viewModelItemBinding, viewModelItems, adapter, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }
}
