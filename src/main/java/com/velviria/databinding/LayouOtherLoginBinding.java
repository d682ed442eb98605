/*
 * Declares typed view fields for the layou_other_login layout as a data binding base class:
 * seventeen final references covering the phone line, login button, the row of password, social
 * and free login icons, the agreement checkbox and the policy text. Every inflate and bind
 * overload ends in ViewDataBinding's inflateInternal or bind with this layout's ID. Those calls
 * return the concrete binding the data binding library has registered for that layout, cast to
 * this type. Overloads without a component argument fill in DataBindingUtil.getDefaultComponent(),
 * so callers normally pass only an inflater and, optionally, a parent.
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

public abstract class LayouOtherLoginBinding extends ViewDataBinding {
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
  public final TextView socialLogin;

  @NonNull
  public final TextView textPolicy;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView wxLogin;

  /**
   * _localFieldCount sizes the base class's table of observed fields. The view arguments come in
   * this fixed order, which any subclass must follow exactly, because each is stored straight into
   * the matching final field.
   */
  protected LayouOtherLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView changePhone, CheckBox checkAgreement, LinearLayout container, ImageView freeLogin,
      TextView login, ConstraintLayout loginContainer, ImageView loginHelp,
      LinearLayout loginsContainer, TextView operatorText, ImageView passwordLogin, TextView phone,
      ImageView qqLogin, ImageView sinaLogin, TextView socialLogin, TextView textPolicy,
      TextView title, ImageView wxLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changePhone = changePhone;
    this.checkAgreement = checkAgreement;
    this.container = container;
    this.freeLogin = freeLogin;
    this.login = login;
    this.loginContainer = loginContainer;
    this.loginHelp = loginHelp;
    this.loginsContainer = loginsContainer;
    this.operatorText = operatorText;
    this.passwordLogin = passwordLogin;
    this.phone = phone;
    this.qqLogin = qqLogin;
    this.sinaLogin = sinaLogin;
    this.socialLogin = socialLogin;
    this.textPolicy = textPolicy;
    this.title = title;
    this.wxLogin = wxLogin;
  }

  @NonNull
  public static LayouOtherLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the process-wide default DataBindingComponent set through DataBindingUtil, which
    // may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayouOtherLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot arguments go unchanged to the layout inflater used by
    // inflateInternal.
    return ViewDataBinding.<LayouOtherLoginBinding>inflateInternal(inflater, R.layout.layou_other_login, root, attachToRoot, component);
  }

  @NonNull
  public static LayouOtherLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayouOtherLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayouOtherLoginBinding>inflateInternal(inflater, R.layout.layou_other_login, null, false, component);
  }

  public static LayouOtherLoginBinding bind(@NonNull View view) {
    // Delegates with the default component, so both bind overloads resolve the binding in the same
    // way.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayouOtherLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's bind helper finds the binding class from the layout ID and returns a
    // general ViewDataBinding, hence the cast back to this type.
    return (LayouOtherLoginBinding)bind(component, view, R.layout.layou_other_login);
  }
}
