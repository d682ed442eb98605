/*
 * Abstract data-binding base for the activity_periodical_exam_detail layout. It holds fifteen
 * views as final public fields and offers static inflate and bind factories. Each overload without
 * a component passes DataBindingUtil.getDefaultComponent() to the deprecated overload, which calls
 * ViewDataBinding.inflateInternal or bind with this layout id. The library then creates the
 * concrete binding subclass, whose constructor must supply the views in the parameter order
 * declared here. Each field is set once in the constructor and never changes.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quaviza.book.BookViewPager;
import com.quaviza.widget.NumberProgressBar;
import com.velviria.R;

public abstract class ActivityPeriodicalExamDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView animRightBackground;

  @NonNull
  public final ImageView animRightIcon;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final ConstraintLayout btnNext;

  @NonNull
  public final TextView btnNextDes;

  @NonNull
  public final ConstraintLayout deriveLock;

  @NonNull
  public final TextView info;

  @NonNull
  public final ImageView ivUnLock;

  @NonNull
  public final AppCompatImageView ivUpgradeVip;

  /**
   * This progress bar type comes from com.quaviza.widget, so the layout must use that class or a
   * subclass.
   */
  @NonNull
  public final NumberProgressBar numberProgressBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvRetrial;

  @NonNull
  public final TextView tvVipPrice;

  /**
   * Typed as BookViewPager, so the view in the layout must be that class or a subclass.
   */
  @NonNull
  public final BookViewPager viewPager;

  /**
   * The subclass passes each view cast to the declared type, so a view of another type in the
   * layout fails when the binding is built. _localFieldCount tells the base class how many
   * observable fields to track.
   */
  protected ActivityPeriodicalExamDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView animRightBackground, ImageView animRightIcon,
      AppCompatImageView btnClose, ConstraintLayout btnNext, TextView btnNextDes,
      ConstraintLayout deriveLock, TextView info, ImageView ivUnLock,
      AppCompatImageView ivUpgradeVip, NumberProgressBar numberProgressBar, TextView title,
      TextView tvBack, TextView tvRetrial, TextView tvVipPrice, BookViewPager viewPager) {
    // The base constructor runs before the view fields are set, so the view fields are not
    // assigned yet while it runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.animRightBackground = animRightBackground;
    this.animRightIcon = animRightIcon;
    this.btnClose = btnClose;
    this.btnNext = btnNext;
    this.btnNextDes = btnNextDes;
    this.deriveLock = deriveLock;
    this.info = info;
    this.ivUnLock = ivUnLock;
    this.ivUpgradeVip = ivUpgradeVip;
    this.numberProgressBar = numberProgressBar;
    this.title = title;
    this.tvBack = tvBack;
    this.tvRetrial = tvRetrial;
    this.tvVipPrice = tvVipPrice;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityPeriodicalExamDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is read when this call runs; with attachToRoot true, the inflated
    // layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPeriodicalExamDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout id and returns the binding created for it, cast to this abstract type.
    return ViewDataBinding.<ActivityPeriodicalExamDetailBinding>inflateInternal(inflater, R.layout.activity_periodical_exam_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPeriodicalExamDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component to the overload with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPeriodicalExamDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so no parent layout params are applied.
    return ViewDataBinding.<ActivityPeriodicalExamDetailBinding>inflateInternal(inflater, R.layout.activity_periodical_exam_detail, null, false, component);
  }

  public static ActivityPeriodicalExamDetailBinding bind(@NonNull View view) {
    // Uses the default component to find or create the binding for an inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPeriodicalExamDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view was inflated from activity_periodical_exam_detail; the library
    // reads the layout from the view's tag.
    return (ActivityPeriodicalExamDetailBinding)bind(component, view, R.layout.activity_periodical_exam_detail);
  }
}
