/*
 * Pushes five click commands from a SettingViewModel onto the setting screen's back button and
 * text rows. setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind, and
 * executeBindings takes and clears those bits under the instance lock before rebinding. No
 * observable fields are tracked, so the views change only when a new model is set or all bindings
 * are invalidated.
 */
package com.galrerel.foursituation.main.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galrerel.foursituation.main.BR;
import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.module.setting.vm.SettingViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds the back button and the four setting rows to the click commands of a SettingViewModel.
 */
public class SqActivitySettingBindingImpl extends SqActivitySettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_system_status_bar, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageButton mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;

    public SqActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 to 5 are tagged views, slot 6 is the status bar found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SqActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, which is why onFieldChange never has a field to handle.
        super(bindingComponent, root, 0
            , (View) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Sets the all-bindings bit so the first pass wires every command; if no model is set yet,
        // the commands are null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the all-bindings bit; the value is assigned rather than ORed in, so the
                // all-ones starting value is dropped.
                mDirtyFlags = 0x2L;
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
        // Any id other than BR.viewModel returns false and changes nothing.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 marks the model as changed; together with 0x2 it makes up the 0x3 mask that
            // executeBindings tests.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a setViewModel call that races
            // with this pass is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingCommand viewModelBackOnClickCommand = null;
        BindingCommand viewModelWarnReceiveOnClickCommand = null;
        BindingCommand viewModelCloseAccountGuideOnClickCommand = null;
        BindingCommand viewModelServicePolicyOnClickCommand = null;
        BindingCommand viewModelPrivacyPolicyOnClickCommand = null;
        SettingViewModel viewModel = mViewModel;

        // Both bits lead to the same work: any pending flag rereads all five commands.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the commands stay null, and the views below are given null
                // commands.
                if (viewModel != null) {
                    // read viewModel.backOnClickCommand
                    viewModelBackOnClickCommand = viewModel.backOnClickCommand;
                    // read viewModel.warnReceiveOnClickCommand
                    viewModelWarnReceiveOnClickCommand = viewModel.warnReceiveOnClickCommand;
                    // read viewModel.closeAccountGuideOnClickCommand
                    viewModelCloseAccountGuideOnClickCommand = viewModel.closeAccountGuideOnClickCommand;
                    // read viewModel.servicePolicyOnClickCommand
                    viewModelServicePolicyOnClickCommand = viewModel.servicePolicyOnClickCommand;
                    // read viewModel.privacyPolicyOnClickCommand
                    viewModelPrivacyPolicyOnClickCommand = viewModel.privacyPolicyOnClickCommand;
                }
        }
        // Example: setViewModel(null) sets 0x1; 0x1 & 0x3 is nonzero, so all five views are
        // rebound with null commands.
        if ((dirtyFlags & 0x3L) != 0) {

            ViewAdapter.onClickCommand(this.mboundView1, viewModelBackOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView2, viewModelWarnReceiveOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView3, viewModelCloseAccountGuideOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView4, viewModelServicePolicyOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView5, viewModelPrivacyPolicyOnClickCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
