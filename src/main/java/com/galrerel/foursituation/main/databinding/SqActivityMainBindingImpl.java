/*
 * Keeps the main screen's drawer, two frame containers and drawer-menu layout for a MainViewModel
 * variable, without binding anything to them. The views are located once in the constructor and
 * passed to the base binding. invalidateAll sets a single bit that executeBindings only clears, so
 * hasPendingBindings reports true from an invalidation until the next pass.
 */
package com.galrerel.foursituation.main.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.galrerel.foursituation.main.BR;
import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.module.main.MainViewModel;

/**
 * The main layout only holds the drawer and the two fragment containers; no expressions are bound.
 */
public class SqActivityMainBindingImpl extends SqActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The root drawer is slot 0; the containers are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sq_vg_content_main, 1);
        sViewsWithIds.put(R.id.sq_vg_drawer_menu, 2);
        sViewsWithIds.put(R.id.sq_vg_drawer_main, 3);
    }

    public SqActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root drawer at 0 and the three id-located containers at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SqActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since no observable is ever registered; the arguments follow the base
        // constructor's parameter order, not slot order, so slot 3 is passed before slot 2.
        super(bindingComponent, root, 0
            , (DrawerLayout) bindings[0]
            , (FrameLayout) bindings[1]
            , (FrameLayout) bindings[3]
            , (RelativeLayout) bindings[2]
            );
        // The drawer is the only view in a tagged slot, so it alone has its tag cleared here.
        this.sqDlDrawerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lone flag 0x1 stands for a full invalidate; only hasPendingBindings ever
                // reads it before it is cleared.
                mDirtyFlags = 0x1L;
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
        // Returns true for viewModel even though the value is never bound, so callers see the
        // variable as accepted.
        if (BR.viewModel == variableId) {
            setViewModel((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // The variable is used by no expression, so setting it marks nothing dirty.
    @Override
    public void setViewModel(@Nullable MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered fields, no change can arrive here, and false requests no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is the whole pass; there are no bound views to update.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
