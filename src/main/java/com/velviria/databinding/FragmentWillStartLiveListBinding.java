/*
 * Declares the data binding type for fragment_will_start_live_list: the refresh layout, the
 * recycler view and one bindable variable, an OnRefreshing callback. The concrete subclass
 * supplies setOnRefreshing and the binding logic. The static inflate and bind overloads hand off
 * to ViewDataBinding, which creates the binding generated for this layout ID. The overloads
 * without a component pass DataBindingUtil's default component, which may be null when none was
 * set.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quaviza.livestream.utils.BindingAdapterUtils;
import com.velviria.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public abstract class FragmentWillStartLiveListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerRefreshLayout willLiveRefresh;

  @NonNull
  public final RecyclerView willLiveRv;

  /**
   * Protected so the subclass can store the callback in its setter. The getter below reads it back
   * unchanged, including null.
   */
  @Bindable
  protected BindingAdapterUtils.OnRefreshing mOnRefreshing;

  protected FragmentWillStartLiveListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerRefreshLayout willLiveRefresh, RecyclerView willLiveRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.willLiveRefresh = willLiveRefresh;
    this.willLiveRv = willLiveRv;
  }

  /**
   * The shown subclass stores the value, marks it dirty, notifies observers and schedules a
   * rebind, so the listener is applied later rather than at once.
   */
  public abstract void setOnRefreshing(@Nullable BindingAdapterUtils.OnRefreshing onRefreshing);

  @Nullable
  public BindingAdapterUtils.OnRefreshing getOnRefreshing() {
    return mOnRefreshing;
  }

  @NonNull
  public static FragmentWillStartLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWillStartLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, optionally attaches it to root, and returns the binding
    // with the explicit type argument.
    return ViewDataBinding.<FragmentWillStartLiveListBinding>inflateInternal(inflater, R.layout.fragment_will_start_live_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWillStartLiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWillStartLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Never attaches: the parent is null and attachToRoot is false, so the caller places the
    // returned root itself.
    return ViewDataBinding.<FragmentWillStartLiveListBinding>inflateInternal(inflater, R.layout.fragment_will_start_live_list, null, false, component);
  }

  public static FragmentWillStartLiveListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWillStartLiveListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on view being the root of this layout, since the lookup is keyed by its
    // layout ID.
    return (FragmentWillStartLiveListBinding)bind(component, view, R.layout.fragment_will_start_live_list);
  }
}
