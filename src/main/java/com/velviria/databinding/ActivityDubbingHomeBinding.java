/*
 * Defines the abstract data binding for the activity_dubbing_home layout, with one public, final,
 * non-null field for each view a screen needs to reach. Every static factory passes
 * R.layout.activity_dubbing_home to ViewDataBinding.inflateInternal or to ViewDataBinding.bind.
 * The data binding runtime therefore builds the concrete subclass and fills these fields. The
 * overloads that take no component argument pass DataBindingUtil.getDefaultComponent() instead.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velviria.R;
import com.youth.banner.Banner;

public abstract class ActivityDubbingHomeBinding extends ViewDataBinding {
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

  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  /**
   * Runs once per binding. super receives the root view and the count of observed local fields,
   * and each view argument is stored unchanged in its final field, so the references never change
   * afterwards.
   */
  protected ActivityDubbingHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView albumRv, Banner banner, TextView hotMore, RecyclerView hotRv, TextView hotTitle,
      RecyclerView iconRv, SwipeRefreshLayout refreshContainer, ConstraintLayout titleContainer,
      TextView titleContent, AppCompatImageView titleGoback) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumRv = albumRv;
    this.banner = banner;
    this.hotMore = hotMore;
    this.hotRv = hotRv;
    this.hotTitle = hotTitle;
    this.iconRv = iconRv;
    this.refreshContainer = refreshContainer;
    this.titleContainer = titleContainer;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
  }

  @NonNull
  public static ActivityDubbingHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the app-wide default component from DataBindingUtil, which may be null if none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDubbingHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the runtime creates for it. When
    // attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<ActivityDubbingHomeBinding>inflateInternal(inflater, R.layout.activity_dubbing_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDubbingHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDubbingHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the root view gets no layout parameters from a parent and
    // stays detached until the caller adds it.
    return ViewDataBinding.<ActivityDubbingHomeBinding>inflateInternal(inflater, R.layout.activity_dubbing_home, null, false, component);
  }

  public static ActivityDubbingHomeBinding bind(@NonNull View view) {
    // The view must be the root of an already inflated activity_dubbing_home layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDubbingHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a general ViewDataBinding for the given
    // layout id.
    return (ActivityDubbingHomeBinding)bind(component, view, R.layout.activity_dubbing_home);
  }
}
