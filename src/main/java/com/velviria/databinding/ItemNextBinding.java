/*
 * Declares the abstract data-binding type for item_next, exposing one TextView, goNext. The
 * inflate and bind overloads never construct an instance; they pass R.layout.item_next to
 * ViewDataBinding.inflateInternal or to the inherited bind. The data-binding runtime provides the
 * concrete subclass. The non-deprecated overloads only add DataBindingUtil's default component.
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

public abstract class ItemNextBinding extends ViewDataBinding {
  @NonNull
  public final TextView goNext;

  /**
   * Protected, so only a subclass calls it; the component and local field count are passed through
   * unchanged to ViewDataBinding.
   */
  protected ItemNextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView goNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goNext = goNext;
  }

  @NonNull
  public static ItemNextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemNextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are handed to inflateInternal as given, so attaching happens during
    // inflation.
    return ViewDataBinding.<ItemNextBinding>inflateInternal(inflater, R.layout.item_next, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemNextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach; the root carries no parent layout params.
    return ViewDataBinding.<ItemNextBinding>inflateInternal(inflater, R.layout.item_next, null, false, component);
  }

  public static ItemNextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ItemNextBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the runtime which layout view belongs to; the general ViewDataBinding
    // result is cast to this type.
    return (ItemNextBinding)bind(component, view, R.layout.item_next);
  }
}
