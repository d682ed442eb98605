/*
 * Declares the data binding type for child_bottom_item, which exposes a single TextView named
 * commit. Every inflate and bind overload ends in ViewDataBinding, either inflateInternal or bind,
 * keyed on R.layout.child_bottom_item. ViewDataBinding then returns the concrete binding
 * registered for that layout. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ChildBottomItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView commit;

  /**
   * Protected, so instances come from a subclass. _localFieldCount is forwarded to
   * ViewDataBinding, which uses it to size its tracking of observed fields.
   */
  protected ChildBottomItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView commit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commit = commit;
  }

  @NonNull
  public static ChildBottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only picks up the default component; all inflation work happens in the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChildBottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view binding classes in this package, attaching is left to inflateInternal, which
    // receives attachToRoot directly.
    return ViewDataBinding.<ChildBottomItemBinding>inflateInternal(inflater, R.layout.child_bottom_item, root, attachToRoot, component);
  }

  @NonNull
  public static ChildBottomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChildBottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attachment, so the returned root has no
    // container layout params.
    return ViewDataBinding.<ChildBottomItemBinding>inflateInternal(inflater, R.layout.child_bottom_item, null, false, component);
  }

  public static ChildBottomItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChildBottomItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding choosing the binding class by the layout id given here.
    // The view must have been inflated from child_bottom_item.
    return (ChildBottomItemBinding)bind(component, view, R.layout.child_bottom_item);
  }
}
