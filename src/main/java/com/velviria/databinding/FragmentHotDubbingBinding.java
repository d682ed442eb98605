/*
 * Defines the data-binding type for fragment_hot_dubbing, exposing a RecyclerRefreshLayout and a
 * RecyclerView as final fields. Instances come only from the static inflate and bind methods.
 * Those methods delegate to ViewDataBinding with this layout id, and ViewDataBinding builds the
 * concrete subclass that calls the protected constructor. The overloads without a component pass
 * DataBindingUtil's default; the explicit-component forms are deprecated.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velviria.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public abstract class FragmentHotDubbingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerRefreshLayout refreshContainer;

  @NonNull
  public final RecyclerView rv;

  /**
   * Invoked by the concrete binding for this layout. The first three arguments configure
   * ViewDataBinding, with _localFieldCount setting how many observed variables it tracks.
   */
  protected FragmentHotDubbingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerRefreshLayout refreshContainer, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshContainer = refreshContainer;
    this.rv = rv;
  }

  @NonNull
  public static FragmentHotDubbingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHotDubbingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot reaches the inflater unchanged. The result is still the binding for the layout,
    // whichever way attaching is set.
    return ViewDataBinding.<FragmentHotDubbingBinding>inflateInternal(inflater, R.layout.fragment_hot_dubbing, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHotDubbingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the binding's root must be placed into a hierarchy by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHotDubbingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHotDubbingBinding>inflateInternal(inflater, R.layout.fragment_hot_dubbing, null, false, component);
  }

  public static FragmentHotDubbingBinding bind(@NonNull View view) {
    // For a tree inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHotDubbingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which concrete binding to create for the view, and the
    // cast narrows it to this type.
    return (FragmentHotDubbingBinding) ViewDataBinding.bind(component, view, R.layout.fragment_hot_dubbing);
  }
}
