/*
 * Fills a detail list row from a ChongDetailItemViewModel. The root LinearLayout gets the item
 * click command, a CircleView gets the color, and two TextViews get the name and the number. All
 * four views are tagged and sit in slots 0–3, with no id map. setViewModel ORs bit 0x1 and
 * requests a rebind; invalidateAll sets 0x2. executeBindings takes the bits under the lock and,
 * when either is set, reads the four fields once and applies them. With no view model it applies
 * null and 0 instead.
 */
package com.galrerel.foursituation.main.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galrerel.foursituation.main.BR;

public class SqItemChongqingDetailBindingImpl extends SqItemChongqingDetailBinding  {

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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.ixvitix.farmerlookup.library.view.CircleView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public SqItemChongqingDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, one per tagged view: root, circle and the two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SqItemChongqingDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each mapped view's binding tag is cleared once the view has been captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.ixvitix.farmerlookup.library.view.CircleView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Leaves 0x2 pending, so the first executeBindings binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the whole-row bit. The mask 0x3 in executeBindings means it alone
                // triggers a full pass.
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
        boolean variableSet = true;
        // Only the viewModel id is accepted. Other ids return false, and an object of the wrong
        // type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.galrerel.foursituation.module.system.chong.pest.detail.vm.ChongDetailItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galrerel.foursituation.module.system.chong.pest.detail.vm.ChongDetailItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR preserves a pending 0x2: 0x2 | 0x1 = 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the viewModel property are notified now. The views update when the rebind
        // runs.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galrerel.foursituation.module.system.chong.pest.detail.vm.ChongDetailItemViewModel viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelItemOnClickCommand = null;
        // Defaults apply when viewModel is null: command null, color 0, texts null. Clearing the
        // model therefore blanks the row instead of leaving earlier values.
        int viewModelColor = 0;
        java.lang.String viewModelName = null;
        java.lang.String viewModelNumber = null;

        if ((dirtyFlags & 0x3L) != 0) {

            if ((dirtyFlags & 0x3L) != 0) {

                    // The fields are read directly, once per pass, so a later change to them shows
                    // only after another rebind is requested.
                    if (viewModel != null) {
                        // read viewModel.itemOnClickCommand
                        viewModelItemOnClickCommand = viewModel.itemOnClickCommand;
                        // read viewModel.color
                        viewModelColor = viewModel.color;
                        // read viewModel.name
                        viewModelName = viewModel.name;
                        // read viewModel.number
                        viewModelNumber = viewModel.number;
                    }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Clicks anywhere on the root row go to the item command. The third argument is passed
            // as false.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelItemOnClickCommand, false);
            // The raw color int is handed to the project's CircleView adapter, including 0 when no
            // model is set.
            com.galrerel.foursituation.binding.viewadapter.viewgroup.RecyclerViewAdapter.setCircleViewColor(this.mboundView1, viewModelColor);
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelNumber);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
