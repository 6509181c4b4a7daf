/*
 * Implements the analyse binding by turning view model state into view updates through a six-bit
 * dirty mask. setAdapter and setViewModel set their own bits, and invalidateAll sets 0x20. The
 * view model's three observable members (isHasData, date, items) are registered as local fields 0
 * to 2, and through onFieldChange they set 0x1, 0x2 and 0x4. executeBindings takes the bits under
 * the lock and runs each block only when one of the bits it depends on is set, re-registering
 * observers for the observable objects the current view model holds. The result drives a click
 * command, two visibility toggles, the RecyclerView's layout manager and adapter, and the calendar
 * text.
 */
package com.galrerel.foursituation.main.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galrerel.foursituation.main.BR;
import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.module.system.shang.analyse.vm.ShangQingAnalyseViewModel;

public class SqFragmentShangqingAnalyseBindingImpl extends SqFragmentShangqingAnalyseBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps ids of views without binding expressions to slots 5 through 8; slots 0 to 4 hold the
   * root, the two LinearLayouts, tvCalendar and the RecyclerView, which carry expressions.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.vp_view_pager, 5);
    sViewsWithIds.put(R.id.vpi_indicator, 6);
    sViewsWithIds.put(R.id.iv_data_view_icon2, 7);
    sViewsWithIds.put(R.id.iv_calendar, 8);
  }
  // views
  @NonNull
  private final android.support.v4.widget.NestedScrollView mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView1;
  @NonNull
  private final android.widget.LinearLayout mboundView4;

  public SqFragmentShangqingAnalyseBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots cover indexes 0 through 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private SqFragmentShangqingAnalyseBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 is the number of observable fields registered below through updateRegistration slots 0, 1
    // and 2. The casts follow slot numbers, so ivCalendar comes from slot 8 and ivDataViewIcon2
    // from slot 7.
    super(bindingComponent, root, 3
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[7]
        , (android.support.v7.widget.RecyclerView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.support.v4.view.ViewPager) bindings[5]
        , (com.lwj.widget.viewpagerindicator.ViewPagerIndicator) bindings[6]
        );
    this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView4 = (android.widget.LinearLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.rvRecyclerView.setTag(null);
    this.tvCalendar.setTag(null);
    setRootTag(root);
    // Sets only 0x20, which lies inside every mask in executeBindings, so the first pass runs all
    // blocks, including the one-time layout manager setup.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x20L;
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
    // Dispatches by BR id; an unknown id leaves both fields untouched and returns false.
    if (BR.adapter == variableId) {
      setAdapter((me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((ShangQingAnalyseViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAdapter(@Nullable me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter Adapter) {
    this.mAdapter = Adapter;
    synchronized(this) {
      // Bit 0x8 falls only inside the 0x3c mask, so a new adapter re-runs the RecyclerView
      // setAdapter call without touching the text or visibility.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.adapter);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable ShangQingAnalyseViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x10 is part of masks 0x31, 0x3c, 0x32 and 0x30, so a new view model refreshes every
      // expression except the layout manager.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot that was passed to updateRegistration: 0 for isHasData, 1 for date
    // and 2 for items.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelIsHasData((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelDate((android.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeViewModelItems((android.databinding.ObservableList<com.galrerel.foursituation.module.system.shang.analyse.vm.ShangQingAnalyseItemViewModel>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelIsHasData(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsHasData, int fieldId) {
    // Only a whole-object change notice (BR._all) marks the field dirty; returning true tells the
    // base class to request a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelDate(android.databinding.ObservableField<java.lang.String> ViewModelDate, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelItems(android.databinding.ObservableList<com.galrerel.foursituation.module.system.shang.analyse.vm.ShangQingAnalyseItemViewModel> ViewModelItems, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot, then clear under the lock, so a change that arrives during this pass sets a new
      // bit and is handled on the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // field mAdapter
    me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter adapter = mAdapter;
    // field mViewModel
    ShangQingAnalyseViewModel viewModel = mViewModel;

    java.lang.String viewModelDateGetValue = null;
    android.databinding.ObservableList<com.galrerel.foursituation.module.system.shang.analyse.vm.ShangQingAnalyseItemViewModel> viewModelItems = null;
    me.tatarka.bindingcollectionadapter2.ItemBinding<com.galrerel.foursituation.module.system.shang.analyse.vm.ShangQingAnalyseItemViewModel> viewModelItemBinding = null;
    java.lang.Boolean viewModelIsHasDataGetValue = null;
    android.databinding.ObservableField<java.lang.Boolean> viewModelIsHasData = null;
    me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSelectDateOnClickCommand = null;
    android.databinding.ObservableField<java.lang.String> viewModelDate = null;
    boolean viewModelIsHasDataGetValueBoolean0xfL = false;

    // 0x3f is the union of all six bits; when none is set the method does nothing.
    if ((dirtyFlags & 0x3fL) != 0) {


        // Runs for an isHasData change, a new view model or a full invalidation.
        if ((dirtyFlags & 0x31L) != 0) {

          viewModelIsHasData = null;
          if (viewModel != null) {
            viewModelIsHasData = viewModel.isHasData;
          }
          // Points local field 0 at the current isHasData object, so its changes come back through
          // onFieldChange; with a null view model, null is registered.
          updateRegistration(0, viewModelIsHasData);


                if (viewModelIsHasData != null) {
                    // read viewModelIsHasData.get()
                    viewModelIsHasDataGetValue = viewModelIsHasData.get();
                }
                // read !viewModelIsHasData.get()
                viewModelIsHasDataGetValueBoolean0xfL = !ViewDataBinding.safeUnbox(viewModelIsHasDataGetValue);
        }


        // 0x3c is items 0x4 plus adapter 0x8 plus view model 0x10 plus invalidate 0x20. For
        // example, a setAdapter call leaves flags at 0x8, and 0x8 & 0x3c is nonzero.
        if ((dirtyFlags & 0x3cL) != 0) {

          if (viewModel != null) {
            // read viewModel.itemBinding
            viewModelItemBinding = viewModel.itemBinding;
            // read viewModel.items
            viewModelItems = viewModel.items;
          }
          // With a null view model, viewModelItems stays null and null is registered in slot 2.
          updateRegistration(2, viewModelItems);
        }


        // Reacts to date changes. For example, a date update sets 0x2; since 0x2 & 0x31 and 0x2 &
        // 0x3c are both zero, only this block and the setText call below run.
        if ((dirtyFlags & 0x32L) != 0) {

          viewModelDate = null;
          if (viewModel != null) {
            viewModelDate = viewModel.date;
          }
          updateRegistration(1, viewModelDate);


                if (viewModelDate != null) {
                    // read viewModel.date.get()
                    viewModelDateGetValue = viewModelDate.get();
                }
        }


        // The command is a plain field, not an observable one, so it is reread only when the view
        // model is replaced or everything is invalidated.
        if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                // read viewModel.selectDateOnClickCommand
                viewModelSelectDateOnClickCommand = viewModel.selectDateOnClickCommand;
        }


        if ((dirtyFlags & 0x30L) != 0) {

            // A null command is passed when there is no view model.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelSelectDateOnClickCommand, false);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The two visibility calls are opposites: mboundView4 gets the negated value, while
            // the RecyclerView gets the raw Boolean, which may be null.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.mboundView4, viewModelIsHasDataGetValueBoolean0xfL);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.isVisible(this.rvRecyclerView, viewModelIsHasDataGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Bit 0x20 is set only by invalidateAll and the initial all-ones value, so the linear
            // layout manager is installed on full invalidations and not on ordinary updates.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.rvRecyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x3cL) != 0) {

            // Item ids and the view holder factory are passed as null; the item binding, item list
            // and adapter come from the values read above.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvRecyclerView, viewModelItemBinding, viewModelItems, adapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCalendar, viewModelDateGetValue);
        }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): viewModel.isHasData
        flag 1 (0x2L): viewModel.date
        flag 2 (0x4L): viewModel.items
        flag 3 (0x8L): adapter
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
