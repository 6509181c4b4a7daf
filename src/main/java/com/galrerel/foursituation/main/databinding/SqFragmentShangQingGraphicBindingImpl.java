/*
 * Implements the graphic binding. The constructor locates every view of the layout by slot index,
 * and the one bound expression attaches the view model's nextPageOnClickCommand as the click
 * handler of the CardView in slot 1. State moves through the mDirtyFlags bitmask: setViewModel and
 * invalidateAll set bits and request a rebind. executeBindings then takes and clears those bits
 * under the object's lock before applying the command. No observable fields are watched, so a
 * replaced command object is applied only when setViewModel or invalidateAll runs again.
 */
package com.galrerel.foursituation.main.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galrerel.foursituation.main.BR;
import com.galrerel.foursituation.main.R;

public class SqFragmentShangQingGraphicBindingImpl extends SqFragmentShangQingGraphicBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps view ids to slots in the array that mapBindings fills; slots 0 and 1 hold the root and
   * the CardView, so the id-mapped views begin at slot 2.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.v_center_view, 2);
    sViewsWithIds.put(R.id.sqgv_20cm, 3);
    sViewsWithIds.put(R.id.sqgv_60cm, 4);
    sViewsWithIds.put(R.id.sqgv_ph_value, 5);
    sViewsWithIds.put(R.id.sqgv_40cm, 6);
    sViewsWithIds.put(R.id.sqgv_80cm, 7);
  }
  // views
  @NonNull
  private final android.support.constraint.ConstraintLayout mboundView0;
  @NonNull
  private final android.support.v7.widget.CardView mboundView1;

  /**
   * Eight slots cover indexes 0 through 7: the root, the CardView and the six views listed in
   * sViewsWithIds.
   */
  public SqFragmentShangQingGraphicBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private SqFragmentShangQingGraphicBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow slot numbers, not parameter order, so sqgv_40cm comes from slot 6 and
    // sqgv_60cm from slot 4. The local field count is 0 because nothing observable is registered.
    super(bindingComponent, root, 0
        , (com.galrerel.foursituation.lib.widget.ShangQingGraphicView) bindings[3]
        , (com.galrerel.foursituation.lib.widget.ShangQingGraphicView) bindings[6]
        , (com.galrerel.foursituation.lib.widget.ShangQingGraphicView) bindings[4]
        , (com.galrerel.foursituation.lib.widget.ShangQingGraphicView) bindings[7]
        , (com.galrerel.foursituation.lib.widget.ShangQingGraphicView) bindings[5]
        , (android.view.View) bindings[2]
        );
    this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.support.v7.widget.CardView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Leaves flag 0x2 set, so the first executeBindings pass applies the click binding even before
    // a view model is set, passing a null command.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs; 0x2 alone already falls inside the 0x3 mask that
        // executeBindings checks.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including the initial all-ones value, counts as pending work.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the viewModel variable is accepted; any other id returns false, so the caller learns
    // the variable does not belong to this layout.
    if (BR.viewModel == variableId) {
      setViewModel((com.galrerel.foursituation.module.system.shang.analyse.graphic.vm.ShangQingGraphicViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.galrerel.foursituation.module.system.shang.analyse.graphic.vm.ShangQingGraphicViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x1 marks the view model as changed; notifyPropertyChanged informs observers of this
      // binding, and requestRebind arranges for executeBindings to run.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, since no observable fields were registered and the constructor passed a local
    // field count of 0.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under the lock means a setViewModel call that races with this pass
      // sets a fresh bit and gets its own rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // field mViewModel
    com.galrerel.foursituation.module.system.shang.analyse.graphic.vm.ShangQingGraphicViewModel viewModel = mViewModel;
    // 0x3 covers both the view model bit and the full-invalidate bit. For example, after
    // setViewModel(vm) the flags are 0x1, 0x1 & 0x3 is nonzero, and vm.nextPageOnClickCommand is
    // read.
    if ((dirtyFlags & 0x3L) != 0) {

                // read viewModel != null ? viewModel.nextPageOnClickCommand : null
                me.goldze.mvvmhabit.binding.command.BindingCommand viewModelNextPageOnClickCommand = null;
                // With no view model the command stays null, and the CardView is given a null
                // command.
                if (viewModel != null) {
                    // read viewModel.nextPageOnClickCommand
                    viewModelNextPageOnClickCommand = viewModel.nextPageOnClickCommand;
                }

        if ((dirtyFlags & 0x3L) != 0) {
          me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelNextPageOnClickCommand, false);
        }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
