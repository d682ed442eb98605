/*
 * Gives typed access to the two views of the message_list_group_item layout, a nested RecyclerView
 * and a TextView, and creates instances either by inflating that layout or by binding an existing
 * view. All factory paths end in inflateInternal or bind with R.layout.message_list_group_item,
 * and the concrete subclass hands the located views to the protected constructor. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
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

public abstract class MessageListGroupItemBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvItem;

  @NonNull
  public final TextView time;

  /**
   * Stores the views in the order a subclass passes them: rvItem first, then time. Swapping
   * arguments of the same type would compile but point each field at the wrong view.
   */
  protected MessageListGroupItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvItem, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvItem = rvItem;
    this.time = time;
  }

  @NonNull
  public static MessageListGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MessageListGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated item is added to root immediately.
    // A RecyclerView adapter would normally pass false.
    return ViewDataBinding.<MessageListGroupItemBinding>inflateInternal(inflater, R.layout.message_list_group_item, root, attachToRoot, component);
  }

  @NonNull
  public static MessageListGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MessageListGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent-derived layout parameters are applied to the item
    // root.
    return ViewDataBinding.<MessageListGroupItemBinding>inflateInternal(inflater, R.layout.message_list_group_item, null, false, component);
  }

  @NonNull
  public static MessageListGroupItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MessageListGroupItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view that was inflated earlier from message_list_group_item instead of inflating
    // again.
    return (MessageListGroupItemBinding)bind(component, view, R.layout.message_list_group_item);
  }
}
