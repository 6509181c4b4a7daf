/*
 * Keeps the weather-station graphic layout in step with a WeatherStationGraphicViewModel. The only
 * thing read from it here is the click command for the CardView. setViewModel and invalidateAll
 * set dirty bits and request a rebind. executeBindings later takes the bits under the lock and,
 * when either bit is set, reads the command and installs it on the card. Three id views get fixed
 * slots after the two tagged ones and are handed to the superclass.
 */
package com.galrerel.foursituation.main.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galrerel.foursituation.main.BR;
import com.galrerel.foursituation.main.R;

public class SqFragmentWeatherStationGraphicBindingImpl extends SqFragmentWeatherStationGraphicBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to array slots 2, 3 and 4. These follow the tagged root (0) and card (1),
        // which is why mapBindings is asked for five slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vg_left_group, 2);
        sViewsWithIds.put(R.id.v_center_view, 3);
        sViewsWithIds.put(R.id.vg_right_group, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.support.v7.widget.CardView mboundView1;

    public SqFragmentWeatherStationGraphicBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SqFragmentWeatherStationGraphicBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass parameter order, not slot order: 3 (center view),
        // then 2 and 4 (left and right groups).
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.v7.widget.CardView) bindings[1];
        // The card's tag is cleared like the root's, once it has been captured.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the whole-layout flag. executeBindings tests the mask 0x3, so this bit
                // alone is enough to force a full pass.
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
        // Only the viewModel id is accepted. A value of any other class fails the cast with
        // ClassCastException; other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((com.galrerel.foursituation.module.system.shang.analyse.graphic.vm.WeatherStationGraphicViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galrerel.foursituation.module.system.shang.analyse.graphic.vm.WeatherStationGraphicViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps a pending whole-layout bit: after construction 0x2 | 0x1 = 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding's viewModel property hear the change now. The views are
        // refreshed later, when the requested rebind runs.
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
        com.galrerel.foursituation.module.system.shang.analyse.graphic.vm.WeatherStationGraphicViewModel viewModel = mViewModel;
        // Stays null when no view model is set, and null is then what the card receives as its
        // command.
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelPreviousPageOnClickCommand = null;

        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 = 0x2, which is
        // nonzero, so the command is read.
        if ((dirtyFlags & 0x3L) != 0) {

            if ((dirtyFlags & 0x3L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.previousPageOnClickCommand
                        viewModelPreviousPageOnClickCommand = viewModel.previousPageOnClickCommand;
                    }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Installs the command as the card's click handler. The third argument is passed as
            // false on every pass.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelPreviousPageOnClickCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
