/*
 * Exposes the avgPoint and studyProgress TextViews of the periodical_home_cageory_title layout
 * through an abstract ViewDataBinding, whose concrete subclass passes the views into the protected
 * constructor. Each inflate overload ends in ViewDataBinding.inflateInternal with that layout id,
 * and bind ends in ViewDataBinding.bind. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.R;

public abstract class PeriodicalHomeCageoryTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView avgPoint;

  @NonNull
  public final TextView studyProgress;

  /**
   * _localFieldCount is handed to ViewDataBinding and tells it how many observable fields this
   * binding may watch.
   */
  protected PeriodicalHomeCageoryTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView avgPoint, TextView studyProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avgPoint = avgPoint;
    this.studyProgress = studyProgress;
  }

  @NonNull
  public static PeriodicalHomeCageoryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PeriodicalHomeCageoryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PeriodicalHomeCageoryTitleBinding>inflateInternal(inflater, R.layout.periodical_home_cageory_title, root, attachToRoot, component);
  }

  @NonNull
  public static PeriodicalHomeCageoryTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PeriodicalHomeCageoryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached view that gets no layout params from
    // a parent.
    return ViewDataBinding.<PeriodicalHomeCageoryTitleBinding>inflateInternal(inflater, R.layout.periodical_home_cageory_title, null, false, component);
  }

  public static PeriodicalHomeCageoryTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PeriodicalHomeCageoryTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of a periodical_home_cageory_title layout.
    return (PeriodicalHomeCageoryTitleBinding)bind(component, view, R.layout.periodical_home_cageory_title);
  }
}
