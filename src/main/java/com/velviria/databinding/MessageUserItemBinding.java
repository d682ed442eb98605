/*
 * Typed holder for the five views of the message_user_item layout: a LinearLayout go, a
 * RoundedImageView icon, an ImageView isReaded and two TextViews. Every factory ends in
 * inflateInternal or bind with R.layout.message_user_item, so the layout's concrete subclass
 * supplies the views to the protected constructor. Overloads without a component forward
 * DataBindingUtil.getDefaultComponent(). The fields go and isReaded match those in
 * MessageSysItemBinding by name and type, so row code for the two item kinds can handle them the
 * same way.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class MessageUserItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout go;

  /**
   * RoundedImageView from the makeramen library, which is an ImageView subclass, so standard image
   * loading calls apply to it.
   */
  @NonNull
  public final RoundedImageView icon;

  @NonNull
  public final ImageView isReaded;

  @NonNull
  public final TextView msgTitle;

  @NonNull
  public final TextView userName;

  /**
   * The subclass passes views in this order. msgTitle and userName are both TextViews, so
   * exchanging them compiles and silently swaps which text goes where.
   */
  protected MessageUserItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout go, RoundedImageView icon, ImageView isReaded, TextView msgTitle,
      TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.go = go;
    this.icon = icon;
    this.isReaded = isReaded;
    this.msgTitle = msgTitle;
    this.userName = userName;
  }

  @NonNull
  public static MessageUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MessageUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true adds the row to root at once. A RecyclerView manages that itself,
    // so adapters pass false.
    return ViewDataBinding.<MessageUserItemBinding>inflateInternal(inflater, R.layout.message_user_item, root, attachToRoot, component);
  }

  @NonNull
  public static MessageUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MessageUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflation, so the row root gets no layout parameters from a container.
    return ViewDataBinding.<MessageUserItemBinding>inflateInternal(inflater, R.layout.message_user_item, null, false, component);
  }

  @NonNull
  public static MessageUserItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MessageUserItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing message_user_item view. The cast relies on the layout id mapping to this
    // binding type.
    return (MessageUserItemBinding)bind(component, view, R.layout.message_user_item);
  }
}
