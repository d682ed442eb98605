/*
 * Exposes typed, final references to the views of the periodical_oral_result_activity layout,
 * together with static factories that inflate the layout or bind an existing view of it. A
 * concrete subclass casts each view and hands it to the protected constructor, which stores it
 * unchanged. The overloads without a component supply DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated ones, which call ViewDataBinding.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.velviria.R;

/**
 * Each field is non-null and final, so the layout must hold a view with every matching id, of a
 * class that fits the declared field type.
 */
public abstract class PeriodicalOralResultActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView accuracy;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final View bottomShadow;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final TextView goResult;

  @NonNull
  public final ImageView headBg;

  /**
   * Declared as androidx.legacy Space, so the element behind this id must be that class or a
   * subclass, or the cast in the concrete binding fails.
   */
  @NonNull
  public final Space helpMarign;

  @NonNull
  public final LinearLayout linRank;

  @NonNull
  public final TextView point;

  @NonNull
  public final TextView rank;

  @NonNull
  public final TextView revert;

  @NonNull
  public final TextView sentenceSize;

  @NonNull
  public final View space;

  @NonNull
  public final TextView timeM;

  @NonNull
  public final TextView timeS;

  @NonNull
  public final TextView tvCountryRank;

  @NonNull
  public final TextView tvReview;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView wordSize;

  /**
   * Order matters: fourteen parameters are TextViews and two are plain Views, so swapping any two
   * of the same type compiles but binds the wrong view. _localFieldCount is passed to
   * ViewDataBinding unchanged.
   */
  protected PeriodicalOralResultActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView accuracy, LinearLayout bottomContainer, View bottomShadow,
      AppCompatImageView btnClose, TextView goResult, ImageView headBg, Space helpMarign,
      LinearLayout linRank, TextView point, TextView rank, TextView revert, TextView sentenceSize,
      View space, TextView timeM, TextView timeS, TextView tvCountryRank, TextView tvReview,
      TextView tvTitle1, TextView tvTitle2, TextView tvTitle3, TextView wordSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accuracy = accuracy;
    this.bottomContainer = bottomContainer;
    this.bottomShadow = bottomShadow;
    this.btnClose = btnClose;
    this.goResult = goResult;
    this.headBg = headBg;
    this.helpMarign = helpMarign;
    this.linRank = linRank;
    this.point = point;
    this.rank = rank;
    this.revert = revert;
    this.sentenceSize = sentenceSize;
    this.space = space;
    this.timeM = timeM;
    this.timeS = timeS;
    this.tvCountryRank = tvCountryRank;
    this.tvReview = tvReview;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.wordSize = wordSize;
  }

  /**
   * A non-null root lends its layout parameters to the inflated view; the view is attached to root
   * only when attachToRoot is true.
   */
  @NonNull
  public static PeriodicalOralResultActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PeriodicalOralResultActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns its binding, typed by the explicit
    // type argument.
    return ViewDataBinding.<PeriodicalOralResultActivityBinding>inflateInternal(inflater, R.layout.periodical_oral_result_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attachment, so the caller supplies layout parameters when
   * adding the view.
   */
  @NonNull
  public static PeriodicalOralResultActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PeriodicalOralResultActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PeriodicalOralResultActivityBinding>inflateInternal(inflater, R.layout.periodical_oral_result_activity, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, for example an activity's content view, with
   * the default component.
   */
  public static PeriodicalOralResultActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PeriodicalOralResultActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding the library builds for the view, and the result is cast
    // to this type.
    return (PeriodicalOralResultActivityBinding)bind(component, view, R.layout.periodical_oral_result_activity);
  }
}
