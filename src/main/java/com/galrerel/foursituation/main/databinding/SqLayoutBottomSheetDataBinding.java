/*
 * Declares the typed handle for the sq_layout_bottom_sheet_data layout. It holds final references
 * to the layout's cards, icons, labels, scroll view and groups, plus the bindable view-model slot.
 * Static factories either inflate the layout or bind a view that is already inflated, all through
 * DataBindingUtil with R.layout.sq_layout_bottom_sheet_data. DataBindingUtil hands back the
 * concrete subclass, which supplies the views to the constructor and implements setViewModel.
 * Overloads without a DataBindingComponent use DataBindingUtil.getDefaultComponent().
 */
package com.galrerel.foursituation.main.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.module.main.sheet.data.BottomSheetDataViewModel;

public abstract class SqLayoutBottomSheetDataBinding extends ViewDataBinding {
  /**
   * Each view reference below is final and assigned once in the constructor, so it stays the same
   * for the life of the binding.
   */
  @NonNull
  public final CardView cvCardViewCq;

  @NonNull
  public final CardView cvCardViewMq;

  @NonNull
  public final CardView cvCardViewSq;

  @NonNull
  public final CardView cvCardViewZq;

  @NonNull
  public final ImageView ivAlarmIcon;

  @NonNull
  public final ImageView ivControlIcon;

  @NonNull
  public final ImageView ivDataViewIcon;

  @NonNull
  public final ImageView ivOnlineIcon;

  @NonNull
  public final ImageView ivSensorIcon;

  @NonNull
  public final RelativeLayout rlEarlyWarning;

  @NonNull
  public final RelativeLayout rlLayoutCq;

  @NonNull
  public final RelativeLayout rlLayoutMq;

  @NonNull
  public final RelativeLayout rlLayoutSq;

  @NonNull
  public final RelativeLayout rlLayoutZq;

  @NonNull
  public final NestedScrollView svScrollView;

  @NonNull
  public final TextView tvAlarmText;

  @NonNull
  public final TextView tvControlText;

  @NonNull
  public final TextView tvCqUnit;

  @NonNull
  public final TextView tvCqWarn;

  @NonNull
  public final TextView tvEarlyWarning;

  @NonNull
  public final TextView tvMqUnit;

  @NonNull
  public final TextView tvMqWarn;

  @NonNull
  public final TextView tvOnlineText;

  @NonNull
  public final TextView tvSensorText;

  @NonNull
  public final TextView tvSqUnit;

  @NonNull
  public final TextView tvSqWarn;

  @NonNull
  public final TextView tvZqUnit;

  @NonNull
  public final TextView tvZqWarn;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final LinearLayout vgAlarm;

  @NonNull
  public final LinearLayout vgSensor;

  @Bindable
  protected BottomSheetDataViewModel mViewModel;

  /**
   * Parameters come sorted by field name, not by layout position. _localFieldCount tells the base
   * class how many observable fields the subclass will register; the shown subclass passes 4.
   */
  protected SqLayoutBottomSheetDataBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CardView cvCardViewCq, CardView cvCardViewMq, CardView cvCardViewSq,
      CardView cvCardViewZq, ImageView ivAlarmIcon, ImageView ivControlIcon,
      ImageView ivDataViewIcon, ImageView ivOnlineIcon, ImageView ivSensorIcon,
      RelativeLayout rlEarlyWarning, RelativeLayout rlLayoutCq, RelativeLayout rlLayoutMq,
      RelativeLayout rlLayoutSq, RelativeLayout rlLayoutZq, NestedScrollView svScrollView,
      TextView tvAlarmText, TextView tvControlText, TextView tvCqUnit, TextView tvCqWarn,
      TextView tvEarlyWarning, TextView tvMqUnit, TextView tvMqWarn, TextView tvOnlineText,
      TextView tvSensorText, TextView tvSqUnit, TextView tvSqWarn, TextView tvZqUnit,
      TextView tvZqWarn, View vLine1, View vLine2, LinearLayout vgAlarm, LinearLayout vgSensor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvCardViewCq = cvCardViewCq;
    this.cvCardViewMq = cvCardViewMq;
    this.cvCardViewSq = cvCardViewSq;
    this.cvCardViewZq = cvCardViewZq;
    this.ivAlarmIcon = ivAlarmIcon;
    this.ivControlIcon = ivControlIcon;
    this.ivDataViewIcon = ivDataViewIcon;
    this.ivOnlineIcon = ivOnlineIcon;
    this.ivSensorIcon = ivSensorIcon;
    this.rlEarlyWarning = rlEarlyWarning;
    this.rlLayoutCq = rlLayoutCq;
    this.rlLayoutMq = rlLayoutMq;
    this.rlLayoutSq = rlLayoutSq;
    this.rlLayoutZq = rlLayoutZq;
    this.svScrollView = svScrollView;
    this.tvAlarmText = tvAlarmText;
    this.tvControlText = tvControlText;
    this.tvCqUnit = tvCqUnit;
    this.tvCqWarn = tvCqWarn;
    this.tvEarlyWarning = tvEarlyWarning;
    this.tvMqUnit = tvMqUnit;
    this.tvMqWarn = tvMqWarn;
    this.tvOnlineText = tvOnlineText;
    this.tvSensorText = tvSensorText;
    this.tvSqUnit = tvSqUnit;
    this.tvSqWarn = tvSqWarn;
    this.tvZqUnit = tvZqUnit;
    this.tvZqWarn = tvZqWarn;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vgAlarm = vgAlarm;
    this.vgSensor = vgSensor;
  }

  /**
   * In the shown subclass this stores the value, marks it dirty and schedules a rebind; null
   * clears the four bound texts on the next pass.
   */
  public abstract void setViewModel(@Nullable BottomSheetDataViewModel viewModel);

  @Nullable
  public BottomSheetDataViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SqLayoutBottomSheetDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SqLayoutBottomSheetDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return (SqLayoutBottomSheetDataBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.sq_layout_bottom_sheet_data, root, attachToRoot, component);
  }

  @NonNull
  public static SqLayoutBottomSheetDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SqLayoutBottomSheetDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and no attachment, so the returned root gets no layout parameters
    // until it is added to a parent.
    return (SqLayoutBottomSheetDataBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.sq_layout_bottom_sheet_data, null, false, component);
  }

  /**
   * Creates a binding over a view already inflated from sq_layout_bottom_sheet_data instead of
   * inflating a new one.
   */
  public static SqLayoutBottomSheetDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SqLayoutBottomSheetDataBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (SqLayoutBottomSheetDataBinding)bind(component, view, R.layout.sq_layout_bottom_sheet_data);
  }
}
