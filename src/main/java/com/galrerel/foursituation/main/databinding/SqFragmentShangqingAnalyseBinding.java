/*
 * Declares the typed handle for the sq_fragment_shangqing_analyse layout. It exposes the calendar
 * icons and text, a RecyclerView and a ViewPager with its indicator, plus two bindable variables:
 * a BindingRecyclerViewAdapter and a ShangQingAnalyseViewModel. The static inflate and bind
 * methods go through DataBindingUtil with this layout id and cast the result. The concrete
 * subclass implements both setters, so a change to either marks its part of the layout dirty and
 * triggers a rebind, while the getters return the last value set, or null.
 */
package com.galrerel.foursituation.main.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lwj.widget.viewpagerindicator.ViewPagerIndicator;
import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.module.system.shang.analyse.vm.ShangQingAnalyseViewModel;

/**
 * Fragment code reads these public fields directly; each is assigned once in the constructor.
 */
public abstract class SqFragmentShangqingAnalyseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final ImageView ivDataViewIcon2;

  @NonNull
  public final RecyclerView rvRecyclerView;

  @NonNull
  public final TextView tvCalendar;

  @NonNull
  public final ViewPager vpViewPager;

  @NonNull
  public final ViewPagerIndicator vpiIndicator;

  /**
   * The adapter instance handed to the RecyclerView binding together with the view model's items;
   * null until setAdapter is called.
   */
  @Bindable
  protected me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter mAdapter;

  /**
   * Source of the visibility flag, the date text, the click command and the list items that the
   * subclass binds.
   */
  @Bindable
  protected ShangQingAnalyseViewModel mViewModel;

  /**
   * The subclass passes a local field count of 3, matching the three observable view model members
   * it watches.
   */
  protected SqFragmentShangqingAnalyseBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCalendar, ImageView ivDataViewIcon2,
      RecyclerView rvRecyclerView, TextView tvCalendar, ViewPager vpViewPager,
      ViewPagerIndicator vpiIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCalendar = ivCalendar;
    this.ivDataViewIcon2 = ivDataViewIcon2;
    this.rvRecyclerView = rvRecyclerView;
    this.tvCalendar = tvCalendar;
    this.vpViewPager = vpViewPager;
    this.vpiIndicator = vpiIndicator;
  }

  /**
   * Abstract because storing the adapter must also set a dirty bit that only the subclass tracks.
   */
  public abstract void setAdapter(@Nullable me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter adapter);

  @Nullable
  public me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setViewModel(@Nullable ShangQingAnalyseViewModel viewModel);

  @Nullable
  public ShangQingAnalyseViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Default-component variant; delegates to the four-argument overload.
   */
  @NonNull
  public static SqFragmentShangqingAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast depends on R.layout.sq_fragment_shangqing_analyse resolving to this binding type.
   */
  @NonNull
  public static SqFragmentShangqingAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (SqFragmentShangqingAnalyseBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.sq_fragment_shangqing_analyse, root, attachToRoot, bindingComponent);
  }

  /**
   * Not attached to any parent, so the caller must add the returned root view.
   */
  @NonNull
  public static SqFragmentShangqingAnalyseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SqFragmentShangqingAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (SqFragmentShangqingAnalyseBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.sq_fragment_shangqing_analyse, null, false, bindingComponent);
  }

  /**
   * Wraps a view already inflated from this layout instead of creating a new one.
   */
  public static SqFragmentShangqingAnalyseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SqFragmentShangqingAnalyseBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (SqFragmentShangqingAnalyseBinding)bind(bindingComponent, view, R.layout.sq_fragment_shangqing_analyse);
  }
}
