/*
 * Gives typed access to an inflated sq_item_device_manage row. It keeps the icon ImageView and the
 * bound DeviceManageItemViewModel. A concrete subclass implements setViewModel to push model
 * values into the views. Every static inflate or bind overload ends in DataBindingUtil.inflate or
 * ViewDataBinding.bind with the same layout id, and the default DataBindingComponent is used when
 * the caller passes none.
 */
package com.galrerel.foursituation.main.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.module.system.chong.device.vm.DeviceManageItemViewModel;

public abstract class SqItemDeviceManageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  /**
   * Only setViewModel in the subclass writes this field, and getViewModel returns it as is, so it
   * reads null until a model has been set.
   */
  @Bindable
  protected DeviceManageItemViewModel mViewModel;

  protected SqItemDeviceManageBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIcon) {
    // The local field count tells the base class how many observable slots it must track for
    // change-listener registration.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
  }

  public abstract void setViewModel(@Nullable DeviceManageItemViewModel viewModel);

  @Nullable
  public DeviceManageItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SqItemDeviceManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SqItemDeviceManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (SqItemDeviceManageBinding)DataBindingUtil.<SqItemDeviceManageBinding>inflate(inflater, R.layout.sq_item_device_manage, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SqItemDeviceManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SqItemDeviceManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and attachToRoot false, the caller must add the returned root view to a
    // container itself.
    return (SqItemDeviceManageBinding)DataBindingUtil.<SqItemDeviceManageBinding>inflate(inflater, R.layout.sq_item_device_manage, null, false, bindingComponent);
  }

  public static SqItemDeviceManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SqItemDeviceManageBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Reuses a view hierarchy of this layout that already exists instead of inflating a new one,
    // and the cast assumes the view was built from sq_item_device_manage.
    return (SqItemDeviceManageBinding)bind(bindingComponent, view, R.layout.sq_item_device_manage);
  }
}
