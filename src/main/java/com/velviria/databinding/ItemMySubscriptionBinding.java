/*
 * Abstract data-binding base for item_my_subscription that exposes its five views as final fields.
 * Every inflate and bind overload ends in a library call keyed by R.layout.item_my_subscription.
 * Each call passes either an explicit binding component or the default one from DataBindingUtil,
 * and the result comes back cast to this type. The concrete ItemMySubscriptionBindingImpl supplies
 * the views through the protected constructor.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.velviria.R;

/**
 * Base binding for item_my_subscription; ItemMySubscriptionBindingImpl maps its views.
 */
public abstract class ItemMySubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView icon;

  @NonNull
  public final ImageView ivVipType;

  @NonNull
  public final ImageView ivHaveUpdate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CheckBox check;

  /**
   * _localFieldCount is the number of observable fields the base tracks;
   * ItemMySubscriptionBindingImpl passes 0.
   */
  protected ItemMySubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundedImageView icon, ImageView ivVipType, ImageView ivHaveUpdate, TextView tvTitle, CheckBox check) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.ivVipType = ivVipType;
    this.ivHaveUpdate = ivHaveUpdate;
    this.tvTitle = tvTitle;
    this.check = check;
  }

  @NonNull
  public static ItemMySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so a component registered through DataBindingUtil applies
    // without the caller naming it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated tree is
    // not added to it.
    return ViewDataBinding.<ItemMySubscriptionBinding>inflateInternal(inflater, R.layout.item_my_subscription, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMySubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<ItemMySubscriptionBinding>inflateInternal(inflater, R.layout.item_my_subscription, null, false, component);
  }

  public static ItemMySubscriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMySubscriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from item_my_subscription, since the lookup is keyed by
    // that layout id and the result is cast to this type.
    return (ItemMySubscriptionBinding) bind(component, view, R.layout.item_my_subscription);
  }
}
