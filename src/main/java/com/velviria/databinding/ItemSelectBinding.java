/*
 * Abstract data-binding base for item_select that exposes four views as final fields: a container,
 * two text views and a right-mark image. The inflate overloads send R.layout.item_select to
 * ViewDataBinding.inflateInternal. The bind overloads look up an already inflated view under the
 * same layout id. The overloads without a component argument pass DataBindingUtil's default
 * component.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.R;

/**
 * Base binding for item_select; ItemSelectBindingImpl maps its views.
 */
public abstract class ItemSelectBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView itemIndex;

  @NonNull
  public final TextView itemDesc;

  @NonNull
  public final AppCompatImageView isRight;

  /**
   * The subclass passes the mapped views in this order, so the order of the parameters must match
   * its casts.
   */
  protected ItemSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, TextView itemIndex, TextView itemDesc, AppCompatImageView isRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.itemIndex = itemIndex;
    this.itemDesc = itemDesc;
    this.isRight = isRight;
  }

  @NonNull
  public static ItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null and attachToRoot is false, root only lends layout parameters to the
    // inflated tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSelectBinding>inflateInternal(inflater, R.layout.item_select, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<ItemSelectBinding>inflateInternal(inflater, R.layout.item_select, null, false, component);
  }

  public static ItemSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_select, since the lookup is keyed by that layout id and the
    // result is cast to this type.
    return (ItemSelectBinding) bind(component, view, R.layout.item_select);
  }
}
