/*
 * Binds a capture screen layout to a CaptureViewModel and a RecyclerView adapter, keeping the
 * views in step with the model's observable fields. Each source of change sets its own bit in
 * mDirtyFlags: the seven field callbacks set 0x1 to 0x40, setAdapter sets 0x80, setViewModel sets
 * 0x100 and invalidateAll sets 0x200. Setters and callbacks then ask for a rebind. executeBindings
 * later takes the pending bits, rereads only the model values whose masks match, moves its
 * listeners to the current observables and pushes the values into the views. Every read and write
 * of mDirtyFlags happens under the instance lock, so bits set from other threads carry over to the
 * next pass.
 */
package com.galrerel.foursituation.main.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galrerel.foursituation.main.BR;
import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.module.system.shang.capture.vm.CaptureViewModel;

public class SqFragmentFourSituationCaptureBindingImpl extends SqFragmentFourSituationCaptureBinding  {

    /**
     * Stays null because the layout has no included layouts.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These four views have ids but no bound expressions, so mapBindings finds them by id and
        // puts them in slots 10 to 13; the slots must match the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vg_preview, 10);
        sViewsWithIds.put(R.id.rb_speed_0, 11);
        sViewsWithIds.put(R.id.rb_speed_1, 12);
        sViewsWithIds.put(R.id.rb_speed_2, 13);
    }
    // views
    @NonNull
    private final android.support.v4.widget.NestedScrollView mboundView0;
    /**
     * Views that carry bound expressions but have no id are held only here, one per bindings slot;
     * slot 8, the RecyclerView, goes to the superclass instead.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageButton mboundView3;
    @NonNull
    private final android.widget.ImageButton mboundView4;
    @NonNull
    private final android.widget.CheckBox mboundView5;
    @NonNull
    private final android.widget.ImageButton mboundView6;
    @NonNull
    private final android.widget.RadioGroup mboundView7;
    /**
     * The empty-state text, shown through isNoData while the RecyclerView gets the opposite
     * visibility.
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * Bits 0x1 to 0x40 are the observable fields, 0x80 the adapter, 0x100 the view model and 0x200
     * a full invalidation; the starting value of -1 is replaced by 0x200 when the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view into a 14-slot array, indices 0 to 13, using sViewsWithIds
     * for slots 10 to 13.
     */
    public SqFragmentFourSituationCaptureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private SqFragmentFourSituationCaptureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable fields this binding can listen to, matching localFieldId 0
        // to 6 in onFieldChange and the slots passed to updateRegistration.
        super(bindingComponent, root, 7
                , (android.widget.RadioButton) bindings[11]
                , (android.widget.RadioButton) bindings[12]
                , (android.widget.RadioButton) bindings[13]
                , (android.support.v7.widget.RecyclerView) bindings[8]
                , (android.support.v7.widget.CardView) bindings[10]
                );
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        // Each bound view's tag is cleared once the view has been looked up.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.CheckBox) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageButton) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.RadioGroup) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.rvRecyclerView.setTag(null);
        setRootTag(root);
        // The first pass must run every block, including the grid layout manager, which is set
        // only under bit 0x200.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because every mask in executeBindings
                // includes 0x200; for example, 0x200 & 0x301 is nonzero, so the imgUrl2 image is
                // redone.
                mDirtyFlags = 0x200L;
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
        // An unknown id returns false so the caller knows the variable was not taken; a value of
        // the wrong type fails at the cast.
        if (BR.adapter == variableId) {
            setAdapter((me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((CaptureViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter Adapter) {
        // The field is written before the bit is set, and executeBindings reads mAdapter only when
        // the rebind runs.
        this.mAdapter = Adapter;
        synchronized(this) {
            // 0x80 feeds only the adapter block, whose mask is 0x390.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable CaptureViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x100 appears in every mask except the layout manager's 0x200, so a new view model
            // rereads all fields and commands.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, and each slot
        // maps to exactly one dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImgUrl2((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPlayButtonSrc((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelPlayCheckState((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsNoData((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelItems((android.databinding.ObservableList<com.galrerel.foursituation.module.system.shang.capture.vm.CaptureItemViewModel>) object, fieldId);
            case 5 :
                return onChangeViewModelPlayButtonBackground((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelImgUrl((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelImgUrl2(android.databinding.ObservableField<java.lang.String> ViewModelImgUrl2, int fieldId) {
        // Only whole-field notifications (BR._all) mark the bit. Returning true tells the caller a
        // rebind is needed, and any other fieldId is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlayButtonSrc(android.databinding.ObservableField<java.lang.Integer> ViewModelPlayButtonSrc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlayCheckState(android.databinding.ObservableField<java.lang.Boolean> ViewModelPlayCheckState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNoData(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsNoData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(android.databinding.ObservableList<com.galrerel.foursituation.module.system.shang.capture.vm.CaptureItemViewModel> ViewModelItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x10 drives the adapter block together with 0x80, 0x100 and 0x200.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlayButtonBackground(android.databinding.ObservableField<java.lang.Integer> ViewModelPlayButtonBackground, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImgUrl(android.databinding.ObservableField<java.lang.String> ViewModelImgUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change arriving during this pass
        // sets a fresh bit for the next one instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelImgUrl2Get = null;
        android.databinding.ObservableField<java.lang.String> viewModelImgUrl2 = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelActionOnClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Integer> viewModelOnCheckedChangedIndexCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelLeftOnClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelRightOnClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Boolean> viewModelOnCheckedChangedCommand = null;
        java.lang.Integer viewModelPlayButtonSrcGet = null;
        int safeUnboxViewModelPlayButtonSrcGet = 0;
        // mViewModel and mAdapter are copied into locals so the whole pass uses one reference even
        // if a setter runs meanwhile.
        CaptureViewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.Integer> viewModelPlayButtonSrc = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        android.databinding.ObservableList viewModelItems = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelPlayCheckState = null;
        java.lang.Boolean viewModelPlayCheckStateGet = null;
        boolean safeUnboxViewModelPlayCheckStateGet = false;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsNoData = null;
        java.lang.Boolean viewModelIsNoDataGet = null;
        boolean notSafeUnboxViewModelIsNoDataGet = false;
        android.databinding.ObservableField<java.lang.Integer> viewModelPlayButtonBackground = null;
        java.lang.Integer viewModelPlayButtonBackgroundGet = null;
        int safeUnboxViewModelPlayButtonBackgroundGet = 0;
        android.databinding.ObservableField<java.lang.String> viewModelImgUrl = null;
        java.lang.String viewModelImgUrlGet = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter adapter = mAdapter;
        // 0x3ff covers all ten bits, so reading is skipped only when no bit is set.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // After setViewModel the flags are 0x100, and 0x100 & 0x301 is nonzero, so imgUrl2 is
            // reread. A lone imgUrl2 change gives 0x1, which also matches here but not the command
            // block, since 0x1 & 0x300 is 0.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imgUrl2
                        viewModelImgUrl2 = viewModel.imgUrl2;
                    }
                    // Points listener slot 0 at the current field, or at null when there is no
                    // view model, so a field of a replaced model stops triggering rebinds.
                    updateRegistration(0, viewModelImgUrl2);


                    if (viewModelImgUrl2 != null) {
                        // read viewModel.imgUrl2.get()
                        viewModelImgUrl2Get = viewModelImgUrl2.get();
                    }
            }
            // The commands have no observable wrapper, so they are reread only when the view model
            // is replaced or everything is invalidated.
            if ((dirtyFlags & 0x300L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.actionOnClickCommand
                        viewModelActionOnClickCommand = viewModel.actionOnClickCommand;
                        // read viewModel.onCheckedChangedIndexCommand
                        viewModelOnCheckedChangedIndexCommand = viewModel.onCheckedChangedIndexCommand;
                        // read viewModel.leftOnClickCommand
                        viewModelLeftOnClickCommand = viewModel.leftOnClickCommand;
                        // read viewModel.rightOnClickCommand
                        viewModelRightOnClickCommand = viewModel.rightOnClickCommand;
                        // read viewModel.onCheckedChangedCommand
                        viewModelOnCheckedChangedCommand = viewModel.onCheckedChangedCommand;
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.playButtonSrc
                        viewModelPlayButtonSrc = viewModel.playButtonSrc;
                    }
                    updateRegistration(1, viewModelPlayButtonSrc);


                    if (viewModelPlayButtonSrc != null) {
                        // read viewModel.playButtonSrc.get()
                        viewModelPlayButtonSrcGet = viewModelPlayButtonSrc.get();
                    }


                    // read android.databinding.ViewDataBinding.safeUnbox(viewModel.playButtonSrc.get())
                    safeUnboxViewModelPlayButtonSrcGet = android.databinding.ViewDataBinding.safeUnbox(viewModelPlayButtonSrcGet);
            }
            // Items change (0x10) and adapter change (0x80) share this block with 0x300;
            // itemBinding has no bit of its own and is reread alongside them.
            if ((dirtyFlags & 0x390L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                        // read viewModel.items
                        viewModelItems = viewModel.items;
                    }
                    // Only the items list is observed; adapter changes arrive through setAdapter
                    // instead.
                    updateRegistration(4, viewModelItems);
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.playCheckState
                        viewModelPlayCheckState = viewModel.playCheckState;
                    }
                    updateRegistration(2, viewModelPlayCheckState);


                    if (viewModelPlayCheckState != null) {
                        // read viewModel.playCheckState.get()
                        viewModelPlayCheckStateGet = viewModelPlayCheckState.get();
                    }


                    // read android.databinding.ViewDataBinding.safeUnbox(viewModel.playCheckState.get())
                    safeUnboxViewModelPlayCheckStateGet = android.databinding.ViewDataBinding.safeUnbox(viewModelPlayCheckStateGet);
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isNoData
                        viewModelIsNoData = viewModel.isNoData;
                    }
                    updateRegistration(3, viewModelIsNoData);


                    if (viewModelIsNoData != null) {
                        // read viewModel.isNoData.get()
                        viewModelIsNoDataGet = viewModelIsNoData.get();
                    }


                    // read !android.databinding.ViewDataBinding.safeUnbox(viewModel.isNoData.get())
                    notSafeUnboxViewModelIsNoDataGet = !android.databinding.ViewDataBinding.safeUnbox(viewModelIsNoDataGet);
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.playButtonBackground
                        viewModelPlayButtonBackground = viewModel.playButtonBackground;
                    }
                    updateRegistration(5, viewModelPlayButtonBackground);


                    if (viewModelPlayButtonBackground != null) {
                        // read viewModel.playButtonBackground.get()
                        viewModelPlayButtonBackgroundGet = viewModelPlayButtonBackground.get();
                    }


                    // read android.databinding.ViewDataBinding.safeUnbox(viewModel.playButtonBackground.get())
                    safeUnboxViewModelPlayButtonBackgroundGet = android.databinding.ViewDataBinding.safeUnbox(viewModelPlayButtonBackgroundGet);
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imgUrl
                        viewModelImgUrl = viewModel.imgUrl;
                    }
                    updateRegistration(6, viewModelImgUrl);


                    if (viewModelImgUrl != null) {
                        // read viewModel.imgUrl.get()
                        viewModelImgUrlGet = viewModelImgUrl.get();
                    }
            }
        }
        // The apply phase uses the same masks as the reads, so a view is touched only when its
        // source changed; without a view model the values stay null, 0 or false.
        if ((dirtyFlags & 0x340L) != 0) {

            com.galrerel.foursituation.binding.viewadapter.viewgroup.RecyclerViewAdapter.setImageUri(this.mboundView1, viewModelImgUrlGet, 0);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            com.galrerel.foursituation.binding.viewadapter.viewgroup.RecyclerViewAdapter.setImageUri(this.mboundView2, viewModelImgUrl2Get, 0);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // Installs the click and checked-change commands on the three buttons, the checkbox
            // and the radio group; a null command is passed through when there is no view model.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, viewModelLeftOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, viewModelActionOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.checkbox.ViewAdapter.setCheckedChanged(this.mboundView5, viewModelOnCheckedChangedCommand);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, viewModelRightOnClickCommand, false);
            com.galrerel.foursituation.binding.viewadapter.viewgroup.RadioGroupViewAdapter.onCheckedChangedCommand(this.mboundView7, viewModelOnCheckedChangedIndexCommand);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // mboundView4 takes its background and its image from two separate fields with their
            // own bits, so a change to one does not redo the other.
            com.galrerel.foursituation.binding.viewadapter.view.DataBindingView.setBackground(this.mboundView4, safeUnboxViewModelPlayButtonBackgroundGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            com.galrerel.foursituation.binding.viewadapter.viewgroup.RecyclerViewAdapter.setImageUri(this.mboundView4, safeUnboxViewModelPlayButtonSrcGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView5, safeUnboxViewModelPlayCheckStateGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // The text view gets the raw Boolean while the list gets the negated unboxed value, so
            // the two show opposite states once isNoData holds a value.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView9, viewModelIsNoDataGet);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.rvRecyclerView, notSafeUnboxViewModelIsNoDataGet);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // Runs only under 0x200, so the five-column grid is set on a full invalidation and not
            // when the model or adapter changes.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.rvRecyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.grid(5));
        }
        if ((dirtyFlags & 0x390L) != 0) {

            // The current adapter, which may be null, goes in with the item binding and items, and
            // no item-id or view-holder factory is supplied.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvRecyclerView, viewModelItemBinding, viewModelItems, adapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
    }
}
