/*
 * Gives typed access to the views of the frag_dubbing_home layout through the data binding
 * library: three RecyclerViews, a Banner, two TextViews and a SwipeRefreshLayout. Callers get an
 * instance from the static inflate or bind methods, not the constructor. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated forms. Those forms hand the
 * fixed layout id to ViewDataBinding's inflateInternal or bind.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velviria.R;
import com.youth.banner.Banner;

//
// This is generated file, do not modify it.
//
public abstract class FragDubbingHomeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView albumRv;

  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView hotMore;

  @NonNull
  public final RecyclerView hotRv;

  @NonNull
  public final TextView hotTitle;

  @NonNull
  public final RecyclerView iconRv;

  @NonNull
  public final SwipeRefreshLayout refreshContainer;

  /**
   * Protected, so instances come through ViewDataBinding's inflate and bind paths. The first three
   * arguments go to the superclass, and each view argument is stored once in the final field of
   * the same name.
   */
  protected FragDubbingHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView albumRv, Banner banner, TextView hotMore, RecyclerView hotRv, TextView hotTitle,
      RecyclerView iconRv, SwipeRefreshLayout refreshContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumRv = albumRv;
    this.banner = banner;
    this.hotMore = hotMore;
    this.hotRv = hotRv;
    this.hotTitle = hotTitle;
    this.iconRv = iconRv;
    this.refreshContainer = refreshContainer;
  }

  @NonNull
  public static FragDubbingHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged and supplies the default component, so callers need
    // not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, layoutId, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static FragDubbingHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Fixes the layout to R.layout.frag_dubbing_home; the explicit type argument types the result
    // as this class without a cast.
    return ViewDataBinding.<FragDubbingHomeBinding>inflateInternal(inflater, R.layout.frag_dubbing_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragDubbingHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument form with the default component, which inflates with a null
    // parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, layoutId, null, false, component)
   */
  @Deprecated
  @NonNull
  public static FragDubbingHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragDubbingHomeBinding>inflateInternal(inflater, R.layout.frag_dubbing_home, null, false, component);
  }

  /**
   * The view must be the root of an inflated frag_dubbing_home layout; the default component is
   * supplied as in inflate.
   */
  public static FragDubbingHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragDubbingHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns its base type for the given layout id, so the result is cast to
    // this class.
    return (FragDubbingHomeBinding)bind(component, view, R.layout.frag_dubbing_home);
  }
}
