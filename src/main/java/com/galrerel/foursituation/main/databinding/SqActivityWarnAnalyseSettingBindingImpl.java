/*
 * Connects the warn-analyse-setting screen's views to its view model and list adapter, and rebinds
 * only the parts whose inputs changed. Setters and field-change callbacks OR bits into a shared
 * dirty mask under a lock and then request a rebind. executeBindings takes and clears that mask,
 * then pushes the back command, the empty-or-list visibility and the list items to the views. The
 * view model's isHasData field and items list are observed under local ids 0 and 1, and
 * onFieldChange maps those ids back to dirty bits.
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
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.ixvitix.farmerlookup.library.widget.ZHSwipeRefreshLayout;
import com.galrerel.foursituation.main.BR;
import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.module.system.chong.warn.setting.vm.WarnAnalyseSettingItemViewModel;
import com.galrerel.foursituation.module.system.chong.warn.setting.vm.WarnAnalyseSettingViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

/**
 * DataBinding implementation of {@link SqActivityWarnAnalyseSettingBinding}.
 *
 * @see SqActivityWarnAnalyseSettingBinding
 */
public class SqActivityWarnAnalyseSettingBindingImpl
        extends SqActivityWarnAnalyseSettingBinding {

    /**
     * The layout has no included sub-layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views that have no binding expressions are found by id; each value is the view's slot in
        // the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_system_status_bar, 4);
        sViewsWithIds.put(R.id.srl_refresh_layout, 5);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Receives viewModel.backOnClickCommand whenever the view model bit or the initial bit is set.
     */
    @NonNull
    private final ImageButton backButton;

    /**
     * Visible when isHasData is false or cannot be read.
     */
    @NonNull
    private final LinearLayout emptyLayout;

    // dirty flag bits: 0x1 isHasData, 0x2 items, 0x4 adapter, 0x8 viewModel, 0x10 initial binding
    private long mDirtyFlags = -1L;

    public SqActivityWarnAnalyseSettingBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                   @NonNull View root) {
        // Six slots: 0 is the root, 1 the back button, 2 the recycler view, 3 the empty layout,
        // and 4 and 5 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SqActivityWarnAnalyseSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 2 must match the two ids used in updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
                , (RecyclerView) bindings[2]
                , (ZHSwipeRefreshLayout) bindings[5]
                , (View) bindings[4]
        );

        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the binding tag that the layout placed on the view.
        this.rootLayout.setTag(null);
        this.backButton = (ImageButton) bindings[1];
        this.backButton.setTag(null);
        this.emptyLayout = (LinearLayout) bindings[3];
        this.emptyLayout.setTag(null);

        this.rvRecyclerView.setTag(null);

        setRootTag(root);
        // Runs the first full bind; mDirtyFlags starts at -1 but is replaced here before any bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough, because 0x10 lies inside every mask that executeBindings
            // tests, so each block runs.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids leave the bindings untouched and return false.
        boolean variableSet = true;
        if (BR.adapter == variableId) {
            setAdapter((BindingRecyclerViewAdapter) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((WarnAnalyseSettingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdapter(@Nullable BindingRecyclerViewAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized (this) {
            // Only the adapter bit is set, so the next pass reruns just the 0x1e block and re-sets
            // the recycler adapter, leaving visibility and the click command as they are.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable WarnAnalyseSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x8 is in every inner mask, so a new view model refreshes every bound view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is isHasData and id 1 is items, as registered in executeBindings; any other id
        // returns false.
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
        // Only a whole-value notification marks the field dirty; the true result tells the base
        // class that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelItems(ObservableList<WarnAnalyseSettingItemViewModel> ViewModelItems, int fieldId) {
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
        // Snapshot and clear under the lock, so a change that arrives during this pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingRecyclerViewAdapter adapter = mAdapter;
        WarnAnalyseSettingViewModel viewModel = mViewModel;
        boolean viewModelIsHasDataNot = false;
        ObservableField<Boolean> viewModelIsHasData = null;
        ItemBinding viewModelItemBinding = null;
        ObservableList viewModelItems = null;
        BindingCommand viewModelBackOnClickCommand = null;
        Boolean viewModelIsHasDataGet = null;

        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 covers isHasData, the view model and the initial bit.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isHasData
                    viewModelIsHasData = viewModel.isHasData;
                }
                // Re-registers under id 0 each pass, so a swapped view model's field is the one
                // observed; null is passed when there is no view model.
                updateRegistration(0, viewModelIsHasData);

                // safeUnbox turns null into false, so with no view model or no value the negation
                // is true and the empty layout is shown.
                if (viewModelIsHasData != null) {
                    // read viewModel.isHasData.get()
                    viewModelIsHasDataGet = viewModelIsHasData.get();
                }
                // read !safeUnbox(viewModel.isHasData.get())
                viewModelIsHasDataNot = !ViewDataBinding.safeUnbox(viewModelIsHasDataGet);
            }

            // 0x1e covers items, adapter, view model and the initial bit.
            if ((dirtyFlags & 0x1eL) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                }
                updateRegistration(1, viewModelItems);
            }

            // The command only changes with a new view model or a full invalidation.
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    // read viewModel.backOnClickCommand
                    viewModelBackOnClickCommand = viewModel.backOnClickCommand;
                }
            }
        }

        if ((dirtyFlags & 0x18L) != 0) {
            ViewAdapter.onClickCommand(this.backButton, viewModelBackOnClickCommand, false);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Example: isHasData set to true sets 0x1, so this block hides the empty layout and
            // passes true for the recycler view.
            ViewAdapter.isVisible(this.emptyLayout, viewModelIsHasDataNot);
            ViewAdapter.isVisible(this.rvRecyclerView, viewModelIsHasDataGet);
        }
        // 0x10 is set only by invalidateAll, so the linear layout manager is installed just once
        // per full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {
            BindingRecyclerViewAdapters.setLayoutManager(this.rvRecyclerView, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.rvRecyclerView, viewModelItemBinding, viewModelItems, adapter, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }
}
