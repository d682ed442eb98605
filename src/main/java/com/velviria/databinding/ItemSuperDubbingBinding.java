/*
 * Abstract data-binding base for the item_super_dubbing layout that exposes six of its views as
 * public final fields. A generated subclass finds the views and passes them to the protected
 * constructor. Each inflate and bind overload without a component argument forwards to its
 * deprecated twin with DataBindingUtil.getDefaultComponent(). Those twins delegate to
 * ViewDataBinding, which inflates or binds by layout id and creates the concrete binding.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ItemSuperDubbingBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView icon;

  @NonNull
  public final ImageView isVip;

  @NonNull
  public final TextView playNum;

  @NonNull
  public final RoundedImageView thumb;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView userName;

  /**
   * Called by the implementation with views it has already mapped. _localFieldCount is the number
   * of observable fields it tracks, which is 0 for this layout.
   */
  protected ItemSuperDubbingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView icon, ImageView isVip, TextView playNum, RoundedImageView thumb,
      TextView title, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.isVip = isVip;
    this.playNum = playNum;
    this.thumb = thumb;
    this.title = title;
    this.userName = userName;
  }

  @NonNull
  public static ItemSuperDubbingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSuperDubbingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching only when attachToRoot is true,
    // and returns the binding created for the inflated view.
    return ViewDataBinding.<ItemSuperDubbingBinding>inflateInternal(inflater, R.layout.item_super_dubbing, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSuperDubbingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSuperDubbingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false, so the returned binding's root has no parent and no parent-derived
    // layout params.
    return ViewDataBinding.<ItemSuperDubbingBinding>inflateInternal(inflater, R.layout.item_super_dubbing, null, false, component);
  }

  @NonNull
  public static ItemSuperDubbingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSuperDubbingBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the inherited static ViewDataBinding.bind with the layout id, which selects the
    // binding class for this layout; the cast relies on that class extending this one.
    return (ItemSuperDubbingBinding)bind(component, view, R.layout.item_super_dubbing);
  }
}
