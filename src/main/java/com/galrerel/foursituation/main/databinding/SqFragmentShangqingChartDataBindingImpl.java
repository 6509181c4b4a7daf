/*
 * Binds a ChartDataViewModel to a chart fragment layout. The isHasData flag shows the
 * LineChartView, or a TextView in its place when false, and the action command is attached to the
 * icon view. Setting the view model, or a change in the observed isHasData field, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings snapshots the bits, re-registers the current
 * isHasData field in local slot 0, and applies only the parts whose bits are set. Only one local
 * observable is tracked, so onFieldChange dispatches slot 0 alone.
 */
package com.galrerel.foursituation.main.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galrerel.foursituation.main.BR;
import com.galrerel.foursituation.main.R;

public class SqFragmentShangqingChartDataBindingImpl extends SqFragmentShangqingChartDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 and 5 hold the layout groups passed to the superclass; slots 0 to 3 are located
        // by tag.
        sViewsWithIds.put(R.id.vg_chart_group, 4);
        sViewsWithIds.put(R.id.vg_landscape_group, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public SqFragmentShangqingChartDataBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: 0 root, 1 chart, 2 text, 3 icon, 4 and 5 the id groups.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SqFragmentShangqingChartDataBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the isHasData observable registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (lecho.lib.hellocharts.view.LineChartView) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The chart and the icon are held in the superclass fields set above, so their tags are
        // cleared through those fields.
        this.lcvLineChartView.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.ivDataViewIcon2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the null flag; it falls inside both the 0x7 and 0x6 masks, so it forces
                // every part to rebind.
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
        if (BR.viewModel == variableId) {
            setViewModel((com.galrerel.foursituation.module.system.shang.data.chart.vm.ChartDataViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galrerel.foursituation.module.system.shang.data.chart.vm.ChartDataViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 lies in both masks, so a new view model re-reads isHasData and the action
            // command.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the isHasData field registered by updateRegistration(0, ...).
                return onChangeViewModelIsHasData((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsHasData(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsHasData, int fieldId) {
        // Only a whole-object change (BR._all) counts; returning true tells the framework to
        // schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x1 is inside 0x7 but not 0x6, so only visibility is reapplied, not the
                    // click command.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galrerel.foursituation.module.system.shang.data.chart.vm.ChartDataViewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsHasData = null;
        java.lang.Boolean viewModelIsHasDataGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelActionOnClickCommand = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isHasData
                        viewModelIsHasData = viewModel.isHasData;
                    }
                    // Registering the current field, even null, replaces whatever was observed
                    // before, so a swapped view model stops old-field changes from arriving.
                    updateRegistration(0, viewModelIsHasData);


                    // If the view model or its field is null, viewModelIsHasDataGet stays null.
                    if (viewModelIsHasData != null) {
                        // read viewModel.isHasData.get()
                        viewModelIsHasDataGet = viewModelIsHasData.get();
                    }
            }
            // 0x6 covers only the view model and null flags, so an isHasData change alone skips
            // re-reading the command.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.actionOnClickCommand
                        viewModelActionOnClickCommand = viewModel.actionOnClickCommand;
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.lcvLineChartView, viewModelIsHasDataGet);
            // safeUnbox turns a null Boolean into false; for example, a null isHasData gives
            // !false = true, so the text view is set visible.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView2, !android.databinding.ViewDataBinding.safeUnbox(viewModelIsHasDataGet));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs only for a new view model or invalidateAll, since the command is not observed.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivDataViewIcon2, viewModelActionOnClickCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isHasData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
