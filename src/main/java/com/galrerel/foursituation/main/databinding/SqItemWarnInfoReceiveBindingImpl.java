/*
 * Keeps one receiver row's eight views in step with a WarnInfoReceiveItemViewModel through a bit
 * set, mDirtyFlags. Bits 0 to 6 belong to the seven observed fields, bit 7 to a newly set view
 * model and bit 8 to a full invalidation. setViewModel and the field listeners only set bits and
 * call requestRebind. executeBindings then takes and clears the bits, rereads the fields whose
 * masks match, moves each listener to the current field and writes only the affected views. Every
 * access to mDirtyFlags holds the instance lock, so bits set during a pass survive into the next
 * one.
 */
package com.galrerel.foursituation.main.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galrerel.foursituation.binding.viewadapter.viewgroup.RecyclerViewAdapter;
import com.galrerel.foursituation.main.BR;
import com.galrerel.foursituation.module.setting.vm.WarnInfoReceiveItemViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds one warning receiver row: name, phone, the four subsystem icons and the remark, each an
 * observed field of the row's view model; the row itself carries the click and long-click commands.
 */
public class SqItemWarnInfoReceiveBindingImpl extends SqItemWarnInfoReceiveBinding {

    /**
     * Both are null because the layout has no includes and no views looked up only by id, so
     * mapBindings gathers all eight views by their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * mboundView1 and mboundView2 show the name and phone; the root mboundView0 takes the click
     * and long-click commands.
     */
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    /**
     * mboundView3 to mboundView6 receive the cqIcon, sqIcon, mqIcon and zqIcon values, in that
     * order.
     */
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final ImageView mboundView5;
    @NonNull
    private final ImageView mboundView6;
    /**
     * Shows the remark text.
     */
    @NonNull
    private final TextView mboundView7;

    /**
     * mapBindings returns an array of 8 views indexed by binding tag, which the private
     * constructor unpacks.
     */
    public SqItemWarnInfoReceiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Each array slot is cast to the view type at that index, and its tag is cleared once
     * mapBindings has used it to find the view.
     */
    private SqItemWarnInfoReceiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven observed fields of the view model, registration ids 0 to 6.
        super(bindingComponent, root, 7
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        // Tags the root so bind and DataBindingUtil.getBinding can find this binding;
        // invalidateAll schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with bit 8 alone. Every mask below includes
                // 0x100 (for example 0x184 & 0x100 is 0x100), so the first pass writes all eight
                // views.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until a pass clears the flags, and again after any setter
            // call or field change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel is the only variable; any other id changes nothing and returns false.
        if (BR.viewModel == variableId) {
            setViewModel((WarnInfoReceiveItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WarnInfoReceiveItemViewModel ViewModel) {
        // Stored before the bit is set, so the pass scheduled below reads the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 7 (0x80) is in every mask, so a new view model rebinds all views and moves the
            // seven listeners onto its fields.
            mDirtyFlags |= 0x80L;
        }
        // mViewModel is @Bindable, so observers of this binding hear about the change before the
        // pass is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match the slots used by updateRegistration in executeBindings; any other id reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelName((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelPhone((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelCqIcon((ObservableField<Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelSqIcon((ObservableField<Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelMqIcon((ObservableField<Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelZqIcon((ObservableField<Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelRemark((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelName(ObservableField<String> ViewModelName, int fieldId) {
        // Only BR._all, which ObservableField.set reports through notifyChange, marks the name
        // dirty; returning true lets the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The remaining listeners repeat this pattern with their own bits: phone 0x2, cqIcon 0x4,
     * sqIcon 0x8, mqIcon 0x10, zqIcon 0x20, remark 0x40.
     */
    private boolean onChangeViewModelPhone(ObservableField<String> ViewModelPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCqIcon(ObservableField<Integer> ViewModelCqIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSqIcon(ObservableField<Integer> ViewModelSqIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMqIcon(ObservableField<Integer> ViewModelMqIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelZqIcon(ObservableField<Integer> ViewModelZqIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRemark(ObservableField<String> ViewModelRemark, int fieldId) {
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
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change during the pass sets fresh bits
        // and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so the pass uses a single view model even if setViewModel runs
        // meanwhile.
        WarnInfoReceiveItemViewModel viewModel = mViewModel;
        BindingCommand viewModelItemOnClickCommand = null;
        BindingCommand viewModelItemOnLongClickCommand = null;
        ObservableField<String> viewModelName = null;
        String viewModelNameGet = null;
        ObservableField<String> viewModelPhone = null;
        String viewModelPhoneGet = null;
        ObservableField<Integer> viewModelCqIcon = null;
        // Icon values are unboxed ints that stay 0 unless a field is read below.
        int viewModelCqIconGet = 0;
        ObservableField<Integer> viewModelSqIcon = null;
        int viewModelSqIconGet = 0;
        ObservableField<Integer> viewModelMqIcon = null;
        int viewModelMqIconGet = 0;
        ObservableField<Integer> viewModelZqIcon = null;
        int viewModelZqIconGet = 0;
        ObservableField<String> viewModelRemark = null;
        String viewModelRemarkGet = null;

        // 0x1ff covers all nine bits; when none is set, the pass writes nothing.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // 0x181 means full invalidation, a new view model or a name change.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.name;
                    }
                    // This runs even for a null view model: registering null drops the listener on
                    // the previous name field, so an old view model stops marking this row dirty.
                    updateRegistration(0, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.get()
                        viewModelNameGet = viewModelName.get();
                    }
            }
            // For example, after phone.set only 0x2 is set: 0x2 & 0x181 is 0 but 0x2 & 0x182 is
            // not, so only mboundView2's text is written.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.phone;
                    }
                    updateRegistration(1, viewModelPhone);


                    if (viewModelPhone != null) {
                        // read viewModel.phone.get()
                        viewModelPhoneGet = viewModelPhone.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cqIcon
                        viewModelCqIcon = viewModel.cqIcon;
                    }
                    updateRegistration(2, viewModelCqIcon);


                    // safeUnbox turns a null icon value into 0, the same value a missing view
                    // model or field leaves.
                    if (viewModelCqIcon != null) {
                        // read viewModel.cqIcon.get()
                        viewModelCqIconGet = ViewDataBinding.safeUnbox(viewModelCqIcon.get());
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sqIcon
                        viewModelSqIcon = viewModel.sqIcon;
                    }
                    updateRegistration(3, viewModelSqIcon);


                    if (viewModelSqIcon != null) {
                        // read viewModel.sqIcon.get()
                        viewModelSqIconGet = ViewDataBinding.safeUnbox(viewModelSqIcon.get());
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mqIcon
                        viewModelMqIcon = viewModel.mqIcon;
                    }
                    updateRegistration(4, viewModelMqIcon);


                    if (viewModelMqIcon != null) {
                        // read viewModel.mqIcon.get()
                        viewModelMqIconGet = ViewDataBinding.safeUnbox(viewModelMqIcon.get());
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.zqIcon
                        viewModelZqIcon = viewModel.zqIcon;
                    }
                    updateRegistration(5, viewModelZqIcon);


                    if (viewModelZqIcon != null) {
                        // read viewModel.zqIcon.get()
                        viewModelZqIconGet = ViewDataBinding.safeUnbox(viewModelZqIcon.get());
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.remark
                        viewModelRemark = viewModel.remark;
                    }
                    updateRegistration(6, viewModelRemark);


                    if (viewModelRemark != null) {
                        // read viewModel.remark.get()
                        viewModelRemarkGet = viewModelRemark.get();
                    }
            }
            // Both commands are plain fields with no listener, so they are read only on full
            // invalidation or a new view model.
            if ((dirtyFlags & 0x180L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemOnClickCommand
                        viewModelItemOnClickCommand = viewModel.itemOnClickCommand;
                        // read viewModel.itemOnLongClickCommand
                        viewModelItemOnLongClickCommand = viewModel.itemOnLongClickCommand;
                    }
            }
        }
        // The row root gets both commands; null commands from a null view model are passed on as
        // they are.
        if ((dirtyFlags & 0x180L) != 0) {

            ViewAdapter.onClickCommand(this.mboundView0, viewModelItemOnClickCommand, false);
            ViewAdapter.onLongClickCommand(this.mboundView0, viewModelItemOnLongClickCommand);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, viewModelNameGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // The int goes to setImageUri unchanged, including 0 when nothing was read.
            RecyclerViewAdapter.setImageUri(this.mboundView3, viewModelCqIconGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            RecyclerViewAdapter.setImageUri(this.mboundView4, viewModelSqIconGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            RecyclerViewAdapter.setImageUri(this.mboundView5, viewModelMqIconGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            RecyclerViewAdapter.setImageUri(this.mboundView6, viewModelZqIconGet);
        }
        // The remark updates only on bit 6 or on bits 7 and 8.
        if ((dirtyFlags & 0x1c0L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView7, viewModelRemarkGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.name
        flag 1 (0x2L): viewModel.phone
        flag 2 (0x4L): viewModel.cqIcon
        flag 3 (0x8L): viewModel.sqIcon
        flag 4 (0x10L): viewModel.mqIcon
        flag 5 (0x20L): viewModel.zqIcon
        flag 6 (0x40L): viewModel.remark
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
