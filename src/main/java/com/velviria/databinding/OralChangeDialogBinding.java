/*
 * Declares the typed view fields of the oral_change_dialog layout and the static factories that
 * return a binding for it. Each overload without a component argument delegates to its deprecated
 * twin, passing DataBindingUtil's default component. inflate reaches inflateInternal with this
 * layout's id, and bind wraps an already inflated view. A subclass supplies the views through the
 * protected constructor, which assigns each final field once.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.R;

/**
 * Base binding for oral_change_dialog; OralChangeDialogBindingImpl maps its views.
 */
public abstract class OralChangeDialogBinding extends ViewDataBinding {
  /**
   * This and the six fields below are set once by the constructor, in its parameter order.
   */
  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView simple;

  @NonNull
  public final TextView des1;

  @NonNull
  public final TextView common;

  @NonNull
  public final TextView des2;

  @NonNull
  public final TextView hard;

  @NonNull
  public final TextView des3;

  /**
   * _localFieldCount goes straight to the base class; OralChangeDialogBindingImpl passes 0.
   */
  protected OralChangeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView close, TextView simple, TextView des1, TextView common, TextView des2, TextView hard, TextView des3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.simple = simple;
    this.des1 = des1;
    this.common = common;
    this.des2 = des2;
    this.hard = hard;
    this.des3 = des3;
  }

  @NonNull
  public static OralChangeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OralChangeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout under root and attaches it only when attachToRoot is true.
    return ViewDataBinding.<OralChangeDialogBinding>inflateInternal(inflater, R.layout.oral_change_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static OralChangeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component to the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OralChangeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses no parent and never attaches, so the caller must add getRoot() to a parent itself.
    return ViewDataBinding.<OralChangeDialogBinding>inflateInternal(inflater, R.layout.oral_change_dialog, null, false, component);
  }

  public static OralChangeDialogBinding bind(@NonNull View view) {
    // Uses the default component for an existing view of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OralChangeDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general binding type, narrowed here by the cast.
    return (OralChangeDialogBinding) bind(component, view, R.layout.oral_change_dialog);
  }
}
