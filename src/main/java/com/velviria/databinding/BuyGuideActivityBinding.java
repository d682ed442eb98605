/*
 * Declares the data-binding class for the buy_guide_activity layout. It holds the ConstraintLayout
 * container, the content LinearLayout and two text views as final fields that the implementing
 * subclass passes to the protected constructor. The inflate and bind overloads either take an
 * explicit binding component or substitute DataBindingUtil's default one. They then let
 * ViewDataBinding create the concrete binding for R.layout.buy_guide_activity.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.R;

public abstract class BuyGuideActivityBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView des;

  @NonNull
  public final TextView go;

  protected BuyGuideActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, LinearLayout content, TextView des, TextView go) {
    // _localFieldCount is passed straight to ViewDataBinding. BuyGuideActivityBindingImpl supplies
    // 0, since it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.content = content;
    this.des = des;
    this.go = go;
  }

  @NonNull
  public static BuyGuideActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BuyGuideActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root, and the binding still refers
    // to the layout's own views.
    return ViewDataBinding.<BuyGuideActivityBinding>inflateInternal(inflater, R.layout.buy_guide_activity, root, attachToRoot, component);
  }

  @NonNull
  public static BuyGuideActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BuyGuideActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BuyGuideActivityBinding>inflateInternal(inflater, R.layout.buy_guide_activity, null, false, component);
  }

  public static BuyGuideActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BuyGuideActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding type is chosen by layout id, so this cast depends on buy_guide_activity mapping
    // to a subclass of this class.
    return (BuyGuideActivityBinding)bind(component, view, R.layout.buy_guide_activity);
  }
}
