/*
 * Abstract binding for the main layout, holding final references to the drawer layout and its
 * three container views, plus a bindable MainViewModel slot. Static factories inflate or bind
 * R.layout.sq_activity_main through DataBindingUtil, fill in the default component when none is
 * given, and cast the result to this type. Storing and applying a model is left to the subclass's
 * setViewModel.
 */
package com.galrerel.foursituation.main.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.module.main.MainViewModel;

public abstract class SqActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout sqDlDrawerLayout;

  @NonNull
  public final FrameLayout sqVgContentMain;

  @NonNull
  public final FrameLayout sqVgDrawerMain;

  @NonNull
  public final RelativeLayout sqVgDrawerMenu;

  /**
   * Null until the subclass's setViewModel stores a model; getViewModel returns it unchanged.
   */
  @Bindable
  protected MainViewModel mViewModel;

  /**
   * The four view references are fixed here for the binding's lifetime; _localFieldCount is passed
   * to ViewDataBinding unchanged.
   */
  protected SqActivityMainBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, DrawerLayout sqDlDrawerLayout, FrameLayout sqVgContentMain,
      FrameLayout sqVgDrawerMain, RelativeLayout sqVgDrawerMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sqDlDrawerLayout = sqDlDrawerLayout;
    this.sqVgContentMain = sqVgContentMain;
    this.sqVgDrawerMain = sqVgDrawerMain;
    this.sqVgDrawerMenu = sqVgDrawerMenu;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SqActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component, so this overload and the four-argument one end in the same
    // DataBindingUtil call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SqActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (SqActivityMainBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.sq_activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static SqActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SqActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and attachToRoot false, the new hierarchy stays detached, so the caller
    // must attach the root view itself.
    return (SqActivityMainBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.sq_activity_main, null, false, component);
  }

  public static SqActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SqActivityMainBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds an existing view against the main layout id instead of inflating a new one; the cast
    // expects the result to be a binding for that layout.
    return (SqActivityMainBinding)bind(component, view, R.layout.sq_activity_main);
  }
}
