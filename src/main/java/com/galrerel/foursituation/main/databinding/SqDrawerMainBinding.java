/*
 * Abstract data-binding class for the sq_drawer_main layout: it holds final references to sixteen
 * views of the drawer plus one bindable DrawerMainViewModel field, and offers static inflate and
 * bind factories that build it. Every inflate overload inflates R.layout.sq_drawer_main through
 * DataBindingUtil, and the overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() instead. The view-model setter is abstract, so storing the
 * model and scheduling a rebind fall to a subclass, while getViewModel only returns the stored
 * field.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.library.YLCircleImageView;
import com.galrerel.android.base.ui.widget.GeneralMenuItem;
import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.module.main.drawer.DrawerMainViewModel;

public abstract class SqDrawerMainBinding extends ViewDataBinding {
  @NonNull
  public final YLCircleImageView civCircleImageView4;

  @NonNull
  public final CardView cvHeadPortrait;

  @NonNull
  public final GeneralMenuItem gmi1;

  @NonNull
  public final GeneralMenuItem gmi2;

  @NonNull
  public final GeneralMenuItem gmi3;

  @NonNull
  public final GeneralMenuItem gmi4;

  @NonNull
  public final LinearLayout llItem1Group;

  @NonNull
  public final LinearLayout llItem3Group;

  @NonNull
  public final LinearLayout navView;

  @NonNull
  public final RelativeLayout rlItemGroup;

  @NonNull
  public final RelativeLayout rlNavView;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View vLine1;

  @NonNull
  public final CardView vgItem1;

  @NonNull
  public final CardView vgItem2;

  @NonNull
  public final CardView vgItem3;

  @Bindable
  protected DrawerMainViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's table of observed fields; each view argument is stored
   * in the field of the same name, so the caller must pass them in this exact order.
   */
  protected SqDrawerMainBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, YLCircleImageView civCircleImageView4, CardView cvHeadPortrait,
      GeneralMenuItem gmi1, GeneralMenuItem gmi2, GeneralMenuItem gmi3, GeneralMenuItem gmi4,
      LinearLayout llItem1Group, LinearLayout llItem3Group, LinearLayout navView,
      RelativeLayout rlItemGroup, RelativeLayout rlNavView, TextView tvUserName, View vLine1,
      CardView vgItem1, CardView vgItem2, CardView vgItem3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.civCircleImageView4 = civCircleImageView4;
    this.cvHeadPortrait = cvHeadPortrait;
    this.gmi1 = gmi1;
    this.gmi2 = gmi2;
    this.gmi3 = gmi3;
    this.gmi4 = gmi4;
    this.llItem1Group = llItem1Group;
    this.llItem3Group = llItem3Group;
    this.navView = navView;
    this.rlItemGroup = rlItemGroup;
    this.rlNavView = rlNavView;
    this.tvUserName = tvUserName;
    this.vLine1 = vLine1;
    this.vgItem1 = vgItem1;
    this.vgItem2 = vgItem2;
    this.vgItem3 = vgItem3;
  }

  /**
   * Abstract so the implementation can both store the model and mark the bindings dirty.
   */
  public abstract void setViewModel(@Nullable DrawerMainViewModel viewModel);

  @Nullable
  public DrawerMainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SqDrawerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SqDrawerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated layout is added to root; with false root only supplies
    // layout parameters.
    return (SqDrawerMainBinding)DataBindingUtil.<SqDrawerMainBinding>inflate(inflater, R.layout.sq_drawer_main, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SqDrawerMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SqDrawerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return (SqDrawerMainBinding)DataBindingUtil.<SqDrawerMainBinding>inflate(inflater, R.layout.sq_drawer_main, null, false, bindingComponent);
  }

  public static SqDrawerMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SqDrawerMainBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of a layout inflated from sq_drawer_main, since the binding is
    // resolved against that layout id.
    return (SqDrawerMainBinding)bind(bindingComponent, view, R.layout.sq_drawer_main);
  }
}
