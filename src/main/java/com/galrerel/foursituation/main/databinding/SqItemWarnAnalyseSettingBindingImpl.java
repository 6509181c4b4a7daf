/*
 * Keeps one warning-analysis setting row in step with its WarnAnalyseSettingItemViewModel. Each of
 * six ObservableFields of the view model owns one bit in mDirtyFlags, with one more bit for a new
 * view model and one for a full invalidation. setViewModel and the field listeners only set bits
 * and call requestRebind. executeBindings later takes the bits, rereads the fields whose masks
 * match, moves each field listener to the current field and writes only the affected views. Every
 * access to mDirtyFlags holds the instance lock, so a bit set while a pass runs survives into the
 * next pass.
 */
package com.galrerel.foursituation.main.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galrerel.foursituation.main.BR;

public class SqItemWarnAnalyseSettingBindingImpl extends SqItemWarnAnalyseSettingBinding  {

    /**
     * Both are null because the layout has no include tags and no views looked up only by id, so
     * mapBindings gathers all seven views by their binding tags.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * mboundView1 receives the item click command; the root FrameLayout mboundView0 has no
     * expression and only has its tag cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Shows the title text in the title color.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Shows the enabled state and carries both the switch click command and the checked-change
     * command.
     */
    @NonNull
    private final com.galrerel.android.base.ui.widget.SwitchView mboundView3;
    /**
     * mboundView4, mboundView5 and mboundView6 show the pest count, valid time and content text,
     * in that order.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    /**
     * mapBindings walks the tree and returns an array of 7 views indexed by binding tag, which the
     * private constructor unpacks.
     */
    public SqItemWarnAnalyseSettingBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SqItemWarnAnalyseSettingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observable slots, ids 0 to 5, one for each observed field handled in onFieldChange.
        super(bindingComponent, root, 6
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Each view's tag is cleared once mapBindings has used it to find that view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.galrerel.android.base.ui.widget.SwitchView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Tags the root with this binding so bind and DataBindingUtil.getBinding can find it
        // later; invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts with every bit set, and this call from the constructor replaces
                // the value with bit 7 alone. Every mask in executeBindings includes 0x80 (for
                // example 0xc1 & 0x80 is 0x80), so the first pass writes every view.
                mDirtyFlags = 0x80L;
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
        // viewModel is the only variable; any other id leaves the binding untouched and returns
        // false, telling the caller the layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.galrerel.foursituation.module.system.chong.warn.setting.vm.WarnAnalyseSettingItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galrerel.foursituation.module.system.chong.warn.setting.vm.WarnAnalyseSettingItemViewModel ViewModel) {
        // The field is stored before the bit is set, so the pass scheduled below reads the new
        // view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 6 (0x40) is in every mask, so a new view model rebinds every view and moves all
            // six listeners onto its fields.
            mDirtyFlags |= 0x40L;
        }
        // mViewModel is @Bindable, so observers of this binding hear about the change before the
        // pass is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration; an id
        // outside 0 to 5 reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTitleColor((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelEnabled((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelPestCount((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelValidTime((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelContent((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(android.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // ObservableField.set reports through notifyChange with BR._all, so only that id marks the
        // title dirty; returning true lets the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The remaining listeners repeat the title pattern, each with its own bit: title color 0x2,
     * enabled 0x4, pest count 0x8, valid time 0x10, content 0x20.
     */
    private boolean onChangeViewModelTitleColor(android.databinding.ObservableField<java.lang.Integer> ViewModelTitleColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(android.databinding.ObservableField<java.lang.Boolean> ViewModelEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPestCount(android.databinding.ObservableField<java.lang.String> ViewModelPestCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValidTime(android.databinding.ObservableField<java.lang.String> ViewModelValidTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContent(android.databinding.ObservableField<java.lang.String> ViewModelContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change arriving while views are
        // written sets fresh bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so the whole pass uses one view model even if setViewModel runs
        // in the meantime.
        com.galrerel.foursituation.module.system.chong.warn.setting.vm.WarnAnalyseSettingItemViewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGet = null;
        android.databinding.ObservableField<java.lang.Integer> viewModelTitleColor = null;
        java.lang.Integer viewModelTitleColorGet = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelEnabled = null;
        java.lang.Boolean viewModelEnabledGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelPestCount = null;
        java.lang.String viewModelPestCountGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelValidTime = null;
        java.lang.String viewModelValidTimeGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelContent = null;
        java.lang.String viewModelContentGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelItemOnClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSwitchOnClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Boolean> viewModelSwitchOnCheckedCommand = null;

        // 0xff covers all eight bits; when none is set, nothing below reads or writes anything.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 means full invalidation, a new view model or a title change. For example, after
            // title.set the flags are 0x1; 0x1 & 0xc1 is nonzero while every other mask misses, so
            // only mboundView2's text is set.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    // This runs even when viewModel is null: registering null drops the listener
                    // on the old title field, so a replaced view model's title no longer marks
                    // this row dirty.
                    updateRegistration(0, viewModelTitle);


                    // A null view model or a null title field leaves the text null.
                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }

            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleColor
                        viewModelTitleColor = viewModel.titleColor;
                    }
                    updateRegistration(1, viewModelTitleColor);


                    if (viewModelTitleColor != null) {
                        // read viewModel.titleColor.get()
                        viewModelTitleColorGet = viewModelTitleColor.get();
                    }
            }

            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.enabled
                        viewModelEnabled = viewModel.enabled;
                    }
                    updateRegistration(2, viewModelEnabled);


                    if (viewModelEnabled != null) {
                        // read viewModel.enabled.get()
                        viewModelEnabledGet = viewModelEnabled.get();
                    }
            }

            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pestCount
                        viewModelPestCount = viewModel.pestCount;
                    }
                    updateRegistration(3, viewModelPestCount);


                    if (viewModelPestCount != null) {
                        // read viewModel.pestCount.get()
                        viewModelPestCountGet = viewModelPestCount.get();
                    }
            }

            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.validTime
                        viewModelValidTime = viewModel.validTime;
                    }
                    updateRegistration(4, viewModelValidTime);


                    if (viewModelValidTime != null) {
                        // read viewModel.validTime.get()
                        viewModelValidTimeGet = viewModelValidTime.get();
                    }
            }

            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.content
                        viewModelContent = viewModel.content;
                    }
                    updateRegistration(5, viewModelContent);


                    if (viewModelContent != null) {
                        // read viewModel.content.get()
                        viewModelContentGet = viewModelContent.get();
                    }
            }
            // The three commands are plain fields with no listener, so they are read only on full
            // invalidation or a new view model; assigning a new command on the same view model
            // does not reach the views.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemOnClickCommand
                        viewModelItemOnClickCommand = viewModel.itemOnClickCommand;
                        // read viewModel.switchOnClickCommand
                        viewModelSwitchOnClickCommand = viewModel.switchOnClickCommand;
                        // read viewModel.switchOnCheckedCommand
                        viewModelSwitchOnCheckedCommand = viewModel.switchOnCheckedCommand;
                    }
            }
        }
        // Null commands from a null view model are passed to the adapters as they are.
        if ((dirtyFlags & 0xc0L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelItemOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, viewModelSwitchOnClickCommand, false);
            com.galrerel.foursituation.binding.viewadapter.view.DataBindingSwitchView.onCheckedChangedCommand(this.mboundView3, viewModelSwitchOnCheckedCommand);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTitleGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // safeUnbox turns a null color into 0 before setTextColor, whether the view model, the
            // field or its value is missing.
            this.mboundView2.setTextColor(android.databinding.ViewDataBinding.safeUnbox(viewModelTitleColorGet));
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // The Boolean is passed boxed and is null when there is no view model, no field or no
            // value.
            com.galrerel.foursituation.binding.viewadapter.view.DataBindingSwitchView.setSwitchState(this.mboundView3, viewModelEnabledGet);
        }
        // Pest count, valid time and content each update only on their own bit or on bits 6 or 7.
        if ((dirtyFlags & 0xc8L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelPestCountGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelValidTimeGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelContentGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.titleColor
        flag 2 (0x4L): viewModel.enabled
        flag 3 (0x8L): viewModel.pestCount
        flag 4 (0x10L): viewModel.validTime
        flag 5 (0x20L): viewModel.content
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
