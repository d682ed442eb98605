/*
 * Declares typed view fields for the layou_other_login_new layout as a data binding base class. It
 * has seventeen final references: the phone row, the login button, the row of password,
 * WeChat-style, more, QQ-style, Sina-style and free login icons, and the agreement checkbox with
 * its policy text. Inflation and binding always pass this layout's ID to ViewDataBinding's
 * inflateInternal or bind, which produce the concrete binding registered for that layout.
 * Overloads lacking a component argument substitute DataBindingUtil.getDefaultComponent(), so the
 * deprecated component overloads are the only path that uses a caller-chosen component.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.R;

public abstract class LayouOtherLoginNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView changePhone;

  @NonNull
  public final CheckBox checkAgreement;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView freeLogin;

  @NonNull
  public final TextView login;

  @NonNull
  public final ConstraintLayout loginContainer;

  @NonNull
  public final ImageView loginHelp;

  @NonNull
  public final LinearLayout loginsContainer;

  @NonNull
  public final ImageView moreLogin;

  @NonNull
  public final TextView operatorText;

  @NonNull
  public final ImageView passwordLogin;

  @NonNull
  public final TextView phone;

  @NonNull
  public final ImageView qqLogin;

  @NonNull
  public final ImageView sinaLogin;

  @NonNull
  public final TextView textPolicy;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView wxLogin;

  /**
   * The view parameters are in alphabetical field order, with moreLogin between loginsContainer
   * and operatorText. A subclass must pass its views in exactly this sequence, since each is
   * assigned directly to the same-named final field.
   */
  protected LayouOtherLoginNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView changePhone, CheckBox checkAgreement, LinearLayout container, ImageView freeLogin,
      TextView login, ConstraintLayout loginContainer, ImageView loginHelp,
      LinearLayout loginsContainer, ImageView moreLogin, TextView operatorText,
      ImageView passwordLogin, TextView phone, ImageView qqLogin, ImageView sinaLogin,
      TextView textPolicy, TextView title, ImageView wxLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changePhone = changePhone;
    this.checkAgreement = checkAgreement;
    this.container = container;
    this.freeLogin = freeLogin;
    this.login = login;
    this.loginContainer = loginContainer;
    this.loginHelp = loginHelp;
    this.loginsContainer = loginsContainer;
    this.moreLogin = moreLogin;
    this.operatorText = operatorText;
    this.passwordLogin = passwordLogin;
    this.phone = phone;
    this.qqLogin = qqLogin;
    this.sinaLogin = sinaLogin;
    this.textPolicy = textPolicy;
    this.title = title;
    this.wxLogin = wxLogin;
  }

  @NonNull
  public static LayouOtherLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default DataBindingComponent, which may be null if none has been registered
    // with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayouOtherLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are handed unchanged to the layout inflater that inflateInternal uses.
    return ViewDataBinding.<LayouOtherLoginNewBinding>inflateInternal(inflater, R.layout.layou_other_login_new, root, attachToRoot, component);
  }

  @NonNull
  public static LayouOtherLoginNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned binding's root is detached and has no parent
    // layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayouOtherLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation as above, but with an explicit component instead of the default.
    return ViewDataBinding.<LayouOtherLoginNewBinding>inflateInternal(inflater, R.layout.layou_other_login_new, null, false, component);
  }

  public static LayouOtherLoginNewBinding bind(@NonNull View view) {
    // Resolves the binding for an already-inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayouOtherLoginNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The shared bind helper returns a plain ViewDataBinding chosen by layout ID, so the result is
    // cast to this type.
    return (LayouOtherLoginNewBinding)bind(component, view, R.layout.layou_other_login_new);
  }
}
