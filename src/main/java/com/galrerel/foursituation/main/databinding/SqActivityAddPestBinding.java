/*
 * Declares the typed binding for the add-pest layout. It gives public fields for the four views
 * with ids, a @Bindable AddPestViewModel slot, and static factories that inflate or bind that
 * layout through DataBindingUtil. setViewModel is abstract. SqActivityAddPestBindingImpl fills it
 * in by storing the view model and scheduling the views to refresh.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvitix.farmerlookup.library.view.CircleView;
import com.galrerel.foursituation.module.system.chong.add.AddPestViewModel;

public abstract class SqActivityAddPestBinding extends ViewDataBinding {
  @NonNull
  public final CircleView cvColor;

  @NonNull
  public final TextView tvColorHint;

  @NonNull
  public final View vSystemStatusBar;

  @NonNull
  public final RelativeLayout vgCustomName;

  @Bindable
  protected AddPestViewModel mViewModel;

  protected SqActivityAddPestBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CircleView cvColor, TextView tvColorHint, View vSystemStatusBar,
      RelativeLayout vgCustomName) {
    // _localFieldCount sizes the superclass's table of observed fields;
    // SqActivityAddPestBindingImpl passes 6.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvColor = cvColor;
    this.tvColorHint = tvColorHint;
    this.vSystemStatusBar = vSystemStatusBar;
    this.vgCustomName = vgCustomName;
  }

  public abstract void setViewModel(@Nullable AddPestViewModel viewModel);

  @Nullable
  public AddPestViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SqActivityAddPestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default DataBindingComponent, which is null unless one has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SqActivityAddPestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Inflates the layout, adding it to root only when attachToRoot is true, and returns the
    // binding DataBindingUtil built for it.
    return DataBindingUtil.<SqActivityAddPestBinding>inflate(inflater, com.galrerel.foursituation.main.R.layout.sq_activity_add_pest, root, attachToRoot, component);
  }

  @NonNull
  public static SqActivityAddPestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SqActivityAddPestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so the caller places the root view itself.
    return DataBindingUtil.<SqActivityAddPestBinding>inflate(inflater, com.galrerel.foursituation.main.R.layout.sq_activity_add_pest, null, false, component);
  }

  public static SqActivityAddPestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SqActivityAddPestBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Expects a view inflated from sq_activity_add_pest; the layout id tells bind which binding
    // class to build.
    return (SqActivityAddPestBinding)bind(component, view, com.galrerel.foursituation.main.R.layout.sq_activity_add_pest);
  }
}
