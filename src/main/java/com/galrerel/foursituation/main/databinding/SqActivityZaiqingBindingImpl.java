/*
 * Binds a ZaiQingViewModel to a layout with a back button, a clickable title group and a title
 * text. The constructor maps the views and calls invalidateAll, which marks everything dirty and
 * requests a rebind. After that, setViewModel and changes to the observed fieldName OR bits into
 * mDirtyFlags. executeBindings takes and clears those bits under the lock, then applies the click
 * commands and the text only for the groups whose bits are set. Bit 0x1 stands for fieldName, 0x2
 * for viewModel and 0x4 for a full invalidation.
 */
package com.galrerel.foursituation.main.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galrerel.foursituation.main.BR;
import com.galrerel.foursituation.main.R;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class SqActivityZaiqingBindingImpl extends SqActivityZaiqingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array that mapBindings fills: these ids go to slots 4 to 6,
     * while slots 0 to 3 are read below as the bound views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.v_system_status_bar, 4);
        sViewsWithIds.put(R.id.tl_tab_layout, 5);
        sViewsWithIds.put(R.id.vp_view_pager, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageButton mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public SqActivityZaiqingBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, one more than the highest slot used, 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SqActivityZaiqingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; fieldName is field 0, the index used by
        // onFieldChange and updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (android.support.design.widget.TabLayout) bindings[5]
            , (android.view.View) bindings[4]
            , (com.galrerel.android.base.ui.widget.ZHViewPager) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Runs through invalidateAll so that the first executeBindings pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x4 passes both the 0x7 and 0x6 masks in
                // executeBindings, so every binding runs.
                mDirtyFlags = 0x4L;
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
        // Only the viewModel id is accepted; any other id returns false, which tells the caller
        // the variable was not set here.
        if (BR.viewModel == variableId) {
            setViewModel((com.galrerel.foursituation.module.system.zai.vm.ZaiQingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galrerel.foursituation.module.system.zai.vm.ZaiQingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 passes both masks, so a new view model refreshes the click commands (0x6)
            // and also rereads its fieldName text (0x7).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFieldName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFieldName(android.databinding.ObservableField<java.lang.String> ViewModelFieldName, int fieldId) {
        // Only a whole-object change notification marks the title text dirty; other field ids
        // return false and leave the flags as they were.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving during this pass sets
            // new bits for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelFieldNameGet = null;
        com.galrerel.foursituation.module.system.zai.vm.ZaiQingViewModel viewModel = mViewModel;
        BindingCommand viewModelBackOnClickCommand = null;
        BindingCommand viewModelTitleOnClickCommand = null;
        android.databinding.ObservableField<java.lang.String> viewModelFieldName = null;

        // For example, if only fieldName changed, dirtyFlags is 0x1: 0x1 & 0x7 is non-zero, so the
        // text is reread, while 0x1 & 0x6 is zero, so the click commands are skipped.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.backOnClickCommand
                        viewModelBackOnClickCommand = viewModel.backOnClickCommand;
                        // read viewModel.titleOnClickCommand
                        viewModelTitleOnClickCommand = viewModel.titleOnClickCommand;
                    }
            }

                if (viewModel != null) {
                    // read viewModel.fieldName
                    viewModelFieldName = viewModel.fieldName;
                }
                // Registers the listener on the current fieldName, so later set() calls on that
                // field come back through onFieldChange as local field 0.
                updateRegistration(0, viewModelFieldName);
                if (viewModelFieldName != null) {
                    // read viewModel.fieldName.get()
                    viewModelFieldNameGet = viewModelFieldName.get();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null view model, both commands passed here are null.
            ViewAdapter.onClickCommand(this.mboundView1, viewModelBackOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView2, viewModelTitleOnClickCommand, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The text becomes null when either the view model or its fieldName is null.
            this.mboundView3.setText(viewModelFieldNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.fieldName
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
