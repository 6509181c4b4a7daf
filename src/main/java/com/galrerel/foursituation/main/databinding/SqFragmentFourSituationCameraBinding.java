/*
 * Declares the views of the sq_fragment_four_situation_camera layout and its two bindable
 * variables: a BindingRecyclerViewAdapter and a TianYanViewModel. The views are typed as a check
 * box, an image, a LoadingView, a RecyclerView, a SurfaceView, a RelativeLayout and a CardView.
 * Static inflate and bind overloads build a binding for that layout. Those without a
 * DataBindingComponent fall back to DataBindingUtil's default component, and each casts the result
 * to this type. setAdapter and setViewModel are abstract, so storing the variables and rebinding
 * happen in a subclass.
 */
package com.galrerel.foursituation.main.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.galrerel.foursituation.lib.view.LoadingView;
import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.module.system.shang.camera.vm.TianYanViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public abstract class SqFragmentFourSituationCameraBinding extends ViewDataBinding {
  /**
   * The view fields are final and set once in the constructor, so each refers to the same inflated
   * view for the life of the binding.
   */
  @NonNull
  public final CheckBox btnCameraCenterPlay;

  @NonNull
  public final ImageView ivCameraPreview;

  @NonNull
  public final LoadingView lvLoadingView;

  @NonNull
  public final RecyclerView rvRecyclerView;

  @NonNull
  public final SurfaceView svCamera;

  @NonNull
  public final RelativeLayout vgCameraPreview;

  @NonNull
  public final CardView vgPreview;

  /**
   * Only the subclass setters write these fields. The getters return them unchanged, which is null
   * until a setter has run.
   */
  @Bindable
  protected BindingRecyclerViewAdapter mAdapter;

  @Bindable
  protected TianYanViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass may register.
   * The views must arrive in the order the parameters list them.
   */
  protected SqFragmentFourSituationCameraBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CheckBox btnCameraCenterPlay, ImageView ivCameraPreview,
      LoadingView lvLoadingView, RecyclerView rvRecyclerView, SurfaceView svCamera,
      RelativeLayout vgCameraPreview, CardView vgPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCameraCenterPlay = btnCameraCenterPlay;
    this.ivCameraPreview = ivCameraPreview;
    this.lvLoadingView = lvLoadingView;
    this.rvRecyclerView = rvRecyclerView;
    this.svCamera = svCamera;
    this.vgCameraPreview = vgCameraPreview;
    this.vgPreview = vgPreview;
  }

  public abstract void setAdapter(@Nullable BindingRecyclerViewAdapter Adapter);

  @Nullable
  public BindingRecyclerViewAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setViewModel(@Nullable TianYanViewModel ViewModel);

  @Nullable
  public TianYanViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SqFragmentFourSituationCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SqFragmentFourSituationCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes DataBindingUtil returns the binding registered for
    // sq_fragment_four_situation_camera.
    return (SqFragmentFourSituationCameraBinding)DataBindingUtil.inflate(inflater, R.layout.sq_fragment_four_situation_camera, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SqFragmentFourSituationCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SqFragmentFourSituationCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the returned root view is not yet part of
    // any hierarchy.
    return (SqFragmentFourSituationCameraBinding)DataBindingUtil.inflate(inflater, R.layout.sq_fragment_four_situation_camera, null, false, bindingComponent);
  }

  public static SqFragmentFourSituationCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SqFragmentFourSituationCameraBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view that is already inflated instead of inflating a new one. The cast assumes the
    // view came from sq_fragment_four_situation_camera.
    return (SqFragmentFourSituationCameraBinding)bind(bindingComponent, view, R.layout.sq_fragment_four_situation_camera);
  }
}
