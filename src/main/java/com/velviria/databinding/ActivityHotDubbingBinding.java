/*
 * Declares the typed binding for the activity_hot_dubbing data-binding layout and holds final
 * references to its five views. The static inflate and bind methods do no view lookups themselves.
 * They hand the layout id and a binding component to the ViewDataBinding machinery, which builds
 * the concrete binding and calls the protected constructor with the located views. The overloads
 * without a component fall back to DataBindingUtil.getDefaultComponent().
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.quaviza.widget.HomePager2SlidingTabStrip;
import com.velviria.R;

public abstract class ActivityHotDubbingBinding extends ViewDataBinding {
  @NonNull
  public final HomePager2SlidingTabStrip indicator;

  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * _localFieldCount is forwarded to ViewDataBinding, which uses it to size its tracking of
   * observable variables. The view arguments are stored unchanged.
   */
  protected ActivityHotDubbingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HomePager2SlidingTabStrip indicator, ConstraintLayout titleContainer, TextView titleContent,
      AppCompatImageView titleGoback, ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.titleContainer = titleContainer;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityHotDubbingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHotDubbingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for
    // activity_hot_dubbing. root and attachToRoot behave as in LayoutInflater.inflate.
    return ViewDataBinding.<ActivityHotDubbingBinding>inflateInternal(inflater, R.layout.activity_hot_dubbing, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHotDubbingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHotDubbingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attachment, so the root gets no
    // container layout parameters.
    return ViewDataBinding.<ActivityHotDubbingBinding>inflateInternal(inflater, R.layout.activity_hot_dubbing, null, false, component);
  }

  public static ActivityHotDubbingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHotDubbingBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind returns the binding for this layout id, and the cast assumes
    // that binding is an ActivityHotDubbingBinding.
    return (ActivityHotDubbingBinding)bind(component, view, R.layout.activity_hot_dubbing);
  }
}
