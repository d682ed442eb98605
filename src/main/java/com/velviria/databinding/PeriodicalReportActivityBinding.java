/*
 * Provides typed, final references to the views of the periodical_report_activity layout and
 * static factories to inflate it or bind an existing view of it. The concrete subclass supplies
 * each view, already cast, to the protected constructor, which only assigns it. The inflate and
 * bind overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads, which call ViewDataBinding.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velviria.R;

/**
 * All fields are non-null finals, so the layout needs a view with each matching id and a
 * compatible class.
 */
public abstract class PeriodicalReportActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final View bottomShadow;

  @NonNull
  public final TextView btPublish;

  @NonNull
  public final View editBg;

  @NonNull
  public final AppCompatEditText editContent;

  @NonNull
  public final ConstraintLayout editGroup;

  @NonNull
  public final TextView finishStudy;

  @NonNull
  public final LinearLayout goRank;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final View spaceView;

  @NonNull
  public final AppCompatImageView titleGoback;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * Parameters are positional. Three are plain Views, two ConstraintLayouts and two LinearLayouts,
   * so a swap within a type compiles but binds the wrong view. _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected PeriodicalReportActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomContainer, View bottomShadow, TextView btPublish,
      View editBg, AppCompatEditText editContent, ConstraintLayout editGroup, TextView finishStudy,
      LinearLayout goRank, RecyclerView rv, View spaceView, AppCompatImageView titleGoback,
      ConstraintLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContainer = bottomContainer;
    this.bottomShadow = bottomShadow;
    this.btPublish = btPublish;
    this.editBg = editBg;
    this.editContent = editContent;
    this.editGroup = editGroup;
    this.finishStudy = finishStudy;
    this.goRank = goRank;
    this.rv = rv;
    this.spaceView = spaceView;
    this.titleGoback = titleGoback;
    this.toolbar = toolbar;
  }

  /**
   * A non-null root provides layout parameters even when attachToRoot is false; the view is added
   * to root only when attachToRoot is true.
   */
  @NonNull
  public static PeriodicalReportActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PeriodicalReportActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns its binding, typed by the type
    // argument.
    return ViewDataBinding.<PeriodicalReportActivityBinding>inflateInternal(inflater, R.layout.periodical_report_activity, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller sets layout parameters when adding the view.
   */
  @NonNull
  public static PeriodicalReportActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PeriodicalReportActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PeriodicalReportActivityBinding>inflateInternal(inflater, R.layout.periodical_report_activity, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static PeriodicalReportActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PeriodicalReportActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to create; the result is cast to this type.
    return (PeriodicalReportActivityBinding)bind(component, view, R.layout.periodical_report_activity);
  }
}
