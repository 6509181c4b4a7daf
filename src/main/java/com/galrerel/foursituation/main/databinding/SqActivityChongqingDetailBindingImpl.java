/*
 * Binds the detail layout to a ChongDetailViewModel. Seven string observables fill text views, the
 * items list with its item binding drives the recycler view, and six click commands go to six
 * views. Each observable is local field i, handled by onFieldChange case i, and sets dirty bit
 * 1<<i. Bit 0x100 marks a new model and 0x200 a full invalidate. Every block in executeBindings
 * tests its own bit together with 0x300, so one observable change touches only its own view, while
 * a new model or an invalidate refreshes everything.
 */
package com.galrerel.foursituation.main.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galrerel.foursituation.main.BR;
import com.galrerel.foursituation.main.R;

public class SqActivityChongqingDetailBindingImpl extends SqActivityChongqingDetailBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 to 14 hold the tagged views, including the recycler view at 5; the status-bar
        // and coordinate views are found by id at slots 15 and 16 of the 17-slot array.
        sViewsWithIds.put(R.id.v_system_status_bar, 15);
        sViewsWithIds.put(R.id.cv_coordinate, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageButton mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;

    public SqActivityChongqingDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 17 here must cover the highest slot, 16, used by the view map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private SqActivityChongqingDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 counts one local field per observable on the model; the slot numbers in the casts
        // must agree with the view map above.
        super(bindingComponent, root, 8
            , (com.galrerel.android.sdk.ui.coord.CoordinateView) bindings[16]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (android.view.View) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // The recycler view is also a tagged slot, so its tag is cleared here through the base
        // class's field rather than a private one.
        this.rvRecyclerView.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        setRootTag(root);
        // Sets the full-invalidate bit, so the first pass also installs the layout manager, which
        // only 0x200 reaches.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is the only bit that reaches the layout-manager block, and together with
                // 0x100 it forms the 0x300 part of every other mask.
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
        // This is the only variable the layout declares; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.galrerel.foursituation.module.system.chong.pest.detail.vm.ChongDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galrerel.foursituation.module.system.chong.pest.detail.vm.ChongDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x100 passes every mask except the bare 0x200 one, so a new model re-reads all
            // fields and commands but keeps the existing layout manager.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case number is the local field id given to updateRegistration, and case i sets dirty
        // bit 1<<i; for example, case 2 sets 0x4 for totalNumber.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelItems((android.databinding.ObservableList<com.galrerel.foursituation.module.system.chong.pest.detail.vm.ChongDetailItemViewModel>) object, fieldId);
            case 2 :
                return onChangeViewModelTotalNumber((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelAhCounter((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelPhone((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelDate((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelAuditExpert((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelAuditDate((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(android.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // Like every handler below, this reacts only to BR._all; a true result is what lets the
        // base class request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(android.databinding.ObservableList<com.galrerel.foursituation.module.system.chong.pest.detail.vm.ChongDetailItemViewModel> ViewModelItems, int fieldId) {
        // For the list too, only BR._all counts; its bit 0x2 reaches the adapter block but not the
        // layout manager.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalNumber(android.databinding.ObservableField<java.lang.String> ViewModelTotalNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAhCounter(android.databinding.ObservableField<java.lang.String> ViewModelAhCounter, int fieldId) {
        // 0x8 selects the ahCounter read and the mboundView8 text, and nothing else.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone(android.databinding.ObservableField<java.lang.String> ViewModelPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDate(android.databinding.ObservableField<java.lang.String> ViewModelDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAuditExpert(android.databinding.ObservableField<java.lang.String> ViewModelAuditExpert, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAuditDate(android.databinding.ObservableField<java.lang.String> ViewModelAuditDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; a change flagged during the view updates below
            // stays in mDirtyFlags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galrerel.foursituation.module.system.chong.pest.detail.vm.ChongDetailViewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGet = null;
        android.databinding.ObservableList<com.galrerel.foursituation.module.system.chong.pest.detail.vm.ChongDetailItemViewModel> viewModelItems = null;
        android.databinding.ObservableField<java.lang.String> viewModelTotalNumber = null;
        java.lang.String viewModelTotalNumberGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelAhCounter = null;
        java.lang.String viewModelAhCounterGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelPhone = null;
        java.lang.String viewModelPhoneGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelDate = null;
        java.lang.String viewModelDateGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelAuditExpert = null;
        java.lang.String viewModelAuditExpertGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelAuditDate = null;
        java.lang.String viewModelAuditDateGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelBackOnClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSaveOnClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelMarkerOnClickCommand = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.galrerel.foursituation.module.system.chong.pest.detail.vm.ChongDetailItemViewModel> viewModelItemBinding = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelAhCounterOnClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelPhoneOnClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelAuditOnClickCommand = null;

        // 0x3ff covers all ten bits, so any pending change enters this read phase.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Each block below uses the same pattern: for example, a title change sets 0x1; 0x1 &
            // 0x301 is nonzero while 0x1 & 0x302 is 0, so only the title is re-read.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    // Re-registers slot 0 on the current model's title, or on null when there is
                    // no model, so a replaced model's field stops triggering rebinds.
                    updateRegistration(0, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }

            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.items
                        viewModelItems = viewModel.items;
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                    }
                    // itemBinding is read both here and in the command block, so a change to items
                    // alone (0x2) still hands the adapter the model's item binding instead of
                    // null.
                    updateRegistration(1, viewModelItems);

            }

            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totalNumber
                        viewModelTotalNumber = viewModel.totalNumber;
                    }
                    updateRegistration(2, viewModelTotalNumber);


                    // A null field leaves the value null, and the text view is then cleared.
                    if (viewModelTotalNumber != null) {
                        // read viewModel.totalNumber.get()
                        viewModelTotalNumberGet = viewModelTotalNumber.get();
                    }
            }

            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ahCounter
                        viewModelAhCounter = viewModel.ahCounter;
                    }
                    updateRegistration(3, viewModelAhCounter);


                    if (viewModelAhCounter != null) {
                        // read viewModel.ahCounter.get()
                        viewModelAhCounterGet = viewModelAhCounter.get();
                    }
            }

            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.phone;
                    }
                    updateRegistration(4, viewModelPhone);


                    if (viewModelPhone != null) {
                        // read viewModel.phone.get()
                        viewModelPhoneGet = viewModelPhone.get();
                    }
            }

            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.date
                        viewModelDate = viewModel.date;
                    }
                    updateRegistration(5, viewModelDate);


                    if (viewModelDate != null) {
                        // read viewModel.date.get()
                        viewModelDateGet = viewModelDate.get();
                    }
            }

            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.auditExpert
                        viewModelAuditExpert = viewModel.auditExpert;
                    }
                    updateRegistration(6, viewModelAuditExpert);


                    if (viewModelAuditExpert != null) {
                        // read viewModel.auditExpert.get()
                        viewModelAuditExpertGet = viewModelAuditExpert.get();
                    }
            }

            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.auditDate
                        viewModelAuditDate = viewModel.auditDate;
                    }
                    updateRegistration(7, viewModelAuditDate);


                    if (viewModelAuditDate != null) {
                        // read viewModel.auditDate.get()
                        viewModelAuditDateGet = viewModelAuditDate.get();
                    }
            }
            // Commands and itemBinding are plain reads, not observables, so they are picked up
            // only when the model is set or everything is invalidated.
            if ((dirtyFlags & 0x300L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.backOnClickCommand
                        viewModelBackOnClickCommand = viewModel.backOnClickCommand;
                        // read viewModel.saveOnClickCommand
                        viewModelSaveOnClickCommand = viewModel.saveOnClickCommand;
                        // read viewModel.markerOnClickCommand
                        viewModelMarkerOnClickCommand = viewModel.markerOnClickCommand;
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                        // read viewModel.ahCounterOnClickCommand
                        viewModelAhCounterOnClickCommand = viewModel.ahCounterOnClickCommand;
                        // read viewModel.phoneOnClickCommand
                        viewModelPhoneOnClickCommand = viewModel.phoneOnClickCommand;
                        // read viewModel.auditOnClickCommand
                        viewModelAuditOnClickCommand = viewModel.auditOnClickCommand;
                    }
            }
        }
        // Click commands are rebound only on 0x100 or 0x200; a change to any observable leaves
        // them untouched.
        if ((dirtyFlags & 0x300L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelBackOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, viewModelSaveOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, viewModelMarkerOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView7, viewModelAhCounterOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView9, viewModelPhoneOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView12, viewModelAuditOnClickCommand, false);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // With no model, or a null title field, the title text is set to null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // This runs only on 0x200, so invalidateAll installs a linear layout manager and
            // setViewModel does not install it again.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.rvRecyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // The three trailing nulls pass no adapter, item-id source or view-holder factory to
            // the adapter setter, leaving those choices to it.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvRecyclerView, viewModelItemBinding, viewModelItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // Example: a totalNumber change sets 0x4; 0x4 & 0x304 is nonzero, so only mboundView6
            // is rewritten.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelTotalNumberGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // The ahCounter value goes to mboundView8, while its click command is bound to
            // mboundView7.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelAhCounterGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // The phone value goes to mboundView10, while its click command is bound to
            // mboundView9.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelDateGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // The audit values fill mboundView13 and mboundView14, while the audit click command
            // is bound to mboundView12.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewModelAuditExpertGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, viewModelAuditDateGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.items
        flag 2 (0x4L): viewModel.totalNumber
        flag 3 (0x8L): viewModel.ahCounter
        flag 4 (0x10L): viewModel.phone
        flag 5 (0x20L): viewModel.date
        flag 6 (0x40L): viewModel.auditExpert
        flag 7 (0x80L): viewModel.auditDate
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
