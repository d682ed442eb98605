/*
 * Wraps the report_content_item layout for the data binding runtime, exposing its center
 * guideline, icon view, name text and pointTime text as final fields. Each inflate overload ends
 * in inflateInternal with R.layout.report_content_item. Each bind overload gets a binding for a
 * view already inflated from that layout. The runtime supplies the concrete subclass that fills
 * the fields, and overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.R;

public abstract class ReportContentItemBinding extends ViewDataBinding {
  @NonNull
  public final Guideline center;

  @NonNull
  public final View icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView pointTime;

  /**
   * Only subclasses call this, passing views already found in the layout; _localFieldCount is the
   * number of observed fields the base class tracks.
   */
  protected ReportContentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline center, View icon, TextView name, TextView pointTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.center = center;
    this.icon = icon;
    this.name = name;
    this.pointTime = pointTime;
  }

  @NonNull
  public static ReportContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReportContentItemBinding>inflateInternal(inflater, R.layout.report_content_item, root, attachToRoot, component);
  }

  @NonNull
  public static ReportContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the returned root detached, with no layout
    // params from any parent.
    return ViewDataBinding.<ReportContentItemBinding>inflateInternal(inflater, R.layout.report_content_item, null, false, component);
  }

  public static ReportContentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportContentItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the runtime which binding to build, so the view must come from
    // report_content_item for the cast to hold.
    return (ReportContentItemBinding)bind(component, view, R.layout.report_content_item);
  }
}
