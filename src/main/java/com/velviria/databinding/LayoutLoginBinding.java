/*
 * Declares the data binding for the layout_login layout, holding twenty-six view references as
 * public final fields. The class is abstract and only stores what its constructor is given. The
 * static inflate and bind methods pass R.layout.layout_login to ViewDataBinding's inflateInternal
 * and bind, which produce the binding instance. Each non-deprecated overload supplies
 * DataBindingUtil's default component and delegates, directly or through its deprecated
 * counterpart, to the same ViewDataBinding call.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.R;

public abstract class LayoutLoginBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkAgreement;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView des;

  @NonNull
  public final ImageView freeLogin;

  @NonNull
  public final CheckBox hidePassword;

  @NonNull
  public final LinearLayout layoutPhone;

  @NonNull
  public final ConstraintLayout loadingContainer;

  @NonNull
  public final TextView login;

  @NonNull
  public final ConstraintLayout loginContainer;

  @NonNull
  public final ProgressBar loginLoading;

  @NonNull
  public final LinearLayout loginsContainer;

  @NonNull
  public final ImageView moreBack;

  @NonNull
  public final ProgressBar moreLoading;

  @NonNull
  public final TextView moreLogin;

  @NonNull
  public final ConstraintLayout moreLoginContainer;

  @NonNull
  public final LinearLayout passwordContainer;

  @NonNull
  public final TextView passwordDes;

  @NonNull
  public final ImageView passwordLogin;

  @NonNull
  public final LinearLayout policyContainer;

  @NonNull
  public final ImageView qqLogin;

  @NonNull
  public final ImageView sinaLogin;

  @NonNull
  public final TextView textPolicy;

  @NonNull
  public final TextView tvRegionCode;

  @NonNull
  public final EditText userAccount;

  @NonNull
  public final EditText userPassword;

  @NonNull
  public final ImageView wxLogin;

  /**
   * Subclasses must pass the views in exactly this parameter order. _bindingComponent, _root and
   * _localFieldCount go unchanged to ViewDataBinding before any field is assigned.
   */
  protected LayoutLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkAgreement, ConstraintLayout container, TextView des, ImageView freeLogin,
      CheckBox hidePassword, LinearLayout layoutPhone, ConstraintLayout loadingContainer,
      TextView login, ConstraintLayout loginContainer, ProgressBar loginLoading,
      LinearLayout loginsContainer, ImageView moreBack, ProgressBar moreLoading, TextView moreLogin,
      ConstraintLayout moreLoginContainer, LinearLayout passwordContainer, TextView passwordDes,
      ImageView passwordLogin, LinearLayout policyContainer, ImageView qqLogin,
      ImageView sinaLogin, TextView textPolicy, TextView tvRegionCode, EditText userAccount,
      EditText userPassword, ImageView wxLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkAgreement = checkAgreement;
    this.container = container;
    this.des = des;
    this.freeLogin = freeLogin;
    this.hidePassword = hidePassword;
    this.layoutPhone = layoutPhone;
    this.loadingContainer = loadingContainer;
    this.login = login;
    this.loginContainer = loginContainer;
    this.loginLoading = loginLoading;
    this.loginsContainer = loginsContainer;
    this.moreBack = moreBack;
    this.moreLoading = moreLoading;
    this.moreLogin = moreLogin;
    this.moreLoginContainer = moreLoginContainer;
    this.passwordContainer = passwordContainer;
    this.passwordDes = passwordDes;
    this.passwordLogin = passwordLogin;
    this.policyContainer = policyContainer;
    this.qqLogin = qqLogin;
    this.sinaLogin = sinaLogin;
    this.textPolicy = textPolicy;
    this.tvRegionCode = tvRegionCode;
    this.userAccount = userAccount;
    this.userPassword = userPassword;
    this.wxLogin = wxLogin;
  }

  @NonNull
  public static LayoutLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reads DataBindingUtil.getDefaultComponent() at call time and hands it to the deprecated
    // overload, so both paths share one inflation call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The parent and attachToRoot are forwarded unchanged, so whether and where the view is
    // attached is decided inside inflateInternal.
    return ViewDataBinding.<LayoutLoginBinding>inflateInternal(inflater, R.layout.layout_login, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and false, so the returned root is detached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<LayoutLoginBinding>inflateInternal(inflater, R.layout.layout_login, null, false, bindingComponent);
  }

  @NonNull
  public static LayoutLoginBinding bind(@NonNull View view) {
    // Same delegation pattern as inflate: the default component is read here and the deprecated
    // overload does the work.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLoginBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The base bind is asked for the binding of R.layout.layout_login for this view, and its
    // result is cast to this type.
    return (LayoutLoginBinding)bind(bindingComponent, view, R.layout.layout_login);
  }
}
