/*
 * Abstract binding for a layout made of a RecyclerView, a title text and a nullContainer layout
 * holding nullImg. It declares no bindable variables, so callers fill these views directly, and
 * each factory goes through ViewDataBinding with the item_before_live_container layout. The
 * overloads without a component pass DataBindingUtil's default one, while the deprecated overloads
 * take an explicit component.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velviria.R;

public abstract class ItemBeforeLiveContainerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView beforeLiveRv;

  @NonNull
  public final TextView beforeLiveTitle;

  @NonNull
  public final ConstraintLayout nullContainer;

  @NonNull
  public final ImageView nullImg;

  /**
   * Subclasses pass in the views already found in the layout; the count argument says how many
   * observable fields the binding tracks.
   */
  protected ItemBeforeLiveContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView beforeLiveRv, TextView beforeLiveTitle,
      ConstraintLayout nullContainer, ImageView nullImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.beforeLiveRv = beforeLiveRv;
    this.beforeLiveTitle = beforeLiveTitle;
    this.nullContainer = nullContainer;
    this.nullImg = nullImg;
  }

  @NonNull
  public static ItemBeforeLiveContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBeforeLiveContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed straight through, so with true the inflated root is added to root as
    // part of inflation.
    return ViewDataBinding.<ItemBeforeLiveContainerBinding>inflateInternal(inflater, R.layout.item_before_live_container, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBeforeLiveContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBeforeLiveContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no layout params from a parent until a caller adds it to one.
    return ViewDataBinding.<ItemBeforeLiveContainerBinding>inflateInternal(inflater, R.layout.item_before_live_container, null, false, component);
  }

  public static ItemBeforeLiveContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBeforeLiveContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The general binding returned for this view and layout id is cast to this type.
    return (ItemBeforeLiveContainerBinding)bind(component, view, R.layout.item_before_live_container);
  }
}
