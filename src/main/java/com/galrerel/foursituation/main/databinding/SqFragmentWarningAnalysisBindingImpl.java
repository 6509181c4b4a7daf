/*
 * Connects a warning-analysis view model and an optional RecyclerView adapter to the views of one
 * inflated layout. The constructor picks the views out of the inflated tree, clears their tags and
 * schedules a first full pass. After that, the setters and the observable-field callbacks only set
 * bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under
 * the same lock. It re-reads only the view-model fields whose bits are set, moves its listeners
 * onto those fields, and writes the values into the views, so an unchanged field costs nothing.
 */
package com.galrerel.foursituation.main.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galrerel.foursituation.main.BR;
import com.galrerel.foursituation.main.R;

public class SqFragmentWarningAnalysisBindingImpl extends SqFragmentWarningAnalysisBinding  {

    /**
     * No included sub-layouts exist here, so this stays null and mapBindings has nothing extra to
     * walk.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids of views that carry an id but no binding expression to their slot in the
     * bindings array, so mapBindings can place them by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 12 is later handed to the base constructor as the second ImageView argument; slots
        // 12 to 15 all come only from this table.
        sViewsWithIds.put(R.id.iv_data_view_icon, 12);
        sViewsWithIds.put(R.id.tv_no_warn, 13);
        sViewsWithIds.put(R.id.iv_data_view_icon2, 14);
        sViewsWithIds.put(R.id.iv_calendar, 15);
    }
    // views
    @NonNull
    private final android.support.v4.widget.NestedScrollView mboundView0;
    /**
     * Receives the settings click command from the view model.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Made visible when the view model reports no data, the negation of isHasData.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    /**
     * Receives the date-selection click command from the view model.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView8;

    /**
     * Asks mapBindings for 16 slots because the highest slot used, the calendar icon, is index 15.
     */
    public SqFragmentWarningAnalysisBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * The 9 passed on is the number of observable slots, 0 to 8, that onFieldChange and
     * updateRegistration use.
     */
    private SqFragmentWarningAnalysisBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Each bound view has its tag cleared once it has been taken from the bindings array, so
        // the layout's binding markers do not stay on the live views.
        this.ivWarnIcon.setTag(null);
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.rvRecyclerView.setTag(null);
        this.tvCalendar.setTag(null);
        this.tvDate.setTag(null);
        this.tvWarnContent.setTag(null);
        this.tvWarnMsg.setTag(null);
        this.vgContent.setTag(null);
        this.vgNoData.setTag(null);
        // Links the root view to this binding so it can be looked up from the view later.
        setRootTag(root);
        // Must run after every field above is assigned, because it schedules executeBindings,
        // which reads all of them.
        invalidateAll();
    }

    /**
     * Sets only flag 11 (0x800), but every mask in executeBindings includes 0x800, so one pass
     * re-reads everything. Overwriting the pending bits is harmless for that reason. It is also
     * the only flag that sets the layout manager.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock that the writers use, so a bit set on another thread is
     * seen here.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the BR id. It returns false for any id this layout does not declare, so the
     * caller can tell the variable was ignored. A value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.adapter == variableId) {
            setAdapter((me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.galrerel.foursituation.module.system.chong.warn.vm.WarnAnalyseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets flag 9 (0x200). Only the 0xe10 blocks test it, so only the RecyclerView adapter binding
     * is redone and the other views are left alone.
     */
    public void setAdapter(@Nullable me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    /**
     * Sets flag 10 (0x400). Every mask except the layout-manager one includes it, so all
     * view-model reads rerun and each listener moves to the new model's fields.
     */
    public void setViewModel(@Nullable com.galrerel.foursituation.module.system.chong.warn.vm.WarnAnalyseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot that executeBindings passed to updateRegistration; slot n
     * corresponds to flag 1<<n. A true result tells the base class that the change needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsHasData((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelRealtimeWarningType((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelRealtimeWarningTypeColor((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelDate((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelItems((android.databinding.ObservableList<com.galrerel.foursituation.module.system.chong.warn.vm.WarnAnalyseItemViewModel>) object, fieldId);
            case 5 :
                return onChangeViewModelIsHasWarnData((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelRealtimeWarningImage((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelRealtimeWarningDate((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelRealtimeWarningContent((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks the field dirty only for BR._all, the id a whole-value change reports, and returns
     * false for any other property id so no rebind is requested.
     */
    private boolean onChangeViewModelIsHasData(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsHasData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRealtimeWarningType(android.databinding.ObservableField<java.lang.String> ViewModelRealtimeWarningType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRealtimeWarningTypeColor(android.databinding.ObservableField<java.lang.Integer> ViewModelRealtimeWarningTypeColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDate(android.databinding.ObservableField<java.lang.String> ViewModelDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x10 feeds the 0xe10 mask, so a change to the list re-runs the RecyclerView adapter
     * binding.
     */
    private boolean onChangeViewModelItems(android.databinding.ObservableList<com.galrerel.foursituation.module.system.chong.warn.vm.WarnAnalyseItemViewModel> ViewModelItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsHasWarnData(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsHasWarnData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRealtimeWarningImage(android.databinding.ObservableField<java.lang.Integer> ViewModelRealtimeWarningImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRealtimeWarningDate(android.databinding.ObservableField<java.lang.String> ViewModelRealtimeWarningDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRealtimeWarningContent(android.databinding.ObservableField<java.lang.String> ViewModelRealtimeWarningContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. First it reads the needed values into locals, then it writes them to
     * views, with both phases keyed by the same masks. Example: realtimeWarningDate.set(...) sets
     * 0x80, which matches only 0xc80, so only tvDate is updated.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags in one locked step. A change that arrives mid-pass sets a
        // fresh bit and causes another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The adapter and view model are copied once so the whole pass works against the same
        // references even if a setter runs meanwhile.
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter Adapter = mAdapter;
        java.lang.Boolean viewModelIsHasDataGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelRealtimeWarningType = null;
        java.lang.String viewModelDateGet = null;
        android.databinding.ObservableField<java.lang.Integer> viewModelRealtimeWarningTypeColor = null;
        int viewModelRealtimeWarningTypeColorGetColor = 0;
        android.databinding.ObservableList<com.galrerel.foursituation.module.system.chong.warn.vm.WarnAnalyseItemViewModel> viewModelItems = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.galrerel.foursituation.module.system.chong.warn.vm.WarnAnalyseItemViewModel> viewModelItemBinding = null;
        java.lang.Boolean viewModelIsHasWarnDataGet = null;
        java.lang.String viewModelRealtimeWarningTypeGet = null;
        com.galrerel.foursituation.module.system.chong.warn.vm.WarnAnalyseViewModel viewModel = mViewModel;
        java.lang.Integer viewModelRealtimeWarningImageGet = null;
        int viewModelRealtimeWarningImageGetInt = 0;
        java.lang.String viewModelRealtimeWarningDateGet = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsHasData = null;
        android.databinding.ObservableField<java.lang.String> viewModelDate = null;
        java.lang.String viewModelRealtimeWarningContentGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSelectDateOnClickCommand = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsHasWarnData = null;
        android.databinding.ObservableField<java.lang.Integer> viewModelRealtimeWarningImage = null;
        android.databinding.ObservableField<java.lang.String> viewModelRealtimeWarningDate = null;
        android.databinding.ObservableField<java.lang.String> viewModelRealtimeWarningContent = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSettingOnClickCommand = null;
        boolean viewModelIsHasDataGetBoolean0 = false;
        java.lang.Integer viewModelRealtimeWarningTypeColorGet = null;
        boolean viewModelIsHasWarnDataGetBooleanXViewModelIsHasWarnDataGetBoolean0 = false;

        // 0xfff covers all twelve flags, so the read phase is skipped entirely when nothing is
        // pending.
        if ((dirtyFlags & 0xfffL) != 0) {


            // 0xc01 combines the initial flag 0x800, the view-model flag 0x400 and isHasData 0x1.
            // Any of them re-reads the field and its value.
            if ((dirtyFlags & 0xc01L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isHasData
                            viewModelIsHasData = viewModel.isHasData;
                        }
                        // Called even when the field reference is null, so the listener in slot 0
                        // is dropped or moved when the view model changes or goes away.
                        updateRegistration(0, viewModelIsHasData);


                        // With no view model or an unset value, viewModelIsHasDataGet stays null.
                        // safeUnbox turns that into false, so the negated flag for mboundView11
                        // becomes true.
                        if (viewModelIsHasData != null) {
                            // read viewModel.isHasData.get()
                            viewModelIsHasDataGet = viewModelIsHasData.get();
                        }


                        // read !ViewDataBinding.safeUnbox(viewModel.isHasData.get())
                        viewModelIsHasDataGetBoolean0 = !ViewDataBinding.safeUnbox(viewModelIsHasDataGet);
            }
            if ((dirtyFlags & 0xc02L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.realtimeWarningType
                            viewModelRealtimeWarningType = viewModel.realtimeWarningType;
                        }
                        updateRegistration(1, viewModelRealtimeWarningType);


                        if (viewModelRealtimeWarningType != null) {
                            // read viewModel.realtimeWarningType.get()
                            viewModelRealtimeWarningTypeGet = viewModelRealtimeWarningType.get();
                        }
            }
            // 0xe10 also includes the adapter flag 0x200, so replacing the adapter re-reads items
            // and itemBinding. Only items is observed (slot 4); itemBinding is read but never
            // registered.
            if ((dirtyFlags & 0xe10L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.itemBinding
                            viewModelItemBinding = viewModel.itemBinding;
                            // read viewModel.items
                            viewModelItems = viewModel.items;
                        }
                        updateRegistration(4, viewModelItems);
            }
            // The two click commands are plain fields with no listener. They are re-read only on
            // the initial pass or when a new view model is set.
            if ((dirtyFlags & 0xc00L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.settingOnClickCommand
                            viewModelSettingOnClickCommand = viewModel.settingOnClickCommand;
                            // read viewModel.selectDateOnClickCommand
                            viewModelSelectDateOnClickCommand = viewModel.selectDateOnClickCommand;
                        }
            }
            // A null or unset color unboxes to 0, and that value is applied as the text color.
            if ((dirtyFlags & 0xc04L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.realtimeWarningTypeColor
                            viewModelRealtimeWarningTypeColor = viewModel.realtimeWarningTypeColor;
                        }
                        updateRegistration(2, viewModelRealtimeWarningTypeColor);


                        if (viewModelRealtimeWarningTypeColor != null) {
                            // read viewModel.realtimeWarningTypeColor.get()
                            viewModelRealtimeWarningTypeColorGet = viewModelRealtimeWarningTypeColor.get();
                        }


                        // read ViewDataBinding.safeUnbox(viewModel.realtimeWarningTypeColor.get())
                        viewModelRealtimeWarningTypeColorGetColor = ViewDataBinding.safeUnbox(viewModelRealtimeWarningTypeColorGet);
            }
            if ((dirtyFlags & 0xc08L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.date
                            viewModelDate = viewModel.date;
                        }
                        updateRegistration(3, viewModelDate);


                        if (viewModelDate != null) {
                            // read viewModel.date.get()
                            viewModelDateGet = viewModelDate.get();
                        }
            }
            // The unboxed value is negated into a second flag so that vgContent and vgNoData
            // always receive opposite visibility inputs from one read.
            if ((dirtyFlags & 0xc20L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.isHasWarnData
                            viewModelIsHasWarnData = viewModel.isHasWarnData;
                        }
                        updateRegistration(5, viewModelIsHasWarnData);


                        if (viewModelIsHasWarnData != null) {
                            // read viewModel.isHasWarnData.get()
                            viewModelIsHasWarnDataGet = viewModelIsHasWarnData.get();
                        }


                        // read !ViewDataBinding.safeUnbox(viewModel.isHasWarnData.get())
                        viewModelIsHasWarnDataGetBooleanXViewModelIsHasWarnDataGetBoolean0 = !ViewDataBinding.safeUnbox(viewModelIsHasWarnDataGet);
            }
            // A null or unset image value unboxes to 0 before it is handed to the image helper.
            if ((dirtyFlags & 0xc40L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.realtimeWarningImage
                            viewModelRealtimeWarningImage = viewModel.realtimeWarningImage;
                        }
                        updateRegistration(6, viewModelRealtimeWarningImage);


                        if (viewModelRealtimeWarningImage != null) {
                            // read viewModel.realtimeWarningImage.get()
                            viewModelRealtimeWarningImageGet = viewModelRealtimeWarningImage.get();
                        }


                        // read ViewDataBinding.safeUnbox(viewModel.realtimeWarningImage.get())
                        viewModelRealtimeWarningImageGetInt = ViewDataBinding.safeUnbox(viewModelRealtimeWarningImageGet);
            }
            if ((dirtyFlags & 0xc80L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.realtimeWarningDate
                            viewModelRealtimeWarningDate = viewModel.realtimeWarningDate;
                        }
                        updateRegistration(7, viewModelRealtimeWarningDate);


                        if (viewModelRealtimeWarningDate != null) {
                            // read viewModel.realtimeWarningDate.get()
                            viewModelRealtimeWarningDateGet = viewModelRealtimeWarningDate.get();
                        }
            }
            // 0xd00 is 0x800 plus 0x400 plus content flag 0x100.
            if ((dirtyFlags & 0xd00L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.realtimeWarningContent
                            viewModelRealtimeWarningContent = viewModel.realtimeWarningContent;
                        }
                        updateRegistration(8, viewModelRealtimeWarningContent);


                        if (viewModelRealtimeWarningContent != null) {
                            // read viewModel.realtimeWarningContent.get()
                            viewModelRealtimeWarningContentGet = viewModelRealtimeWarningContent.get();
                        }
            }
        }
        // From here the view writes use the values read above, each guarded by the same mask as
        // its read, so a view is only touched when its source changed.
        if ((dirtyFlags & 0xc40L) != 0) {

            com.galrerel.foursituation.binding.viewadapter.viewgroup.RecyclerViewAdapter.setImageUri(this.ivWarnIcon, viewModelRealtimeWarningImageGetInt);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            // mboundView1 and mboundView8 are rebound together because both commands share the
            // 0xc00 mask.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelSettingOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView8, viewModelSelectDateOnClickCommand, false);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView11, viewModelIsHasDataGetBoolean0);
            // rvRecyclerView gets the raw isHasData value, while mboundView11 above gets its
            // negation, so the two swap visibility.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.rvRecyclerView, viewModelIsHasDataGet);
        }
        // Only the initial flag reaches this, so the linear layout manager is set once per full
        // invalidation, not on every data change.
        if ((dirtyFlags & 0x800L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.rvRecyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xe10L) != 0) {

            // Passes the current itemBinding, items and adapter together. The item-id and
            // view-holder-factory arguments are always null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvRecyclerView, viewModelItemBinding, viewModelItems, Adapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            // tvCalendar goes through the binding adapter for text, while tvDate and the warning
            // text views below call setText directly.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCalendar, viewModelDateGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            this.tvDate.setText(viewModelRealtimeWarningDateGet);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            this.tvWarnContent.setText(viewModelRealtimeWarningContentGet);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            this.tvWarnMsg.setText(viewModelRealtimeWarningTypeGet);
        }
        // Text and color of tvWarnMsg come from separate fields (flags 1 and 2), so either can
        // update without the other.
        if ((dirtyFlags & 0xc04L) != 0) {

            this.tvWarnMsg.setTextColor(viewModelRealtimeWarningTypeColorGetColor);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.vgContent, viewModelIsHasWarnDataGet);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.vgNoData, viewModelIsHasWarnDataGetBooleanXViewModelIsHasWarnDataGetBoolean0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isHasData
        flag 1 (0x2L): viewModel.realtimeWarningType
        flag 2 (0x4L): viewModel.realtimeWarningTypeColor
        flag 3 (0x8L): viewModel.date
        flag 4 (0x10L): viewModel.items
        flag 5 (0x20L): viewModel.isHasWarnData
        flag 6 (0x40L): viewModel.realtimeWarningImage
        flag 7 (0x80L): viewModel.realtimeWarningDate
        flag 8 (0x100L): viewModel.realtimeWarningContent
        flag 9 (0x200L): adapter
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
    flag mapping end*/
}
