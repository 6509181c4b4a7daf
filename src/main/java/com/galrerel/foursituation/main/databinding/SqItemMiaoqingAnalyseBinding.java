/*
 * Gives typed access to an inflated sq_item_miaoqing_analyse layout. It holds five TextViews for
 * content, date, title, valid time and warn date, plus the bound MiaoQingAnalyseItemViewModel. The
 * abstract setViewModel is where a subclass stores the model and fills those views, and
 * getViewModel reads back what was stored. Every static inflate or bind overload funnels into
 * DataBindingUtil.inflate or ViewDataBinding.bind with this layout id, and uses the default
 * DataBindingComponent when the caller gives none.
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
import com.galrerel.foursituation.module.system.miao.analyse.vm.MiaoQingAnalyseItemViewModel;

public abstract class SqItemMiaoqingAnalyseBinding extends ViewDataBinding {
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
   * This field is null until a subclass's setViewModel assigns it, so callers of getViewModel must
   * handle null.
   */
  @Bindable
  protected MiaoQingAnalyseItemViewModel mViewModel;

  protected SqItemMiaoqingAnalyseBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView tvContent, TextView tvDate, TextView tvTitle,
      TextView tvValidTime, TextView tvWarnDate) {
    // The five TextViews are passed in at construction and held in final fields, so they stay the
    // same for the binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
    this.tvValidTime = tvValidTime;
    this.tvWarnDate = tvWarnDate;
  }

  public abstract void setViewModel(@Nullable MiaoQingAnalyseItemViewModel viewModel);

  @Nullable
  public MiaoQingAnalyseItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SqItemMiaoqingAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SqItemMiaoqingAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // A non-null root supplies layout params, and attachToRoot decides whether the inflated view
    // is also added to it.
    return (SqItemMiaoqingAnalyseBinding)DataBindingUtil.<SqItemMiaoqingAnalyseBinding>inflate(inflater, R.layout.sq_item_miaoqing_analyse, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SqItemMiaoqingAnalyseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SqItemMiaoqingAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // The root view comes back unattached, so the caller must add it to a parent.
    return (SqItemMiaoqingAnalyseBinding)DataBindingUtil.<SqItemMiaoqingAnalyseBinding>inflate(inflater, R.layout.sq_item_miaoqing_analyse, null, false, bindingComponent);
  }

  public static SqItemMiaoqingAnalyseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SqItemMiaoqingAnalyseBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Attaches a binding to a view of this layout that already exists instead of inflating a new
    // one, and the cast assumes the view came from sq_item_miaoqing_analyse.
    return (SqItemMiaoqingAnalyseBinding)bind(bindingComponent, view, R.layout.sq_item_miaoqing_analyse);
  }
}
