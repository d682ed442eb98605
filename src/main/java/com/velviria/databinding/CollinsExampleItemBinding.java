/*
 * Holds typed references to the three views of the collins_example_item layout (two
 * ExtractWordEditText fields and a plain View) and provides static factories to obtain them. The
 * inflate overloads hand the layout id to ViewDataBinding.inflateInternal, and the bind overloads
 * hand it to the base bind. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quaviza.widget.ExtractWordEditText;
import com.velviria.R;

public abstract class CollinsExampleItemBinding extends ViewDataBinding {
  @NonNull
  public final ExtractWordEditText cn;

  @NonNull
  public final ExtractWordEditText en;

  @NonNull
  public final View index;

  /**
   * Called by a subclass after it has located the views; stores each one unchanged.
   */
  protected CollinsExampleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExtractWordEditText cn, ExtractWordEditText en, View index) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cn = cn;
    this.en = en;
    this.index = index;
  }

  /**
   * Passing root lets the inflated view take layout parameters from it even when attachToRoot is
   * false.
   */
  @NonNull
  public static CollinsExampleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CollinsExampleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CollinsExampleItemBinding>inflateInternal(inflater, R.layout.collins_example_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, leaving the caller to place the returned root.
   */
  @NonNull
  public static CollinsExampleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CollinsExampleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CollinsExampleItemBinding>inflateInternal(inflater, R.layout.collins_example_item, null, false, component);
  }

  /**
   * Use on a view already inflated from collins_example_item; the layout id passed down selects
   * this binding type before the cast.
   */
  public static CollinsExampleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CollinsExampleItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (CollinsExampleItemBinding)bind(component, view, R.layout.collins_example_item);
  }
}
