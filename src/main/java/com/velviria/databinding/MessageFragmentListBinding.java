/*
 * Holds typed references to the three views of the message_fragment_list layout (a TextView, a
 * RecyclerRefreshLayout and a RecyclerView) and offers static factories that either inflate that
 * layout or attach to a view that already exists. Each factory ends in the library's
 * inflateInternal or bind with R.layout.message_fragment_list. The library then builds the
 * concrete subclass, which finds the views and passes them to the protected constructor. The
 * overloads without a component only add DataBindingUtil.getDefaultComponent() and delegate.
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
import androidx.recyclerview.widget.RecyclerView;

import com.velviria.R;

public abstract class MessageFragmentListBinding extends ViewDataBinding {
  @NonNull
  public final TextView noData;

  @NonNull
  public final com.evbedor.lib.widget.RecyclerRefreshLayout refreshContainer;

  @NonNull
  public final RecyclerView rv;

  /**
   * Takes views that a subclass has already located and passes the root and observed-field count
   * up to ViewDataBinding. The three final fields are set once here and never reassigned.
   */
  protected MessageFragmentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView noData, com.evbedor.lib.widget.RecyclerRefreshLayout refreshContainer,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noData = noData;
    this.refreshContainer = refreshContainer;
    this.rv = rv;
  }

  @NonNull
  public static MessageFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, LayoutInflater still uses root to build layout parameters but
    // leaves the inflated view detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MessageFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MessageFragmentListBinding>inflateInternal(inflater, R.layout.message_fragment_list, root, attachToRoot, component);
  }

  @NonNull
  public static MessageFragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MessageFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned tree has no parent and the caller must add
    // binding.getRoot() to a container itself.
    return ViewDataBinding.<MessageFragmentListBinding>inflateInternal(inflater, R.layout.message_fragment_list, null, false, component);
  }

  @NonNull
  public static MessageFragmentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MessageFragmentListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout id passed here selecting a binding built for
    // message_fragment_list.
    return (MessageFragmentListBinding)bind(component, view, R.layout.message_fragment_list);
  }
}
