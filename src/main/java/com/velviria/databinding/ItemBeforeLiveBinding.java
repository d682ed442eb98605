/*
 * Declares the typed handle for the before-live item layout: six view fields and two bindable
 * variables, a BeforeLiveCategory item and a click listener. Both setters are abstract, so the
 * concrete subclass decides how a change is recorded and scheduled for rebinding, while the
 * getters return the last stored value. Every factory routes to ViewDataBinding with the
 * item_before_live layout, and the overloads without a component fill in DataBindingUtil's default
 * one.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quaviza.livestream.data.BeforeLiveCategory;
import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ItemBeforeLiveBinding extends ViewDataBinding {
  @NonNull
  public final TextView hit;

  @NonNull
  public final ImageView hitIcon;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final RoundedImageView thumb;

  @NonNull
  public final ImageView timeIcon;

  @NonNull
  public final TextView title;

  /**
   * Holds the listener last given to the concrete setter, which also marks it for the next binding
   * pass; getItemListener returns it unchanged.
   */
  @Bindable
  protected View.OnClickListener mItemListener;

  /**
   * Holds the item last given to setItem; it may be null, and then the concrete binding leaves the
   * views at default values.
   */
  @Bindable
  protected BeforeLiveCategory mItem;

  protected ItemBeforeLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView hit, ImageView hitIcon, TextView startTime, RoundedImageView thumb,
      ImageView timeIcon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hit = hit;
    this.hitIcon = hitIcon;
    this.startTime = startTime;
    this.thumb = thumb;
    this.timeIcon = timeIcon;
    this.title = title;
  }

  public abstract void setItemListener(@Nullable View.OnClickListener itemListener);

  @Nullable
  public View.OnClickListener getItemListener() {
    return mItemListener;
  }

  public abstract void setItem(@Nullable BeforeLiveCategory item);

  @Nullable
  public BeforeLiveCategory getItem() {
    return mItem;
  }

  @NonNull
  public static ItemBeforeLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched on each call, so a component installed later through
    // DataBindingUtil is used by later inflations.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBeforeLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBeforeLiveBinding>inflateInternal(inflater, R.layout.item_before_live, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBeforeLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBeforeLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attach false, the inflated root gets no parent layout params until a
    // caller adds it to a parent.
    return ViewDataBinding.<ItemBeforeLiveBinding>inflateInternal(inflater, R.layout.item_before_live, null, false, component);
  }

  public static ItemBeforeLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBeforeLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind returns a general binding for this view and layout id, which
    // is cast to this type.
    return (ItemBeforeLiveBinding)bind(component, view, R.layout.item_before_live);
  }
}
