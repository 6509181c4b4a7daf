/*
 * Declares the typed binding for the capture-setting layout, exposing its views with ids as public
 * final fields and holding a @Bindable CaptureSettingViewModel. The views include a SurfaceView, a
 * CheckBox, ImageViews, TextViews, a LoadingView and a CardView. Each view is handed in by a
 * subclass constructor in the order of its parameters. Static inflate and bind methods load or
 * attach sq_activity_capture_setting through DataBindingUtil, using the default
 * DataBindingComponent unless one is passed. setViewModel is abstract, so storing a view model and
 * refreshing the views is left to the concrete subclass.
 */
package com.galrerel.foursituation.main.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galrerel.foursituation.lib.view.LoadingView;
import com.galrerel.foursituation.module.system.shang.camera.setting.vm.CaptureSettingViewModel;

public abstract class SqActivityCaptureSettingBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox btnCameraCenterPlay;

  @NonNull
  public final ImageView ivCameraIcon;

  @NonNull
  public final ImageView ivCameraPreview;

  @NonNull
  public final ImageView ivCameraRightArrows;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivTimeIcon;

  @NonNull
  public final ImageView ivTimeRightArrows;

  @NonNull
  public final ImageView ivWeekIcon;

  @NonNull
  public final ImageView ivWeekRightArrows;

  @NonNull
  public final LoadingView lvLoadingView;

  @NonNull
  public final SurfaceView svCamera;

  @NonNull
  public final TextView tvCameraSubtitle;

  @NonNull
  public final TextView tvCameraTitle;

  @NonNull
  public final TextView tvTimeSubtitle;

  @NonNull
  public final TextView tvTimeTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeekSubtitle;

  @NonNull
  public final TextView tvWeekTitle;

  @NonNull
  public final View vSystemStatusBar;

  @NonNull
  public final RelativeLayout vgCameraPreview;

  @NonNull
  public final CardView vgPreview;

  @Bindable
  protected CaptureSettingViewModel mViewModel;

  protected SqActivityCaptureSettingBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CheckBox btnCameraCenterPlay, ImageView ivCameraIcon,
      ImageView ivCameraPreview, ImageView ivCameraRightArrows, ImageView ivIcon,
      ImageView ivTimeIcon, ImageView ivTimeRightArrows, ImageView ivWeekIcon,
      ImageView ivWeekRightArrows, LoadingView lvLoadingView, SurfaceView svCamera,
      TextView tvCameraSubtitle, TextView tvCameraTitle, TextView tvTimeSubtitle,
      TextView tvTimeTitle, TextView tvTitle, TextView tvWeekSubtitle, TextView tvWeekTitle,
      View vSystemStatusBar, RelativeLayout vgCameraPreview, CardView vgPreview) {
    // The superclass gets the component, root and observed-field count before the 21 views are
    // stored. The views are stored exactly as passed, so a subclass must supply them in parameter
    // order.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCameraCenterPlay = btnCameraCenterPlay;
    this.ivCameraIcon = ivCameraIcon;
    this.ivCameraPreview = ivCameraPreview;
    this.ivCameraRightArrows = ivCameraRightArrows;
    this.ivIcon = ivIcon;
    this.ivTimeIcon = ivTimeIcon;
    this.ivTimeRightArrows = ivTimeRightArrows;
    this.ivWeekIcon = ivWeekIcon;
    this.ivWeekRightArrows = ivWeekRightArrows;
    this.lvLoadingView = lvLoadingView;
    this.svCamera = svCamera;
    this.tvCameraSubtitle = tvCameraSubtitle;
    this.tvCameraTitle = tvCameraTitle;
    this.tvTimeSubtitle = tvTimeSubtitle;
    this.tvTimeTitle = tvTimeTitle;
    this.tvTitle = tvTitle;
    this.tvWeekSubtitle = tvWeekSubtitle;
    this.tvWeekTitle = tvWeekTitle;
    this.vSystemStatusBar = vSystemStatusBar;
    this.vgCameraPreview = vgCameraPreview;
    this.vgPreview = vgPreview;
  }

  public abstract void setViewModel(@Nullable CaptureSettingViewModel viewModel);

  @Nullable
  public CaptureSettingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SqActivityCaptureSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SqActivityCaptureSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot decides whether the inflated root is added to root, which may be null. The
    // binding comes back already typed.
    return DataBindingUtil.<SqActivityCaptureSettingBinding>inflate(inflater, com.galrerel.foursituation.main.R.layout.sq_activity_capture_setting, root, attachToRoot, component);
  }

  @NonNull
  public static SqActivityCaptureSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload below, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SqActivityCaptureSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent and unattached, leaving the caller to place the root view, e.g.
    // with setContentView.
    return DataBindingUtil.<SqActivityCaptureSettingBinding>inflate(inflater, com.galrerel.foursituation.main.R.layout.sq_activity_capture_setting, null, false, component);
  }

  public static SqActivityCaptureSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SqActivityCaptureSettingBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps a view already inflated from sq_activity_capture_setting; the layout id tells bind
    // which binding class to build.
    return (SqActivityCaptureSettingBinding)bind(component, view, com.galrerel.foursituation.main.R.layout.sq_activity_capture_setting);
  }
}
