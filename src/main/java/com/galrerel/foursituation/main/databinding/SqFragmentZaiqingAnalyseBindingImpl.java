/*
 * Binds the screen layout's views to a ZaiQingAnalyseViewModel and a BindingRecyclerViewAdapter,
 * using a 12-bit dirty mask in mDirtyFlags that records which parts of the screen need refreshing.
 * The setters and the onChange handlers only set bits and request a rebind. executeBindings later
 * takes and clears the mask under the object lock, re-reads the view-model fields the mask
 * touches, and moves listeners onto the observables it reads. It then pushes the values into the
 * views. Bit 10 (view model replaced) and bit 11 (invalidateAll) appear in every refresh mask
 * except the layout-manager one, so either bit refreshes every view that depends on the view
 * model.
 */
package com.galrerel.foursituation.main.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galrerel.foursituation.main.BR;
import com.galrerel.foursituation.main.R;

public class SqFragmentZaiqingAnalyseBindingImpl extends SqFragmentZaiqingAnalyseBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression get fixed slots 11 to 14 in the bindings
     * array, after slots 0 to 10 used by tagged views; the array size 15 passed to mapBindings
     * must cover the highest slot.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_data_view_icon, 11);
        sViewsWithIds.put(R.id.tv_no_warn, 12);
        sViewsWithIds.put(R.id.iv_data_view_icon2, 13);
        sViewsWithIds.put(R.id.iv_calendar, 14);
    }
    // views
    @NonNull
    private final android.support.v4.widget.NestedScrollView mboundView0;
    /**
     * Bound views that have no id and so live only in this class: mboundView10 is shown when the
     * view model reports no data, and mboundView7 receives the date-selection click command.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView7;

    /**
     * mapBindings walks the inflated root once and fills a 15-slot array, which the private
     * constructor below unpacks by index.
     */
    public SqFragmentZaiqingAnalyseBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * The 9 passed up is the number of observables this binding can listen to, matching the local
     * field ids 0 to 8 used by updateRegistration and onFieldChange; the cast order must match the
     * superclass constructor's parameter order.
     */
    private SqFragmentZaiqingAnalyseBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Clears the tag mapBindings used to find each bound view, so the tag no longer holds
        // binding data once the view is held in a field.
        this.ivWarnIcon.setTag(null);
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.rvRecyclerView.setTag(null);
        this.tvCalendar.setTag(null);
        this.tvDate.setTag(null);
        this.tvWarnContent.setTag(null);
        this.tvWarnMsg.setTag(null);
        this.vgContent.setTag(null);
        this.vgNoData.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // Sets bit 11 so the first executeBindings fills every view and installs the layout
        // manager.
        invalidateAll();
    }

    /**
     * Replaces the whole mask with bit 11 rather than OR-ing it in, overwriting the all-ones start
     * value; because bit 11 is in every refresh mask, that single bit forces a full pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any bit is set; only executeBindings clears the mask.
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
     * Dispatches on the BR id and returns false for an id this layout does not declare; an object
     * of the wrong type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.adapter == variableId) {
            setAdapter((me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.galrerel.foursituation.module.system.zai.analyse.vm.ZaiQingAnalyseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 9 appears only in the 0xe10 mask, so a new adapter re-runs the RecyclerView adapter
     * binding and leaves every other view alone.
     */
    @Override
    public void setAdapter(@Nullable me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    /**
     * Bit 10 is in every mask except the layout-manager one, so swapping the view model re-reads
     * every field and moves the listeners from the old observables to the new ones.
     */
    @Override
    public void setViewModel(@Nullable com.galrerel.foursituation.module.system.zai.analyse.vm.ZaiQingAnalyseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the index given to updateRegistration in executeBindings; ids 0 to 8 map to
     * dirty bits 0x1 to 0x100, and any other id returns false.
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
                return onChangeViewModelItems((android.databinding.ObservableList<com.galrerel.foursituation.module.system.zai.analyse.vm.ZaiQingAnalyseItemViewModel>) object, fieldId);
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
     * Each handler below sets its own bit only for a whole-object notification (BR._all); any
     * other fieldId returns false and leaves the mask unchanged.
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
     * A change to the item list sets 0x10, which only the 0xe10 mask reads, so only the
     * RecyclerView adapter binding is refreshed.
     */
    private boolean onChangeViewModelItems(android.databinding.ObservableList<com.galrerel.foursituation.module.system.zai.analyse.vm.ZaiQingAnalyseItemViewModel> ViewModelItems, int fieldId) {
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
     * Applies pending changes: it snapshots the mask, reads what each mask asks for into locals,
     * and then writes to the views, so that every read finishes before any view is touched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during this pass sets a
        // fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the fields once so a setter that runs during the pass cannot mix old and new
        // values.
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter adapter = mAdapter;
        com.galrerel.foursituation.module.system.zai.analyse.vm.ZaiQingAnalyseViewModel viewModel = mViewModel;
        // These defaults (null, 0, false) are what the views receive when the view model or one of
        // its observables is null.
        java.lang.String viewModelRealtimeWarningTypeGet = null;
        java.lang.Boolean viewModelIsHasDataGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelRealtimeWarningType = null;
        int viewModelRealtimeWarningTypeColorGet = 0;
        android.databinding.ObservableList<com.galrerel.foursituation.module.system.zai.analyse.vm.ZaiQingAnalyseItemViewModel> viewModelItems = null;
        boolean viewModelIsHasDataNot = false;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        int viewModelRealtimeWarningImageGet = 0;
        java.lang.String viewModelRealtimeWarningDateGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelDate = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsHasWarnData = null;
        java.lang.String viewModelRealtimeWarningContentGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelRealtimeWarningDate = null;
        android.databinding.ObservableField<java.lang.Integer> viewModelRealtimeWarningImage = null;
        java.lang.Boolean viewModelIsHasWarnDataGet = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsHasData = null;
        android.databinding.ObservableField<java.lang.String> viewModelRealtimeWarningContent = null;
        java.lang.String viewModelDateGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSelectDateOnClickCommand = null;
        boolean viewModelIsHasWarnDataNot = false;
        android.databinding.ObservableField<java.lang.Integer> viewModelRealtimeWarningTypeColor = null;

        // 0xfff covers all 12 bits; with nothing set, the reads are skipped and every write below
        // is skipped as well.
        if ((dirtyFlags & 0xfffL) != 0) {


            // 0xc01 is bit 0 plus bits 10 and 11: isHasData is re-read when it changed, when the
            // view model was swapped, or on a full refresh.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isHasData
                        viewModelIsHasData = viewModel.isHasData;
                    }
                    // Moves the listener for slot 0 onto the current observable so later changes
                    // come back through onFieldChange with id 0; passing null drops the old
                    // listener.
                    updateRegistration(0, viewModelIsHasData);


                    // safeUnbox turns a null Boolean into false, so with no view model or a null
                    // value viewModelIsHasDataNot becomes true.
                    if (viewModelIsHasData != null) {
                        // read viewModel.isHasData.get()
                        viewModelIsHasDataGet = viewModelIsHasData.get();
                    }
                // read !safeUnbox(viewModel.isHasData.get())
                viewModelIsHasDataNot = !android.databinding.ViewDataBinding.safeUnbox(viewModelIsHasDataGet);
            }
            // 0xc02 is bit 1 plus bits 10 and 11.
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
            // 0xe10 also includes the adapter bit 9. itemBinding is a plain field that is read
            // together with items, and only items is registered, in slot 4.
            if ((dirtyFlags & 0xe10L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                        // read viewModel.items
                        viewModelItems = viewModel.items;
                    }
                    updateRegistration(4, viewModelItems);
            }
            // 0xc04 is bit 2 plus bits 10 and 11.
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.realtimeWarningTypeColor
                        viewModelRealtimeWarningTypeColor = viewModel.realtimeWarningTypeColor;
                    }
                    updateRegistration(2, viewModelRealtimeWarningTypeColor);


                    // A null color unboxes to 0, and that value is passed to setTextColor.
                    if (viewModelRealtimeWarningTypeColor != null) {
                        // read safeUnbox(viewModel.realtimeWarningTypeColor.get())
                        viewModelRealtimeWarningTypeColorGet = android.databinding.ViewDataBinding.safeUnbox(viewModelRealtimeWarningTypeColor.get());
                    }
            }
            // 0xc08 is bit 3 plus bits 10 and 11.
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
            // 0xc20 is bit 5 plus bits 10 and 11; the negated value drives the opposite view
            // below.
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
                // read !safeUnbox(viewModel.isHasWarnData.get())
                viewModelIsHasWarnDataNot = !android.databinding.ViewDataBinding.safeUnbox(viewModelIsHasWarnDataGet);
            }
            // 0xc40 is bit 6 plus bits 10 and 11; a null image value unboxes to 0.
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.realtimeWarningImage
                        viewModelRealtimeWarningImage = viewModel.realtimeWarningImage;
                    }
                    updateRegistration(6, viewModelRealtimeWarningImage);


                    if (viewModelRealtimeWarningImage != null) {
                        // read safeUnbox(viewModel.realtimeWarningImage.get())
                        viewModelRealtimeWarningImageGet = android.databinding.ViewDataBinding.safeUnbox(viewModelRealtimeWarningImage.get());
                    }
            }
            // The click command is a plain field with no listener, so it is re-read only when the
            // view model is swapped or on a full refresh (0xc00).
            if ((dirtyFlags & 0xc00L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.selectDateOnClickCommand
                        viewModelSelectDateOnClickCommand = viewModel.selectDateOnClickCommand;
                    }
            }
            // 0xc80 is bit 7 plus bits 10 and 11.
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
            // 0xd00 is bit 8 plus bits 10 and 11.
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
        // batch finished
        if ((dirtyFlags & 0xc40L) != 0) {
            // The warning icon receives the unboxed int from realtimeWarningImage, which is 0 when
            // the observable or its value is null.
            com.galrerel.foursituation.binding.viewadapter.viewgroup.RecyclerViewAdapter.setImageUri(this.ivWarnIcon, viewModelRealtimeWarningImageGet);
        }
        // The two views take opposite values from isHasData: for true, the list gets true and
        // mboundView10 gets false; with no view model, mboundView10 gets true and the list gets a
        // null Boolean.
        if ((dirtyFlags & 0xc01L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView10, viewModelIsHasDataNot);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.rvRecyclerView, viewModelIsHasDataGet);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView7, viewModelSelectDateOnClickCommand, false);
        }
        // The layout manager is set only for bit 11, that is, after invalidateAll, and not when
        // the view model or adapter changes.
        if ((dirtyFlags & 0x800L) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.rvRecyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xe10L) != 0) {
            // The item binding, the list and the adapter are passed together, with no item-id
            // provider and no view-holder factory.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvRecyclerView, viewModelItemBinding, viewModelItems, adapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            // The calendar text goes through TextViewBindingAdapter.setText, which leaves the view
            // untouched when the text is unchanged; the three text views below call setText
            // directly.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCalendar, viewModelDateGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            this.tvDate.setText(viewModelRealtimeWarningDateGet);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            this.tvWarnContent.setText(viewModelRealtimeWarningContentGet);
        }
        // The text and the color of tvWarnMsg hang on separate bits, so either one can change
        // without rewriting the other.
        if ((dirtyFlags & 0xc02L) != 0) {
            this.tvWarnMsg.setText(viewModelRealtimeWarningTypeGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            this.tvWarnMsg.setTextColor(viewModelRealtimeWarningTypeColorGet);
        }
        // vgContent and vgNoData take opposite values from isHasWarnData, so for true the content
        // is shown and the empty view is hidden.
        if ((dirtyFlags & 0xc20L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.vgContent, viewModelIsHasWarnDataGet);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.vgNoData, viewModelIsHasWarnDataNot);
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
