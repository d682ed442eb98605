/*
 * Gives typed access to four views of the periodical_oral_jiuyin_activity layout through an
 * abstract ViewDataBinding: a RecyclerView, an AppCompatImageView, a ConstraintLayout and a
 * CheckBox. A concrete subclass passes them once to the protected constructor. inflate resolves to
 * ViewDataBinding.inflateInternal and bind to ViewDataBinding.bind with that layout id, and both
 * fall back to DataBindingUtil.getDefaultComponent() when no component is supplied.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velviria.R;

public abstract class PeriodicalOralJiuyinActivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final AppCompatImageView titleGoback;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * Because voiceSetting is a CheckBox, callers can read or listen to its checked state directly.
   */
  @NonNull
  public final CheckBox voiceSetting;

  /**
   * The four arguments have distinct, unrelated types, so passing them out of order fails to
   * compile rather than swapping views.
   */
  protected PeriodicalOralJiuyinActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rv, AppCompatImageView titleGoback,
      ConstraintLayout toolbar, CheckBox voiceSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.titleGoback = titleGoback;
    this.toolbar = toolbar;
    this.voiceSetting = voiceSetting;
  }

  @NonNull
  public static PeriodicalOralJiuyinActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PeriodicalOralJiuyinActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout params for the inflated root.
    return ViewDataBinding.<PeriodicalOralJiuyinActivityBinding>inflateInternal(inflater, R.layout.periodical_oral_jiuyin_activity, root, attachToRoot, component);
  }

  @NonNull
  public static PeriodicalOralJiuyinActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PeriodicalOralJiuyinActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PeriodicalOralJiuyinActivityBinding>inflateInternal(inflater, R.layout.periodical_oral_jiuyin_activity, null, false, component);
  }

  public static PeriodicalOralJiuyinActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PeriodicalOralJiuyinActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so view must be the root of
    // periodical_oral_jiuyin_activity.
    return (PeriodicalOralJiuyinActivityBinding)bind(component, view, R.layout.periodical_oral_jiuyin_activity);
  }
}
