/*
 * Declares the two TextView handles of the oral_count_down_dialog layout and the static ways to
 * get a binding for it. Each inflate overload inflates that layout through
 * ViewDataBinding.inflateInternal, while bind wraps a view that already exists. The overloads
 * without a component pass DataBindingUtil's default component on to the deprecated ones, so both
 * paths end in the same calls.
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

/**
 * Base binding for oral_count_down_dialog; OralCountDownDialogBindingImpl maps its views.
 */
public abstract class OralCountDownDialogBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the mapped view tree and never replaced.
   */
  @NonNull
  public final TextView countDown;

  @NonNull
  public final TextView des;

  /**
   * Subclasses pass the views they found by id, in the order countDown then des.
   */
  protected OralCountDownDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView countDown, TextView des) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countDown = countDown;
    this.des = des;
  }

  @NonNull
  public static OralCountDownDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OralCountDownDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OralCountDownDialogBinding>inflateInternal(inflater, R.layout.oral_count_down_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static OralCountDownDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, the same as the four-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OralCountDownDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<OralCountDownDialogBinding>inflateInternal(inflater, R.layout.oral_count_down_dialog, null, false, component);
  }

  public static OralCountDownDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OralCountDownDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view has to be the root of an oral_count_down_dialog
    // tree.
    return (OralCountDownDialogBinding) bind(component, view, R.layout.oral_count_down_dialog);
  }
}
