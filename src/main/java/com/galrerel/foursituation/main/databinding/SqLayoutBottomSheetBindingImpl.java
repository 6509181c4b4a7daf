/*
 * Binds the bottom sheet layout to a BottomSheetViewModel and hosts the included
 * sq_layout_bottom_sheet_data binding as a child. It puts one shared click listener on three
 * views, so a click on any of them calls the view model's clickBackHome. Setting the view model
 * sets bit 0x1 in mDirtyFlags and asks for a rebind. executeBindings later reads and clears the
 * flags under the lock, attaches or clears the listener, then runs the child's pending bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each also reach the child, so the two
 * bindings refresh and report together.
 */
package com.galrerel.foursituation.main.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galrerel.foursituation.main.BR;
import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.module.main.sheet.BottomSheetViewModel;

@SuppressWarnings({"unchecked","deprecation"})
public class SqLayoutBottomSheetBindingImpl extends SqLayoutBottomSheetBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: 0 to 5 are tagged views, 6 is the included child binding and 7 to 10 are
        // views found by id, matching the indices cast in the private constructor.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(11);
        // Slot 5, the preview FrameLayout, holds the include, and the child binding it produces is
        // stored in slot 6.
        sIncludes.setIncludes(5,
            new String[] {"sq_layout_bottom_sheet_data"},
            new int[] {6},
            new int[] {R.layout.sq_layout_bottom_sheet_data});
        // Maps view ids to the slots they fill; these four views take no bindings and are only
        // exposed as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cv_personal_center, 7);
        sViewsWithIds.put(R.id.rl_bottom_sheet, 8);
        sViewsWithIds.put(R.id.rv_recycler_view, 9);
        sViewsWithIds.put(R.id.vg_bottom_sheet_data, 10);
    }
    // included bottom sheet data layout
    @Nullable
    private final SqLayoutBottomSheetDataBinding mboundView5;
    // Created on first need and then reused; each rebind points it at the current view model
    // through setValue.
    private OnClickListenerImpl clickBackHomeListener;

    public SqLayoutBottomSheetBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    // Receives the slot array from mapBindings; the 0 after root means no observable fields are
    // tracked, which is why onFieldChange always returns false.
    private SqLayoutBottomSheetBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.CardView) bindings[7]
            , (android.support.v7.widget.CardView) bindings[3]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.support.v7.widget.RecyclerView) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            );
        // Clears the tags on the views that were located by tag during mapping.
        this.cvShortLine.setTag(null);
        this.flPreview.setTag(null);
        this.ivCenterButton.setTag(null);
        this.ivDownArrows.setTag(null);
        this.llBottomSheet.setTag(null);
        this.mboundView5 = (SqLayoutBottomSheetDataBinding) bindings[6];
        // Registers the included binding as a child so it follows this binding's lifecycle and
        // rebinds.
        setContainedBinding(this.mboundView5);
        this.rlBottomSheetGroup.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings runs even if no view model is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; it lies inside the 0x3 mask tested in
                // executeBindings, so every listener is refreshed.
                mDirtyFlags = 0x2L;
        }
        mboundView5.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts too, so a caller waiting on this binding also waits for
        // the included layout.
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((BottomSheetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BottomSheetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding and schedules executeBindings; the views themselves
        // are not changed here.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies then zeroes the flags in one locked step, so a setViewModel arriving during
            // this pass sets a bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl viewModelClickBackHomeAndroidViewViewOnClickListener = null;
        com.galrerel.foursituation.module.main.sheet.BottomSheetViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model the listener stays null, so the three views lose their
                // click handler.
                if (viewModel != null) {
                    // read viewModel::clickBackHome(android.view.View)
                    viewModelClickBackHomeAndroidViewViewOnClickListener = (((clickBackHomeListener == null) ? (clickBackHomeListener = new OnClickListenerImpl()) : clickBackHomeListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same listener goes to all three views, so a click on any of them calls
            // clickBackHome with the clicked view.
            this.cvShortLine.setOnClickListener(viewModelClickBackHomeAndroidViewViewOnClickListener);
            this.ivCenterButton.setOnClickListener(viewModelClickBackHomeAndroidViewViewOnClickListener);
            this.ivDownArrows.setOnClickListener(viewModelClickBackHomeAndroidViewViewOnClickListener);
        }
        // Runs after this binding's own updates so the included layout refreshes in the same pass.
        executeBindingsOn(mboundView5);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private BottomSheetViewModel value;
        /**
         * Returns itself for a non-null value and null otherwise, so the result can go straight to
         * setOnClickListener.
         */
        public OnClickListenerImpl setValue(BottomSheetViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Relies on value being non-null; executeBindings installs this listener only after
            // setValue was given a view model.
            this.value.clickBackHome(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
