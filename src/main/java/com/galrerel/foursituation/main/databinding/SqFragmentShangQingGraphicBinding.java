/*
 * Declares the typed handle for the sq_fragment_shang_qing_graphic layout: five
 * ShangQingGraphicView fields, a center View and a ShangQingGraphicViewModel slot. Callers get an
 * instance from the static inflate or bind methods, which go through DataBindingUtil and cast the
 * result to this type. They then pass a view model to setViewModel, which the concrete subclass
 * implements to store it and schedule a rebind. The view references are set once in the
 * constructor and never reassigned.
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

import com.galrerel.foursituation.lib.widget.ShangQingGraphicView;
import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.module.system.shang.analyse.graphic.vm.ShangQingGraphicViewModel;

/**
 * Abstract so that a subclass supplies setViewModel and the binding logic; the public fields are
 * the views a fragment reads directly.
 */
public abstract class SqFragmentShangQingGraphicBinding extends ViewDataBinding {
  @NonNull
  public final ShangQingGraphicView sqgv20cm;

  @NonNull
  public final ShangQingGraphicView sqgv40cm;

  @NonNull
  public final ShangQingGraphicView sqgv60cm;

  @NonNull
  public final ShangQingGraphicView sqgv80cm;

  @NonNull
  public final ShangQingGraphicView sqgvPhValue;

  @NonNull
  public final View vCenterView;

  /**
   * Returned by getViewModel; null until the subclass's setViewModel stores a value.
   */
  @Bindable
  protected ShangQingGraphicViewModel mViewModel;

  /**
   * Receives views the subclass has already located and cast; _localFieldCount tells the base
   * class how many observable fields the subclass registers, which is zero for this layout's
   * subclass.
   */
  protected SqFragmentShangQingGraphicBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ShangQingGraphicView sqgv20cm, ShangQingGraphicView sqgv40cm, ShangQingGraphicView sqgv60cm,
      ShangQingGraphicView sqgv80cm, ShangQingGraphicView sqgvPhValue, View vCenterView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sqgv20cm = sqgv20cm;
    this.sqgv40cm = sqgv40cm;
    this.sqgv60cm = sqgv60cm;
    this.sqgv80cm = sqgv80cm;
    this.sqgvPhValue = sqgvPhValue;
    this.vCenterView = vCenterView;
  }

  public abstract void setViewModel(@Nullable ShangQingGraphicViewModel viewModel);

  @Nullable
  public ShangQingGraphicViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default DataBindingComponent; attachToRoot follows LayoutInflater rules, so with
   * false the root only supplies layout parameters.
   */
  @NonNull
  public static SqFragmentShangQingGraphicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast depends on R.layout.sq_fragment_shang_qing_graphic resolving to this binding type.
   */
  @NonNull
  public static SqFragmentShangQingGraphicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (SqFragmentShangQingGraphicBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.sq_fragment_shang_qing_graphic, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static SqFragmentShangQingGraphicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SqFragmentShangQingGraphicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (SqFragmentShangQingGraphicBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.sq_fragment_shang_qing_graphic, null, false, bindingComponent);
  }

  /**
   * Wraps a view hierarchy already inflated from this layout instead of inflating a new one, using
   * the default component.
   */
  public static SqFragmentShangQingGraphicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SqFragmentShangQingGraphicBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (SqFragmentShangQingGraphicBinding)bind(bindingComponent, view, R.layout.sq_fragment_shang_qing_graphic);
  }
}
