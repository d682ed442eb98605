/*
 * Exposes the commentName text, the container layout and the evaluateIcon image of the
 * report_evaluate_item layout as final fields for the data binding runtime. Each inflate overload
 * resolves to inflateInternal with R.layout.report_evaluate_item, while bind wraps a view that was
 * already inflated from it. The runtime provides the concrete subclass that finds the views, and
 * overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.R;

public abstract class ReportEvaluateItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView commentName;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView evaluateIcon;

  /**
   * The three views are stored once and never reassigned; _localFieldCount tells the base class
   * how many observed fields to track.
   */
  protected ReportEvaluateItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView commentName, ConstraintLayout container, ImageView evaluateIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentName = commentName;
    this.container = container;
    this.evaluateIcon = evaluateIcon;
  }

  @NonNull
  public static ReportEvaluateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportEvaluateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReportEvaluateItemBinding>inflateInternal(inflater, R.layout.report_evaluate_item, root, attachToRoot, component);
  }

  @NonNull
  public static ReportEvaluateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportEvaluateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is left detached and gets no layout params from a parent.
    return ViewDataBinding.<ReportEvaluateItemBinding>inflateInternal(inflater, R.layout.report_evaluate_item, null, false, component);
  }

  public static ReportEvaluateItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportEvaluateItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the runtime creates, so the view must come from
    // report_evaluate_item.
    return (ReportEvaluateItemBinding)bind(component, view, R.layout.report_evaluate_item);
  }
}
