/*
 * Declares the views and bindable variables of the sq_fragment_device_manage layout, along with
 * the static factories that build a binding for it. The inflate and bind overloads without a
 * DataBindingComponent pass DataBindingUtil's default component, and each result is cast to this
 * type. The two setters are abstract: a subclass stores mAdapter and mViewModel and triggers the
 * rebinding.
 */
package com.galrerel.foursituation.main.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.module.system.chong.device.vm.DeviceManageViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public abstract class SqFragmentDeviceManageBinding extends ViewDataBinding {
  /**
   * The public view fields are final and assigned once in the constructor, so each refers to the
   * same inflated view for the life of the binding.
   */
  @NonNull
  public final RecyclerView rvRecyclerView;

  @NonNull
  public final TextView tvNoWarn;

  @NonNull
  public final LinearLayout vgContent;

  @NonNull
  public final LinearLayout vgNoData;

  /**
   * The subclass setters write these fields, and the getters return them as they are, which is
   * null until a setter has run.
   */
  @Bindable
  protected BindingRecyclerViewAdapter mAdapter;

  @Bindable
  protected DeviceManageViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass may register.
   * The views must be passed in the order the parameters list them.
   */
  protected SqFragmentDeviceManageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvRecyclerView, TextView tvNoWarn, LinearLayout vgContent,
      LinearLayout vgNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvRecyclerView = rvRecyclerView;
    this.tvNoWarn = tvNoWarn;
    this.vgContent = vgContent;
    this.vgNoData = vgNoData;
  }

  public abstract void setAdapter(@Nullable BindingRecyclerViewAdapter Adapter);

  @Nullable
  public BindingRecyclerViewAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setViewModel(@Nullable DeviceManageViewModel ViewModel);

  @Nullable
  public DeviceManageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SqFragmentDeviceManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SqFragmentDeviceManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes DataBindingUtil returns the binding registered for
    // sq_fragment_device_manage.
    return (SqFragmentDeviceManageBinding)DataBindingUtil.inflate(inflater, R.layout.sq_fragment_device_manage, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SqFragmentDeviceManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SqFragmentDeviceManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the returned root view is not yet part of
    // any hierarchy.
    return (SqFragmentDeviceManageBinding)DataBindingUtil.inflate(inflater, R.layout.sq_fragment_device_manage, null, false, bindingComponent);
  }

  public static SqFragmentDeviceManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SqFragmentDeviceManageBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view that is already inflated instead of inflating a new one. The cast assumes the
    // view came from sq_fragment_device_manage.
    return (SqFragmentDeviceManageBinding)bind(bindingComponent, view, R.layout.sq_fragment_device_manage);
  }
}
