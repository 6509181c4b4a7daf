/*
 * Concrete binding that copies a TianYanItemViewModel onto a row of three views: a click command
 * on the LinearLayout root, a checked state on a RadioButton and a name string on a TextView. Each
 * source has a bit in mDirtyFlags: the two observable fields set bits 0 and 1 when they change, a
 * new view model sets bit 2 and invalidateAll sets bit 3. executeBindings takes and clears those
 * bits, then re-reads and re-applies only the views whose mask meets a set bit, re-registering
 * listeners on the fields it reads.
 */
package com.galrerel.foursituation.main.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galrerel.foursituation.main.BR;

public class SqItemTianyanBindingImpl extends SqItemTianyanBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-only views, so mapBindings collects just the three views
        // that carry binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RadioButton mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public SqItemTianyanBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array by binding tag: 0 is the root LinearLayout, 1 the
        // radio button, 2 the name text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SqItemTianyanBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are reserved: slot 0 for viewModel.checkState and slot 1 for
        // viewModel.name, matching the ids used in updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Binding tags are cleared once each view is captured, and setRootTag then ties the root
        // view to this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RadioButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets the full-invalidate bit so the first executeBindings populates every view even
        // before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: bit 3 (0x8) is part of every mask in executeBindings
                // (0xd, 0xe, 0xc), so it alone forces all three views to refresh.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, meaning a change has been recorded that executeBindings
            // has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for the viewModel variable; any other id is ignored and reports false,
        // so callers can tell whether the layout declares that variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.galrerel.foursituation.module.system.shang.camera.vm.TianYanItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galrerel.foursituation.module.system.shang.camera.vm.TianYanItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 (0x4) also sits in every mask, so swapping the model re-reads checkState, name
            // and the click command; the flag is set before requestRebind so the scheduled pass
            // sees it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning false for an unknown
        // slot or an ignored property means no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCheckState((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCheckState(android.databinding.ObservableField<java.lang.Boolean> ViewModelCheckState, int fieldId) {
        // Only a whole-value notice (BR._all, as sent when the field's value is set) marks the
        // checked state dirty; any other property id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(android.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so a change arriving while views are being
        // updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galrerel.foursituation.module.system.shang.camera.vm.TianYanItemViewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.Boolean> viewModelCheckState = null;
        java.lang.Boolean viewModelCheckStateGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelName = null;
        java.lang.String viewModelNameGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelItemOnClickCommand = null;

        // 0xf covers all four bits; with none set, nothing is read or applied.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd means checkState, view model or full invalidate. Example: a checkState change
            // sets 0x1; 0x1 & 0xd is nonzero so the value is re-read, while 0x1 & 0xe and 0x1 &
            // 0xc are zero, so the name text and click command are left alone.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.checkState
                        viewModelCheckState = viewModel.checkState;
                    }
                    // Runs even when the view model is null, so slot 0 moves its listener to the
                    // current field or drops it, and a replaced model stops driving this row.
                    updateRegistration(0, viewModelCheckState);


                    if (viewModelCheckState != null) {
                        // read viewModel.checkState.get()
                        viewModelCheckStateGet = viewModelCheckState.get();
                    }
            }

            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.name;
                    }
                    updateRegistration(1, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.get()
                        viewModelNameGet = viewModelName.get();
                    }
            }
            // itemOnClickCommand is a plain field with no listener, so it is refreshed only on a
            // new view model or a full invalidate (0xc).
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemOnClickCommand
                        viewModelItemOnClickCommand = viewModel.itemOnClickCommand;
                    }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // A null command, from a null model, is handed to the adapter as is, together with the
            // literal false.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelItemOnClickCommand, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // safeUnbox turns a null Boolean, from a null model or an empty field, into false, so
            // the radio button ends up unchecked rather than failing.
            com.galrerel.foursituation.binding.viewadapter.widget.DataBindingCheckBox.setChecked(this.mboundView1, android.databinding.ViewDataBinding.safeUnbox(viewModelCheckStateGet));
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null name, from a null model or an unset field, reaches setText as null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.checkState
        flag 1 (0x2L): viewModel.name
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
