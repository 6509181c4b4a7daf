/*
 * Abstract data-binding class for the sq_fragment_data_analysis layout: it holds seven views,
 * among them a line chart and a pie chart, plus two bindable variables, a
 * BindingRecyclerViewAdapter and a DataAnalysisViewModel. Both setters are abstract, so a subclass
 * stores the values and schedules rebinding, while the getters only return the stored fields.
 * Static inflate and bind factories build it from R.layout.sq_fragment_data_analysis, and the
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent().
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.module.system.chong.data.vm.DataAnalysisViewModel;

import lecho.lib.hellocharts.view.LineChartView;
import lecho.lib.hellocharts.view.PieChartView;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public abstract class SqFragmentDataAnalysisBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDataViewIcon;

  @NonNull
  public final ImageView ivDataViewIcon2;

  @NonNull
  public final ImageView ivDataViewIcon3;

  @NonNull
  public final LineChartView lcvLineChartView;

  @NonNull
  public final PieChartView pcvPieChartView;

  @NonNull
  public final TextView tvNoWarn;

  @NonNull
  public final LinearLayout vgNoData;

  /**
   * Raw BindingRecyclerViewAdapter type; stored only by the subclass's setAdapter.
   */
  @Bindable
  protected BindingRecyclerViewAdapter mAdapter;

  @Bindable
  protected DataAnalysisViewModel mViewModel;

  /**
   * Each view argument is stored in the field of the same name, so the caller must pass them in
   * this exact order.
   */
  protected SqFragmentDataAnalysisBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivDataViewIcon, ImageView ivDataViewIcon2,
      ImageView ivDataViewIcon3, LineChartView lcvLineChartView, PieChartView pcvPieChartView,
      TextView tvNoWarn, LinearLayout vgNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDataViewIcon = ivDataViewIcon;
    this.ivDataViewIcon2 = ivDataViewIcon2;
    this.ivDataViewIcon3 = ivDataViewIcon3;
    this.lcvLineChartView = lcvLineChartView;
    this.pcvPieChartView = pcvPieChartView;
    this.tvNoWarn = tvNoWarn;
    this.vgNoData = vgNoData;
  }

  /**
   * Abstract so the implementation can store the adapter and mark the bindings dirty.
   */
  public abstract void setAdapter(@Nullable BindingRecyclerViewAdapter adapter);

  @Nullable
  public BindingRecyclerViewAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setViewModel(@Nullable DataAnalysisViewModel viewModel);

  @Nullable
  public DataAnalysisViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SqFragmentDataAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SqFragmentDataAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated layout is added to root; with false root only supplies
    // layout parameters.
    return (SqFragmentDataAnalysisBinding)DataBindingUtil.<SqFragmentDataAnalysisBinding>inflate(inflater, R.layout.sq_fragment_data_analysis, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SqFragmentDataAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SqFragmentDataAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return (SqFragmentDataAnalysisBinding)DataBindingUtil.<SqFragmentDataAnalysisBinding>inflate(inflater, R.layout.sq_fragment_data_analysis, null, false, bindingComponent);
  }

  public static SqFragmentDataAnalysisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SqFragmentDataAnalysisBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of a layout inflated from sq_fragment_data_analysis, since the
    // binding is resolved against that layout id.
    return (SqFragmentDataAnalysisBinding)bind(bindingComponent, view, R.layout.sq_fragment_data_analysis);
  }
}
