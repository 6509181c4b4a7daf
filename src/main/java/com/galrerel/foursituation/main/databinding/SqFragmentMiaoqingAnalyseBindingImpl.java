/*
 * Binds a MiaoQingAnalyseViewModel and a BindingRecyclerViewAdapter to the views of an inflated
 * layout and keeps them current through a 12-bit dirty mask whose bits are listed at the end of
 * the class. The setters and the onChangeViewModel handlers only set bits and ask for a rebind.
 * executeBindings later takes and clears the mask under the instance lock. It then re-reads each
 * value whose bit, the view model bit 0x400 or the invalidate-all bit 0x800 is set, re-registers
 * each observable so later changes come back through onFieldChange, and writes the values to the
 * views. Paired visibility calls use one boolean and its negation, so a content view and its
 * no-data counterpart get opposite values.
 */
package com.galrerel.foursituation.main.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galrerel.foursituation.main.BR;
import com.galrerel.foursituation.main.R;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public class SqFragmentMiaoqingAnalyseBindingImpl extends SqFragmentMiaoqingAnalyseBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expression to slots 11 to 14 of the array that
     * mapBindings fills; slots 0 to 10 are the views the layout marks for binding.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_data_view_icon, 11);
        sViewsWithIds.put(R.id.tv_no_warn, 12);
        sViewsWithIds.put(R.id.iv_data_view_icon2, 13);
        sViewsWithIds.put(R.id.iv_calendar, 14);
    }
    // views
    @NonNull
    private final android.support.v4.widget.NestedScrollView mNestedScrollView;
    /**
     * Views driven only by this class: the no-data layout, whose visibility follows the negation
     * of isHasData, and the date layout, which receives the date click command.
     */
    @NonNull
    private final android.widget.LinearLayout mLayoutNoData;
    @NonNull
    private final android.widget.LinearLayout mLayoutClickDate;

    /**
     * mapBindings walks the root view and fills a 15-slot array; the count must cover the highest
     * slot used, 14 from sViewsWithIds.
     */
    public SqFragmentMiaoqingAnalyseBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 9 as the local field count, one listener slot for each observable handled in
     * onFieldChange (0 to 8), and hands the array slots to the base constructor in its parameter
     * order, so a slot index here must match the view it is cast to.
     */
    private SqFragmentMiaoqingAnalyseBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        // Tags left on the views by the layout are cleared once each view is captured; setRootTag
        // then links this binding to root, and invalidateAll schedules the first full pass.
        this.ivWarnIcon.setTag(null);
        this.mNestedScrollView = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.mNestedScrollView.setTag(null);
        this.mLayoutNoData = (android.widget.LinearLayout) bindings[10];
        this.mLayoutNoData.setTag(null);
        this.mLayoutClickDate = (android.widget.LinearLayout) bindings[7];
        this.mLayoutClickDate.setTag(null);
        this.rvRecyclerView.setTag(null);
        this.tvCalendar.setTag(null);
        this.tvDate.setTag(null);
        this.tvWarnContent.setTag(null);
        this.tvWarnMsg.setTag(null);
        this.vgContent.setTag(null);
        this.vgNoData.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the whole mask with bit 11 alone; every test in executeBindings includes 0x800, so
     * the next pass recomputes and writes every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * True from the moment any bit is set until executeBindings takes and clears the mask.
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
     * Routes by BR id to the typed setter and returns false for any other id, so callers can tell
     * the variable does not belong to this layout; a value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.adapter == variableId) {
            setAdapter((BindingRecyclerViewAdapter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.galrerel.foursituation.module.system.miao.analyse.vm.MiaoQingAnalyseViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 9 (0x200) is tested only by the 0xe10 group, so a new adapter rebuilds the
     * RecyclerView's adapter and touches no other view.
     */
    public void setAdapter(@Nullable BindingRecyclerViewAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    /**
     * Bit 10 (0x400) is part of every read mask except the layout-manager test, so a new view
     * model causes every value to be re-read and every observable to be re-registered against the
     * new model.
     */
    public void setViewModel(@Nullable com.galrerel.foursituation.module.system.miao.analyse.vm.MiaoQingAnalyseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateRegistration in executeBindings, and ids 0 to 8
     * follow the flag mapping order; an unknown id returns false and triggers no rebind.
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
                return onChangeViewModelItems((android.databinding.ObservableList<com.galrerel.foursituation.module.system.miao.analyse.vm.MiaoQingAnalyseItemViewModel>) object, fieldId);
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
     * Each handler sets its bit only when the notification carries BR._all, the id used when the
     * whole value changes, and returns true so the base class schedules a rebind; any other id is
     * ignored.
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
     * Changes to the item list set bit 4 (0x10), which falls inside the 0xe10 group, so the
     * RecyclerView adapter binding is redone.
     */
    private boolean onChangeViewModelItems(android.databinding.ObservableList<com.galrerel.foursituation.module.system.miao.analyse.vm.MiaoQingAnalyseItemViewModel> ViewModelItems, int fieldId) {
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
     * The mask is copied and zeroed inside the lock, so a change that arrives during the pass sets
     * fresh bits and triggers another pass instead of being lost. The locals start as null, 0 or
     * false, so when viewModel is null the views receive those defaults.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingRecyclerViewAdapter adapter = mAdapter;
        com.galrerel.foursituation.module.system.miao.analyse.vm.MiaoQingAnalyseViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelIsHasDataGetValue = null;
        boolean notViewModelIsHasData = false;
        java.lang.String viewModelRealtimeWarningTypeGetValue = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        android.databinding.ObservableList viewModelItems = null;
        int viewModelRealtimeWarningTypeColorGetValue = 0;
        java.lang.String viewModelDateGetValue = null;
        java.lang.Boolean viewModelIsHasWarnDataGetValue = null;
        boolean notViewModelIsHasWarnData = false;
        int viewModelRealtimeWarningImageGetValue = 0;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSelectDateOnClickCommand = null;
        java.lang.String viewModelRealtimeWarningDateGetValue = null;
        java.lang.String viewModelRealtimeWarningContentGetValue = null;

        // 0xfff covers all 12 bits, so any pending change enters the read phase.
        if ((dirtyFlags & 0xfffL) != 0) {


            // 0xc01 is isHasData, viewModel or invalidate-all; for example, after isHasData alone
            // changes the mask is 0x1, and 0x1 & 0xc01 = 0x1, so only this block and the matching
            // write block run.
            if ((dirtyFlags & 0xc01L) != 0) {

                    // read viewModel != null
                    android.databinding.ObservableField<java.lang.Boolean> viewModelIsHasData = ((viewModel) != (null)) ? viewModel.isHasData : null;

                    // Moves listener slot 0 to the current field, or drops it when that field is
                    // null, so a field from a replaced view model no longer marks bit 0.
                    updateRegistration(0, viewModelIsHasData);


                    if (viewModelIsHasData != null) {
                        // read viewModel.isHasData.get()
                        viewModelIsHasDataGetValue = viewModelIsHasData.get();
                    }
                    // read !(viewModel.isHasData.get())
                    notViewModelIsHasData = !safeUnbox(viewModelIsHasDataGetValue);
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                    // read viewModel != null
                    android.databinding.ObservableField<java.lang.String> viewModelRealtimeWarningType = ((viewModel) != (null)) ? viewModel.realtimeWarningType : null;

                    updateRegistration(1, viewModelRealtimeWarningType);


                    if (viewModelRealtimeWarningType != null) {
                        // read viewModel.realtimeWarningType.get()
                        viewModelRealtimeWarningTypeGetValue = viewModelRealtimeWarningType.get();
                    }
            }
            // 0xe10 is items, adapter, viewModel or invalidate-all; itemBinding is not observed,
            // so it is re-read only when one of these bits is set.
            if ((dirtyFlags & 0xe10L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                        // read viewModel.items
                        viewModelItems = viewModel.items;
                    }

                    updateRegistration(4, viewModelItems);
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                    // read viewModel != null
                    android.databinding.ObservableField<java.lang.Integer> viewModelRealtimeWarningTypeColor = ((viewModel) != (null)) ? viewModel.realtimeWarningTypeColor : null;

                    updateRegistration(2, viewModelRealtimeWarningTypeColor);


                    // read viewModel.realtimeWarningTypeColor.get()
                    viewModelRealtimeWarningTypeColorGetValue = safeUnbox(viewModelRealtimeWarningTypeColor != null ? viewModelRealtimeWarningTypeColor.get() : null);
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                    // read viewModel != null
                    android.databinding.ObservableField<java.lang.String> viewModelDate = ((viewModel) != (null)) ? viewModel.date : null;

                    updateRegistration(3, viewModelDate);


                    if (viewModelDate != null) {
                        // read viewModel.date.get()
                        viewModelDateGetValue = viewModelDate.get();
                    }
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                    // read viewModel != null
                    android.databinding.ObservableField<java.lang.Boolean> viewModelIsHasWarnData = ((viewModel) != (null)) ? viewModel.isHasWarnData : null;

                    updateRegistration(5, viewModelIsHasWarnData);


                    if (viewModelIsHasWarnData != null) {
                        // read viewModel.isHasWarnData.get()
                        viewModelIsHasWarnDataGetValue = viewModelIsHasWarnData.get();
                    }
                    // read !(viewModel.isHasWarnData.get())
                    notViewModelIsHasWarnData = !safeUnbox(viewModelIsHasWarnDataGetValue);
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                    // read viewModel != null
                    android.databinding.ObservableField<java.lang.Integer> viewModelRealtimeWarningImage = ((viewModel) != (null)) ? viewModel.realtimeWarningImage : null;

                    updateRegistration(6, viewModelRealtimeWarningImage);


                    // read viewModel.realtimeWarningImage.get()
                    viewModelRealtimeWarningImageGetValue = safeUnbox(viewModelRealtimeWarningImage != null ? viewModelRealtimeWarningImage.get() : null);
            }
            // The click command is a plain field with no listener, so it is refreshed only when
            // the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0xc00L) != 0) {

                    // read viewModel != null
                    viewModelSelectDateOnClickCommand = ((viewModel) != (null)) ? viewModel.selectDateOnClickCommand : null;
            }
            if ((dirtyFlags & 0xc80L) != 0) {

                    // read viewModel != null
                    android.databinding.ObservableField<java.lang.String> viewModelRealtimeWarningDate = ((viewModel) != (null)) ? viewModel.realtimeWarningDate : null;

                    updateRegistration(7, viewModelRealtimeWarningDate);


                    if (viewModelRealtimeWarningDate != null) {
                        // read viewModel.realtimeWarningDate.get()
                        viewModelRealtimeWarningDateGetValue = viewModelRealtimeWarningDate.get();
                    }
            }
            if ((dirtyFlags & 0xd00L) != 0) {

                    // read viewModel != null
                    android.databinding.ObservableField<java.lang.String> viewModelRealtimeWarningContent = ((viewModel) != (null)) ? viewModel.realtimeWarningContent : null;

                    updateRegistration(8, viewModelRealtimeWarningContent);


                    if (viewModelRealtimeWarningContent != null) {
                        // read viewModel.realtimeWarningContent.get()
                        viewModelRealtimeWarningContentGetValue = viewModelRealtimeWarningContent.get();
                    }
            }
        }
        // The write phase repeats the read-phase masks, so a view is written only in a pass where
        // its value was recomputed.
        if ((dirtyFlags & 0xc40L) != 0) {

            com.galrerel.foursituation.binding.viewadapter.viewgroup.RecyclerViewAdapter.setImageUri(this.ivWarnIcon, viewModelRealtimeWarningImageGetValue);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            // The no-data layout receives the negation and the list receives the value itself, so
            // the two are shown alternately.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mLayoutNoData, notViewModelIsHasData);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.rvRecyclerView, viewModelIsHasDataGetValue);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mLayoutClickDate, viewModelSelectDateOnClickCommand, false);
        }
        if ((dirtyFlags & 0x800L) != 0) {

            // The linear layout manager is set only on a full invalidation, for instance from the
            // constructor, and not when the view model or adapter changes.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.rvRecyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xe10L) != 0) {

            // Combines itemBinding, the item list and the optional adapter into the RecyclerView's
            // adapter, with item ids and the view holder factory left null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvRecyclerView, viewModelItemBinding, viewModelItems, adapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        // TextViewBindingAdapter.setText skips the write when the new text equals the current
        // text.
        if ((dirtyFlags & 0xc08L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCalendar, viewModelDateGetValue);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            this.tvDate.setText(viewModelRealtimeWarningDateGetValue);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            this.tvWarnContent.setText(viewModelRealtimeWarningContentGetValue);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            // The text and the color of tvWarnMsg come from separate observables with separate
            // bits (0x2 and 0x4), so a color change does not rewrite the text.
            this.tvWarnMsg.setText(viewModelRealtimeWarningTypeGetValue);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            this.tvWarnMsg.setTextColor(viewModelRealtimeWarningTypeColorGetValue);
        }
        // vgContent follows isHasWarnData and vgNoData its negation; an unset value gives false
        // and true.
        if ((dirtyFlags & 0xc20L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.vgContent, viewModelIsHasWarnDataGetValue);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.vgNoData, notViewModelIsHasWarnData);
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
        flag 11 (0x800L): invalidate all
    flag mapping end*/
}
