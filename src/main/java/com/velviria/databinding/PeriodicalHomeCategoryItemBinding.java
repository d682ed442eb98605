/*
 * Exposes six views of the periodical_home_category_item layout through an abstract
 * ViewDataBinding, among them an AudioStateImageView and a ConstraintLayout named ivPlayContainer.
 * A concrete subclass fills the final fields once through the protected constructor, and they do
 * not change afterward. The inflate overloads route to ViewDataBinding.inflateInternal and bind
 * routes to ViewDataBinding.bind, both keyed by R.layout.periodical_home_category_item, with
 * DataBindingUtil.getDefaultComponent() used when no component is passed.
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

import com.quaviza.widget.audio.AudioStateImageView;
import com.velviria.R;

public abstract class PeriodicalHomeCategoryItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final AudioStateImageView ivPlay;

  @NonNull
  public final ConstraintLayout ivPlayContainer;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView planTime;

  @NonNull
  public final ImageView studyEnd;

  /**
   * A subclass must follow this parameter order; icon and studyEnd are both ImageView, so swapping
   * them would still compile but bind the wrong views.
   */
  protected PeriodicalHomeCategoryItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, AudioStateImageView ivPlay,
      ConstraintLayout ivPlayContainer, TextView name, TextView planTime, ImageView studyEnd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.ivPlay = ivPlay;
    this.ivPlayContainer = ivPlayContainer;
    this.name = name;
    this.planTime = planTime;
    this.studyEnd = studyEnd;
  }

  @NonNull
  public static PeriodicalHomeCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PeriodicalHomeCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<PeriodicalHomeCategoryItemBinding>inflateInternal(inflater, R.layout.periodical_home_category_item, root, attachToRoot, component);
  }

  @NonNull
  public static PeriodicalHomeCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PeriodicalHomeCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PeriodicalHomeCategoryItemBinding>inflateInternal(inflater, R.layout.periodical_home_category_item, null, false, component);
  }

  public static PeriodicalHomeCategoryItemBinding bind(@NonNull View view) {
    // Returns the binding for a view already inflated from this layout, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PeriodicalHomeCategoryItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PeriodicalHomeCategoryItemBinding)bind(component, view, R.layout.periodical_home_category_item);
  }
}
