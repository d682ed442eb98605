/*
 * Declares the data-binding class for the bg_setting_item layout, exposing its checked text item,
 * night icon and space view as final fields that a concrete subclass fills in through the
 * protected constructor. The inflate and bind overloads differ only in whether the caller passes a
 * binding component; the shorter ones substitute DataBindingUtil's default component. Every
 * overload resolves the concrete instance from R.layout.bg_setting_item through ViewDataBinding.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.R;

public abstract class BgSettingItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckedTextView bgItem;

  @NonNull
  public final AppCompatImageView nightIcon;

  @NonNull
  public final View space;

  protected BgSettingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckedTextView bgItem, AppCompatImageView nightIcon, View space) {
    // _localFieldCount tells ViewDataBinding how many observable local fields to track for change
    // notifications.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgItem = bgItem;
    this.nightIcon = nightIcon;
    this.space = space;
  }

  @NonNull
  public static BgSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BgSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BgSettingItemBinding>inflateInternal(inflater, R.layout.bg_setting_item, root, attachToRoot, component);
  }

  @NonNull
  public static BgSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BgSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BgSettingItemBinding>inflateInternal(inflater, R.layout.bg_setting_item, null, false, component);
  }

  public static BgSettingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BgSettingItemBinding bind(@NonNull View view, @Nullable Object component) {
    // This delegates to ViewDataBinding's lookup by layout id. The cast succeeds only if
    // bg_setting_item maps to a subclass of this type.
    return (BgSettingItemBinding)bind(component, view, R.layout.bg_setting_item);
  }
}
