/*
 * Gives typed access to an inflated sq_item_img_text0 layout. It exposes the title TextView and
 * holds the SplashItemViewModel, and a concrete subclass defines how setViewModel applies the
 * model. Every inflate or bind overload resolves to DataBindingUtil.inflate or
 * ViewDataBinding.bind with this layout id, and the default DataBindingComponent is used when none
 * is passed.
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
import com.galrerel.foursituation.module.splash.SplashItemViewModel;

public abstract class SqItemImgText0Binding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  /**
   * This field stays null until setViewModel is called, and getViewModel returns it directly.
   */
  @Bindable
  protected SplashItemViewModel mViewModel;

  protected SqItemImgText0Binding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView tvTitle) {
    // The local field count sizes the base class's table of observable slots that it watches for
    // changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable SplashItemViewModel viewModel);

  @Nullable
  public SplashItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SqItemImgText0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SqItemImgText0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When root is given, it supplies layout params, and attachToRoot decides whether the new view
    // is also added to it.
    return (SqItemImgText0Binding)DataBindingUtil.<SqItemImgText0Binding>inflate(inflater, R.layout.sq_item_img_text0, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SqItemImgText0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SqItemImgText0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is passed, so the returned root view is unattached and the caller must place it.
    return (SqItemImgText0Binding)DataBindingUtil.<SqItemImgText0Binding>inflate(inflater, R.layout.sq_item_img_text0, null, false, bindingComponent);
  }

  public static SqItemImgText0Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SqItemImgText0Binding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view hierarchy of this layout that already exists instead of creating a new one.
    return (SqItemImgText0Binding)bind(bindingComponent, view, R.layout.sq_item_img_text0);
  }
}
