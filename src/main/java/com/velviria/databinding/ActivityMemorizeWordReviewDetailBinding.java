/*
 * Declares the data-binding class for the activity_memorize_word_review_detail layout, holding its
 * ten views as public fields. It is abstract, and a concrete subclass passes the views into the
 * protected constructor. The static inflate and bind methods go through ViewDataBinding and
 * DataBindingUtil. The overloads without a component use DataBindingUtil's default component,
 * while the deprecated ones accept an explicit component.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quaviza.widget.NumberProgressBar;
import com.velviria.R;

public abstract class ActivityMemorizeWordReviewDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView collect;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final NumberProgressBar numberProgressBar;

  @NonNull
  public final LinearLayout preWord;

  @NonNull
  public final TextView preWordContent;

  @NonNull
  public final TextView sumTime;

  @NonNull
  public final View topStatusBar;

  @NonNull
  public final TextView wordDes;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass watches; the
   * view arguments must arrive in this parameter order, since each is stored in the field of the
   * same name.
   */
  protected ActivityMemorizeWordReviewDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView close, ImageView collect, FrameLayout container,
      ImageView delete, NumberProgressBar numberProgressBar, LinearLayout preWord,
      TextView preWordContent, TextView sumTime, View topStatusBar, TextView wordDes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.collect = collect;
    this.container = container;
    this.delete = delete;
    this.numberProgressBar = numberProgressBar;
    this.preWord = preWord;
    this.preWordContent = preWordContent;
    this.sumTime = sumTime;
    this.topStatusBar = topStatusBar;
    this.wordDes = wordDes;
  }

  @NonNull
  public static ActivityMemorizeWordReviewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the app-wide default component from DataBindingUtil to the deprecated four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMemorizeWordReviewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its resource id and returns the binding created for
    // it, typed here through the explicit type argument.
    return ViewDataBinding.<ActivityMemorizeWordReviewDetailBinding>inflateInternal(inflater, R.layout.activity_memorize_word_review_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMemorizeWordReviewDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses the default component and, through the two-argument overload, inflates with no parent
    // and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMemorizeWordReviewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMemorizeWordReviewDetailBinding>inflateInternal(inflater, R.layout.activity_memorize_word_review_detail, null, false, component);
  }

  /**
   * Binds an already inflated root of this layout using the default component.
   */
  public static ActivityMemorizeWordReviewDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMemorizeWordReviewDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding's bind returns the binding for the given layout id as a ViewDataBinding, so
    // the result is cast to this class.
    return (ActivityMemorizeWordReviewDetailBinding)bind(component, view, R.layout.activity_memorize_word_review_detail);
  }
}
