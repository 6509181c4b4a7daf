/*
 * Binds a ShangQingChartViewModel to a chart screen layout made of a root FrameLayout, an
 * ImageButton and a TextView, plus three id views handed to the superclass. Setting the view model
 * or calling invalidateAll sets bits in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits under the lock, reads the back and title commands from the view
 * model, and passes them to ViewAdapter.onClickCommand for the button and the text. No observable
 * fields are watched, so only a new view model or invalidateAll causes a rebind.
 */
package com.galrerel.foursituation.main.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galrerel.foursituation.main.BR;
import com.galrerel.foursituation.main.R;

public class SqActivityShangqingChartBindingImpl extends SqActivityShangqingChartBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 5 of the bindings array receive the id views passed to the superclass; slots
        // 0 to 2 are the views bound here.
        sViewsWithIds.put(R.id.v_system_status_bar, 3);
        sViewsWithIds.put(R.id.vg_chart_data, 4);
        sViewsWithIds.put(R.id.vg_landscape_group, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageButton mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public SqActivityShangqingChartBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the total slot count: indices 0 to 2 for bound views and 3 to 5 for the id views
        // listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SqActivityShangqingChartBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable is registered, which is why
        // onFieldChange returns false for every call.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The tag used to locate the view is cleared once the reference is held.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass applies both click commands.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the null flag from the mapping below; executeBindings tests 0x3, so this
                // bit alone forces a full pass even when no view model has been set.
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
        if (BR.viewModel == variableId) {
            setViewModel((com.galrerel.foursituation.module.system.shang.data.chart.vm.ShangQingChartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galrerel.foursituation.module.system.shang.data.chart.vm.ShangQingChartViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR-ing keeps any pending invalidateAll bit; the next pass re-reads both commands.
            mDirtyFlags |= 0x1L;
        }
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
            // Snapshot and clear under the lock, so a change made during the pass sets a fresh bit
            // and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galrerel.foursituation.module.system.shang.data.chart.vm.ShangQingChartViewModel viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelBackOnClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelTitleOnClickCommand = null;

        if ((dirtyFlags & 0x3L) != 0) {

            if ((dirtyFlags & 0x3L) != 0) {

                    // With a null view model both commands stay null and are still passed to
                    // onClickCommand below.
                    if (viewModel != null) {
                        // read viewModel.backOnClickCommand
                        viewModelBackOnClickCommand = viewModel.backOnClickCommand;
                        // read viewModel.titleOnClickCommand
                        viewModelTitleOnClickCommand = viewModel.titleOnClickCommand;
                    }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelBackOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelTitleOnClickCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
