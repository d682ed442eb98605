/*
 * Declares the abstract data-binding type for item_new_program_subscribe, exposing five child
 * views as final fields. No overload builds an instance itself: the inflate overloads call
 * ViewDataBinding.inflateInternal with this layout id, and the bind overloads call the inherited
 * bind. The concrete subclass is supplied by the data-binding runtime. The non-deprecated
 * overloads only add DataBindingUtil's default component to the call.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ItemNewProgramSubscribeBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView icon;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final ImageView ivHaveUpdate;

  @NonNull
  public final ImageView ivVipType;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Protected, so it is reached only through a subclass; _bindingComponent and _localFieldCount
   * are passed unchanged to ViewDataBinding.
   */
  protected ItemNewProgramSubscribeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView icon, AppCompatImageView ivDelete,
      ImageView ivHaveUpdate, ImageView ivVipType, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.ivDelete = ivDelete;
    this.ivHaveUpdate = ivHaveUpdate;
    this.ivVipType = ivVipType;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemNewProgramSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged, adding the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemNewProgramSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to inflateInternal, so any attaching happens during
    // inflation itself rather than by a separate addView.
    return ViewDataBinding.<ItemNewProgramSubscribeBinding>inflateInternal(inflater, R.layout.item_new_program_subscribe, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewProgramSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemNewProgramSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and no attach, so the root has no layout params from a parent.
    return ViewDataBinding.<ItemNewProgramSubscribeBinding>inflateInternal(inflater, R.layout.item_new_program_subscribe, null, false, component);
  }

  public static ItemNewProgramSubscribeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ItemNewProgramSubscribeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout id so the runtime binds view as item_new_program_subscribe. The inherited
    // bind is typed as a general ViewDataBinding, hence the cast.
    return (ItemNewProgramSubscribeBinding)bind(component, view, R.layout.item_new_program_subscribe);
  }
}
