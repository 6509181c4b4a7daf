/*
 * Abstract binding for the login layout. It keeps final references to the layout's views, a
 * bindable LoginViewModel slot, and static factories that inflate or bind
 * R.layout.sq_activity_login through DataBindingUtil. Every overload without a
 * DataBindingComponent forwards DataBindingUtil.getDefaultComponent() to its sibling, and each
 * result is cast from ViewDataBinding to this type. Writing mViewModel and pushing its values into
 * the views is left to the subclass's setViewModel.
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
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galrerel.android.base.ui.agent.view.ACRippleTextView;
import com.galrerel.android.base.ui.widget.UnilineInput;
import com.galrerel.foursituation.main.R;
import com.galrerel.foursituation.module.login.LoginViewModel;

public abstract class SqActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final ACRippleTextView btnLogin;

  @NonNull
  public final CheckBox cbPrivacyPolicy;

  @NonNull
  public final CheckBox cbRememb;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final View scrollHeight;

  @NonNull
  public final ScrollView svScroll;

  @NonNull
  public final TextView tvForgot;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvServicePolicy;

  @NonNull
  public final UnilineInput uiCompanyId;

  @NonNull
  public final UnilineInput uiPassword;

  @NonNull
  public final UnilineInput uiUsername;

  @NonNull
  public final LinearLayout vgPrivacyPolicy;

  /**
   * Written only by the subclass's setViewModel and returned as is by getViewModel; it stays null
   * until a model is set.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * Each view field is assigned once here, so the references never change for the life of the
   * binding; _localFieldCount tells ViewDataBinding how many observable slots the subclass will
   * register.
   */
  protected SqActivityLoginBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ACRippleTextView btnLogin, CheckBox cbPrivacyPolicy, CheckBox cbRememb,
      LinearLayout llUserInfo, View scrollHeight, ScrollView svScroll, TextView tvForgot,
      TextView tvPrivacyPolicy, TextView tvServicePolicy, UnilineInput uiCompanyId,
      UnilineInput uiPassword, UnilineInput uiUsername, LinearLayout vgPrivacyPolicy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.cbPrivacyPolicy = cbPrivacyPolicy;
    this.cbRememb = cbRememb;
    this.llUserInfo = llUserInfo;
    this.scrollHeight = scrollHeight;
    this.svScroll = svScroll;
    this.tvForgot = tvForgot;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvServicePolicy = tvServicePolicy;
    this.uiCompanyId = uiCompanyId;
    this.uiPassword = uiPassword;
    this.uiUsername = uiUsername;
    this.vgPrivacyPolicy = vgPrivacyPolicy;
  }

  /**
   * Abstract so the concrete binding can both store the model and mark its views for a rebind;
   * null is accepted and leaves the bound views showing null or false values.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SqActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both paths end in the
    // same DataBindingUtil call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SqActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (SqActivityLoginBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.sq_activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static SqActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SqActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and attachToRoot false, the inflated hierarchy is not attached anywhere,
    // so the caller must add the root view itself.
    return (SqActivityLoginBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.sq_activity_login, null, false, component);
  }

  public static SqActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SqActivityLoginBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Uses ViewDataBinding's static bind on a view that is already inflated, checked against the
    // login layout id, instead of inflating a new hierarchy.
    return (SqActivityLoginBinding)bind(component, view, R.layout.sq_activity_login);
  }
}
