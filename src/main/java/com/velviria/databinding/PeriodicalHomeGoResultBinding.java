/*
 * Wraps the periodical_home_go_result layout in an abstract ViewDataBinding that exposes a single
 * LinearLayout, goResult. The inflate overloads differ only in whether a parent root and a binding
 * component are given, and all of them end in ViewDataBinding.inflateInternal with this layout id.
 * bind instead wraps an existing view of that layout.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.R;

public abstract class PeriodicalHomeGoResultBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout goResult;

  /**
   * goResult is set once here and is final, so callers can read it right after inflate or bind
   * returns.
   */
  protected PeriodicalHomeGoResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout goResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goResult = goResult;
  }

  @NonNull
  public static PeriodicalHomeGoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PeriodicalHomeGoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PeriodicalHomeGoResultBinding>inflateInternal(inflater, R.layout.periodical_home_go_result, root, attachToRoot, component);
  }

  @NonNull
  public static PeriodicalHomeGoResultBinding inflate(@NonNull LayoutInflater inflater) {
    // This behaves like inflate with a null root and attachToRoot false, and it uses the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PeriodicalHomeGoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PeriodicalHomeGoResultBinding>inflateInternal(inflater, R.layout.periodical_home_go_result, null, false, component);
  }

  public static PeriodicalHomeGoResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PeriodicalHomeGoResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of periodical_home_go_result.
    return (PeriodicalHomeGoResultBinding)bind(component, view, R.layout.periodical_home_go_result);
  }
}
