/*
 * Implements the marker screen binding by mapping the inflated views into fields and keeping a bit
 * set, mDirtyFlags, of what changed since the last pass. setViewModel, setAdapter and changes to
 * the five registered observables each set a bit and ask for a rebind. executeBindings then takes
 * and clears the bits under the lock, re-reads only the view-model values whose masks match and
 * re-points the observable listeners. It then pushes the values into the text views, click
 * commands, checkbox, colour circle and recycler view; the horizontal layout manager is applied
 * only on a full invalidation.
 */
package com.galrerel.foursituation.main.databinding;

import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.galrerel.foursituation.main.BR;
import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.module.system.chong.pest.marker.adapter.RecyclerViewAdapter;
import com.galrerel.foursituation.module.system.chong.pest.marker.vm.ChongMarkerItemViewModel;
import com.galrerel.foursituation.module.system.chong.pest.marker.vm.ChongMarkerViewModel;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public class SqActivityChongqingMarkerBindingImpl extends SqActivityChongqingMarkerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression go to slots 10 to 14 of the bindings
        // array, after slots 0 to 9, which hold the views the layout tags for binding; that is why
        // mapBindings is asked for 15 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_system_status_bar, 10);
        sViewsWithIds.put(R.id.vg_title_group, 11);
        sViewsWithIds.put(R.id.cv_coordinate, 12);
        sViewsWithIds.put(R.id.iv_icon, 13);
        sViewsWithIds.put(R.id.vg_item, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each mboundViewN holds slot N of the bindings array; these views are written only from
     * executeBindings.
     */
    @NonNull
    private final android.widget.ImageButton mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.CheckBox mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final com.ixvitix.farmerlookup.library.view.CircleView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;

    public SqActivityChongqingMarkerBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private SqActivityChongqingMarkerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 5 gives one listener slot per observable registered in
        // executeBindings: 0 name, 1 colour, 2 number, 3 title, 4 items. The save button comes
        // from tagged slot 4 and the recycler view from tagged slot 9, while the other base fields
        // come from the id-only slots.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[4]
            , (com.galrerel.android.sdk.ui.coord.CoordinateView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.support.v7.widget.RecyclerView) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[11]
            );
        // After mapping, each tagged view's tag is reset to null; the id-only views in slots 10 to
        // 14 are left untouched.
        this.btnSave.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.CheckBox) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.ixvitix.farmerlookup.library.view.CircleView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.rvRecyclerView.setTag(null);
        // Links this binding to the root view, so a later DataBindingUtil lookup on root returns
        // it.
        setRootTag(root);
        // Runs after mDirtyFlags has taken its all-ones initial value and replaces that value with
        // the invalidate bit, so the first pass refreshes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bit is assigned rather than OR-ed in, because 0x80 is in every mask
                // executeBindings tests (0xff, 0xc1, 0xc2, 0xc4, 0xc8, 0xc0, 0xf0 and 0x80 alone),
                // so this bit by itself makes every block run.
                mDirtyFlags = 0x80L;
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
        // Routes a BR variable id to the typed setter. An unknown id returns false and changes
        // nothing; a value of the wrong type for a known id fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (BR.adapter == variableId) {
            setAdapter((RecyclerViewAdapter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ChongMarkerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable RecyclerViewAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x20 matches only the 0xf0 mask, so a new adapter re-runs just the recycler
            // adapter setup; for example, flags 0x20 give 0x20 & 0xc1 = 0, which skips the text
            // updates.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ChongMarkerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 lies in every mask except the lone 0x80 check, so a new view model
            // refreshes all its bound values and re-registers its observables but keeps the
            // existing layout manager.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings; a true result
        // tells the base class to schedule a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentPestName((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelCurrentPestColor((ObservableField<Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelCurrentPestNumber((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelItems((ObservableList<ChongMarkerItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentPestName(ObservableField<String> ViewModelCurrentPestName, int fieldId) {
        // Only a whole-object notification (BR._all) sets bit 0x1; any other field id is ignored
        // and returns false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentPestColor(ObservableField<Integer> ViewModelCurrentPestColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentPestNumber(ObservableField<String> ViewModelCurrentPestNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(ObservableList<ChongMarkerItemViewModel> ViewModelItems, int fieldId) {
        // Changes to the items list itself also arrive here as BR._all and set bit 0x10, which the
        // 0xf0 mask turns into a fresh recycler adapter setup.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step, so a change that arrives during this
        // pass sets new bits and triggers another pass instead of being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCurrentPestNameGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelAddOnClickCommand = null;
        java.lang.String viewModelCurrentPestNumberGet = null;
        android.databinding.ObservableList<com.galrerel.foursituation.module.system.chong.pest.marker.vm.ChongMarkerItemViewModel> viewModelItems = null;
        int viewModelCurrentPestColorGet = 0;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelBackOnClickCommand = null;
        // mAdapter and mViewModel are each read once, so every block in this pass works from the
        // same pair.
        com.galrerel.foursituation.module.system.chong.pest.marker.adapter.RecyclerViewAdapter adapter = mAdapter;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSaveOnClickCommand = null;
        com.galrerel.foursituation.module.system.chong.pest.marker.vm.ChongMarkerViewModel viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.galrerel.foursituation.module.system.chong.pest.marker.vm.ChongMarkerItemViewModel> viewModelItemBinding = null;
        boolean viewModelIsVisibleAi = false;
        me.goldze.mvvmhabit.binding.command.BindingCommand<Boolean> viewModelAiOnCheckedChangedCommand = null;
        java.lang.String viewModelTitleGet = null;

        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is the name bit 0x1 plus the view-model bit 0x40 and the invalidate bit 0x80;
            // the colour, number and title blocks below follow the same pattern with 0x2, 0x4 and
            // 0x8.
            if ((dirtyFlags & 0xc1L) != 0) {
                    ObservableField<String> viewModelCurrentPestName = null;

                    if (viewModel != null) {
                        // read viewModel.currentPestName
                        viewModelCurrentPestName = viewModel.currentPestName;
                    }
                    // Points listener slot 0 at the current field, or clears it when the view
                    // model or its field is null, so the old field of a replaced view model stops
                    // marking this binding dirty.
                    updateRegistration(0, viewModelCurrentPestName);

                    if (viewModelCurrentPestName != null) {
                        viewModelCurrentPestNameGet = viewModelCurrentPestName.get();
                    }
            }
            // The visibility flag and the four commands are plain fields with no listener, so they
            // are re-read only when the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isVisibleAi
                        viewModelIsVisibleAi = viewModel.isVisibleAi;
                        // read viewModel.backOnClickCommand
                        viewModelBackOnClickCommand = viewModel.backOnClickCommand;
                        // read viewModel.saveOnClickCommand
                        viewModelSaveOnClickCommand = viewModel.saveOnClickCommand;
                        // read viewModel.aiOnCheckedChangedCommand
                        viewModelAiOnCheckedChangedCommand = viewModel.aiOnCheckedChangedCommand;
                        // read viewModel.addOnClickCommand
                        viewModelAddOnClickCommand = viewModel.addOnClickCommand;
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    ObservableField<Integer> viewModelCurrentPestColor = null;

                    if (viewModel != null) {
                        // read viewModel.currentPestColor
                        viewModelCurrentPestColor = viewModel.currentPestColor;
                    }
                    updateRegistration(1, viewModelCurrentPestColor);

                    // safeUnbox turns a missing view model, a missing field or a null value into
                    // 0, so in each of those cases the colour circle receives 0.
                    viewModelCurrentPestColorGet = ViewDataBinding.safeUnbox(viewModelCurrentPestColor != null ? viewModelCurrentPestColor.get() : null);
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    ObservableField<String> viewModelCurrentPestNumber = null;

                    if (viewModel != null) {
                        // read viewModel.currentPestNumber
                        viewModelCurrentPestNumber = viewModel.currentPestNumber;
                    }
                    updateRegistration(2, viewModelCurrentPestNumber);

                    if (viewModelCurrentPestNumber != null) {
                        viewModelCurrentPestNumberGet = viewModelCurrentPestNumber.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    ObservableField<String> viewModelTitle = null;

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    updateRegistration(3, viewModelTitle);

                    if (viewModelTitle != null) {
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            // Runs for items 0x10, adapter 0x20, view model 0x40 or invalidate 0x80. The item
            // binding is a plain field and is refreshed only through those bits, while the list
            // gets listener slot 4.
            if ((dirtyFlags & 0xf0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                        // read viewModel.items
                        viewModelItems = viewModel.items;
                    }
                    updateRegistration(4, viewModelItems);
            }
        }
        // Apply phase: a view is written only when its mask matched, using the locals computed
        // above, which stay null, false or 0 when the view model is null.
        if ((dirtyFlags & 0xc0L) != 0) {

            ViewAdapter.onClickCommand(this.btnSave, viewModelSaveOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView1, viewModelBackOnClickCommand, false);
            ViewAdapter.isVisible(this.mboundView3, viewModelIsVisibleAi);
            me.goldze.mvvmhabit.binding.viewadapter.checkbox.ViewAdapter.setCheckedChanged(this.mboundView3, viewModelAiOnCheckedChangedCommand);
            ViewAdapter.onClickCommand(this.mboundView5, viewModelAddOnClickCommand, false);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTitleGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelCurrentPestNameGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            com.galrerel.foursituation.binding.viewadapter.viewgroup.RecyclerViewAdapter.setCircleViewColor(this.mboundView7, viewModelCurrentPestColorGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelCurrentPestNumberGet);
        }
        // Checked against 0x80 alone, so the horizontal, non-reversed linear layout manager is
        // installed on the first pass or after invalidateAll, and not on a plain view-model or
        // adapter change.
        if ((dirtyFlags & 0x80L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.rvRecyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear(android.support.v7.widget.LinearLayoutManager.HORIZONTAL, false));
        }
        if ((dirtyFlags & 0xf0L) != 0) {

            // Hands the item binding, the observed items list and the adapter from setAdapter to
            // the recycler view in a single call; item ids and the view-holder factory are passed
            // as null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvRecyclerView, viewModelItemBinding, viewModelItems, adapter, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.currentPestName
        flag 1 (0x2L): viewModel.currentPestColor
        flag 2 (0x4L): viewModel.currentPestNumber
        flag 3 (0x8L): viewModel.title
        flag 4 (0x10L): viewModel.items
        flag 5 (0x20L): adapter
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): invalidateAll
    flag mapping end*/
}
