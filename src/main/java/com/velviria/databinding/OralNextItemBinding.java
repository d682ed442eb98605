/*
 * Gives typed access to the single text view of the oral_next_item layout. An instance is created
 * either by inflating R.layout.oral_next_item or by binding a view already inflated from it.
 * Overloads without a component argument forward DataBindingUtil.getDefaultComponent() to the
 * deprecated variants, which do the work through ViewDataBinding.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.R;

public abstract class OralNextItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView oralNext;

  protected OralNextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView oralNext) {
    // The superclass is set up first, with _localFieldCount as its count of observed fields,
    // before the view reference is kept.
    super(_bindingComponent, _root, _localFieldCount);
    this.oralNext = oralNext;
  }

  @NonNull
  public static OralNextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated view is added to root; otherwise it
    // is returned unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static OralNextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding for the inflated root, typed by the explicit type
    // argument.
    return ViewDataBinding.<OralNextItemBinding>inflateInternal(inflater, R.layout.oral_next_item, root, attachToRoot, component);
  }

  @NonNull
  public static OralNextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static OralNextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the hierarchy unattached and without parent
    // layout parameters.
    return ViewDataBinding.<OralNextItemBinding>inflateInternal(inflater, R.layout.oral_next_item, null, false, component);
  }

  public static OralNextItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static OralNextItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is cast here; the view must be the root of an oral_next_item hierarchy
    // for the cast to match this class.
    return (OralNextItemBinding)bind(component, view, R.layout.oral_next_item);
  }
}
