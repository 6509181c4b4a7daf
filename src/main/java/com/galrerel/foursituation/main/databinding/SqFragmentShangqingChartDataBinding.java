/*
 * Declares the typed handle for the sq_fragment_shangqing_chart_data layout. It exposes an icon, a
 * hellocharts LineChartView, a RelativeLayout for the chart and a FrameLayout, plus a
 * ChartDataViewModel variable. The static inflate and bind methods resolve this layout id through
 * DataBindingUtil and cast the result. setViewModel is left to a concrete subclass, which records
 * the value along with its dirty state. The view fields are set once in the constructor and read
 * by callers directly.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.module.system.shang.data.chart.vm.ChartDataViewModel;

import lecho.lib.hellocharts.view.LineChartView;

/**
 * Callers hold this abstract type, while the view model setter and the binding logic come from a
 * subclass.
 */
public abstract class SqFragmentShangqingChartDataBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDataViewIcon2;

  @NonNull
  public final LineChartView lcvLineChartView;

  @NonNull
  public final RelativeLayout vgChartGroup;

  @NonNull
  public final FrameLayout vgLandscapeGroup;

  /**
   * Returned by getViewModel; stays null until a subclass's setViewModel stores a value.
   */
  @Bindable
  protected ChartDataViewModel mViewModel;

  /**
   * Views arrive already cast by the subclass; _localFieldCount tells the base class how many
   * observable fields the subclass registers.
   */
  protected SqFragmentShangqingChartDataBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivDataViewIcon2, LineChartView lcvLineChartView,
      RelativeLayout vgChartGroup, FrameLayout vgLandscapeGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDataViewIcon2 = ivDataViewIcon2;
    this.lcvLineChartView = lcvLineChartView;
    this.vgChartGroup = vgChartGroup;
    this.vgLandscapeGroup = vgLandscapeGroup;
  }

  public abstract void setViewModel(@Nullable ChartDataViewModel viewModel);

  @Nullable
  public ChartDataViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component and delegates to the four-argument overload.
   */
  @NonNull
  public static SqFragmentShangqingChartDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot follows LayoutInflater rules: with false, root only supplies layout parameters.
   */
  @NonNull
  public static SqFragmentShangqingChartDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (SqFragmentShangqingChartDataBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.sq_fragment_shangqing_chart_data, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SqFragmentShangqingChartDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the returned root view is not attached anywhere.
   */
  @NonNull
  public static SqFragmentShangqingChartDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (SqFragmentShangqingChartDataBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.sq_fragment_shangqing_chart_data, null, false, bindingComponent);
  }

  public static SqFragmentShangqingChartDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view hierarchy already inflated from this layout instead of inflating a new one.
   */
  public static SqFragmentShangqingChartDataBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (SqFragmentShangqingChartDataBinding)bind(bindingComponent, view, R.layout.sq_fragment_shangqing_chart_data);
  }
}
