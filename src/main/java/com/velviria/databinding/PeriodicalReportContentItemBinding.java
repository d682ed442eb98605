/*
 * Wraps the views of the periodical_report_content_item layout for the data-binding library. The
 * static inflate and bind methods all end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, which build a concrete subclass. That subclass locates the ten views and
 * hands them to the protected constructor, which stores them in the public final fields. Callers
 * then reach the views through those fields instead of looking them up by ID.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velviria.R;

/**
 * Abstract, so it cannot be built directly: an instance only comes from the static inflate or bind
 * methods, which return a subclass created by the data-binding runtime.
 */
public abstract class PeriodicalReportContentItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout centerContainer;

  @NonNull
  public final TextView commit;

  @NonNull
  public final LinearLayout commitContainer;

  @NonNull
  public final RecyclerView evaluateRv;

  @NonNull
  public final LinearLayout goRank;

  @NonNull
  public final RecyclerView itemRv;

  @NonNull
  public final TextView point;

  @NonNull
  public final ImageView pointBg;

  @NonNull
  public final TextView rankDes;

  @NonNull
  public final TextView title;

  /**
   * The subclass finds each view before calling this, so every field is set once here and never
   * changes; _localFieldCount is passed to the superclass unchanged.
   */
  protected PeriodicalReportContentItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout centerContainer, TextView commit,
      LinearLayout commitContainer, RecyclerView evaluateRv, LinearLayout goRank,
      RecyclerView itemRv, TextView point, ImageView pointBg, TextView rankDes, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerContainer = centerContainer;
    this.commit = commit;
    this.commitContainer = commitContainer;
    this.evaluateRv = evaluateRv;
    this.goRank = goRank;
    this.itemRv = itemRv;
    this.point = point;
    this.pointBg = pointBg;
    this.rankDes = rankDes;
    this.title = title;
  }

  /**
   * Passes the process-wide default component from DataBindingUtil, so this overload behaves like
   * the four-argument one with that component.
   */
  @NonNull
  public static PeriodicalReportContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PeriodicalReportContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout itself, so the returned binding's root is a new view that is attached to
    // root only when attachToRoot is true.
    return ViewDataBinding.<PeriodicalReportContentItemBinding>inflateInternal(inflater, R.layout.periodical_report_content_item, root, attachToRoot, component);
  }

  @NonNull
  public static PeriodicalReportContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument form below with the default component, producing a view with no
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PeriodicalReportContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attaching mean the new view is never added to a container here;
    // the caller must attach getRoot() itself.
    return ViewDataBinding.<PeriodicalReportContentItemBinding>inflateInternal(inflater, R.layout.periodical_report_content_item, null, false, component);
  }

  /**
   * Binds an existing view tree instead of inflating one, using the default component.
   */
  public static PeriodicalReportContentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PeriodicalReportContentItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of periodical_report_content_item, because the
    // layout ID passed here picks which binding class is built.
    return (PeriodicalReportContentItemBinding)bind(component, view, R.layout.periodical_report_content_item);
  }
}
