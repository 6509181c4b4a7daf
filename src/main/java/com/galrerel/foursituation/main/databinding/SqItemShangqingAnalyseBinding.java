/*
 * Declares the typed view fields and the view-model slot for the sq_item_shangqing_analyse layout,
 * together with static factories that inflate or bind that layout through DataBindingUtil. A
 * concrete subclass receives the five TextViews through the constructor and implements
 * setViewModel. Callers either inflate the layout, optionally with a parent and a custom
 * DataBindingComponent, or bind a view that is already inflated, and then set a
 * ShangQingAnalyseItemViewModel.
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
import android.widget.TextView;

import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.module.system.shang.analyse.vm.ShangQingAnalyseItemViewModel;

/**
 * 上情:分析列表
 */
public abstract class SqItemShangqingAnalyseBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValidTime;

  @NonNull
  public final TextView tvWarnDate;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel. It is null until a model
   * is set.
   */
  @Bindable
  protected ShangQingAnalyseItemViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass may register for change tracking.
   */
  protected SqItemShangqingAnalyseBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView tvContent, TextView tvDate, TextView tvTitle,
      TextView tvValidTime, TextView tvWarnDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
    this.tvValidTime = tvValidTime;
    this.tvWarnDate = tvWarnDate;
  }

  public abstract void setViewModel(@Nullable ShangQingAnalyseItemViewModel viewModel);

  @Nullable
  public ShangQingAnalyseItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SqItemShangqingAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component fall back to the library's default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SqItemShangqingAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<SqItemShangqingAnalyseBinding>inflate(inflater, R.layout.sq_item_shangqing_analyse, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SqItemShangqingAnalyseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SqItemShangqingAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent and attachToRoot false, the returned binding's root is not attached to any
    // view group.
    return DataBindingUtil.<SqItemShangqingAnalyseBinding>inflate(inflater, R.layout.sq_item_shangqing_analyse, null, false, bindingComponent);
  }

  public static SqItemShangqingAnalyseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SqItemShangqingAnalyseBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id tells the library which binding to create for an already-inflated view.
    return (SqItemShangqingAnalyseBinding)bind(bindingComponent, view, R.layout.sq_item_shangqing_analyse);
  }
}
