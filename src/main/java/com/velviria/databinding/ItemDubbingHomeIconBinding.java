/*
 * Declares the abstract data-binding holder for the item_dubbing_home_icon layout, exposing its
 * AppCompatImageView image and its TextView title. A subclass fills both fields through the
 * protected constructor. Inflation goes through ViewDataBinding.inflateInternal, and binding an
 * existing view goes through the inherited bind. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent().
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.R;

public abstract class ItemDubbingHomeIconBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView title;

  protected ItemDubbingHomeIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView image, TextView title) {
    // ViewDataBinding must be given the component, root and local field count before the two view
    // fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.title = title;
  }

  @NonNull
  public static ItemDubbingHomeIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDubbingHomeIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<ItemDubbingHomeIconBinding>inflateInternal(inflater, R.layout.item_dubbing_home_icon, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDubbingHomeIconBinding inflate(@NonNull LayoutInflater inflater) {
    // This goes through the component overload, which inflates with a null parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDubbingHomeIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDubbingHomeIconBinding>inflateInternal(inflater, R.layout.item_dubbing_home_icon, null, false, component);
  }

  public static ItemDubbingHomeIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDubbingHomeIconBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind selects the binding by layout ID, and its result is cast to this type.
    return (ItemDubbingHomeIconBinding)bind(component, view, R.layout.item_dubbing_home_icon);
  }
}
