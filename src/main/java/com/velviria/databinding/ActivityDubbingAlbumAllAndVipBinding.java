/*
 * Declares the data-binding holder for activity_dubbing_album_all_and_vip: six public view fields
 * set once by the constructor, plus static factories. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and both bind overloads go through
 * ViewDataBinding.bind with the same id. The overloads without a component argument fill it in
 * from DataBindingUtil.getDefaultComponent(). The subclass
 * ActivityDubbingAlbumAllAndVipBindingImpl supplies these fields from the views it maps out of the
 * inflated tree.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velviria.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public abstract class ActivityDubbingAlbumAllAndVipBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerRefreshLayout refreshContainer;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  @NonNull
  public final TextView tvFilter;

  /**
   * _localFieldCount is handed to ViewDataBinding and sets how many observable fields the base
   * class tracks. The view arguments are stored exactly as given, without checks.
   */
  protected ActivityDubbingAlbumAllAndVipBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerRefreshLayout refreshContainer, RecyclerView rv,
      ConstraintLayout titleContainer, TextView titleContent, AppCompatImageView titleGoback,
      TextView tvFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshContainer = refreshContainer;
    this.rv = rv;
    this.titleContainer = titleContainer;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
    this.tvFilter = tvFilter;
  }

  @NonNull
  public static ActivityDubbingAlbumAllAndVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the result matches the deprecated overload called
    // with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDubbingAlbumAllAndVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDubbingAlbumAllAndVipBinding>inflateInternal(inflater, R.layout.activity_dubbing_album_all_and_vip, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDubbingAlbumAllAndVipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed and nothing is attached, so the caller must add the root to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDubbingAlbumAllAndVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDubbingAlbumAllAndVipBinding>inflateInternal(inflater, R.layout.activity_dubbing_album_all_and_vip, null, false, component);
  }

  @NonNull
  public static ActivityDubbingAlbumAllAndVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDubbingAlbumAllAndVipBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's id so the base class builds or returns the binding for view. The result
    // is cast to this type, which assumes view is this layout's root.
    return (ActivityDubbingAlbumAllAndVipBinding)bind(component, view, R.layout.activity_dubbing_album_all_and_vip);
  }
}
