/*
 * Typed holder for the six views of the message_sys_item layout, which uses a RoundedImageView
 * from the makeramen library for img. Factories either inflate the layout or bind a view that is
 * already inflated, and both paths end in the library call with R.layout.message_sys_item. That
 * call lets the layout's concrete subclass fill the fields through the protected constructor.
 * Variants without a component pass DataBindingUtil.getDefaultComponent().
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

public abstract class MessageSysItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout go;

  @NonNull
  public final RoundedImageView img;

  @NonNull
  public final TextView intro;

  /**
   * A plain ImageView, so read state would be shown through its visibility or drawable rather than
   * by text.
   */
  @NonNull
  public final ImageView isReaded;

  /**
   * Typed as a bare View, so only base View properties are reachable without a cast.
   */
  @NonNull
  public final View span;

  @NonNull
  public final TextView title;

  /**
   * Parameter order is go, img, intro, isReaded, span, title. intro and title are both TextViews,
   * so swapping them compiles and silently exchanges their text targets.
   */
  protected MessageSysItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout go, RoundedImageView img, TextView intro, ImageView isReaded, View span,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.go = go;
    this.img = img;
    this.intro = intro;
    this.isReaded = isReaded;
    this.span = span;
    this.title = title;
  }

  @NonNull
  public static MessageSysItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MessageSysItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // For list rows, pass the RecyclerView as root with attachToRoot false so the row gets proper
    // layout parameters but is added later by the list.
    return ViewDataBinding.<MessageSysItemBinding>inflateInternal(inflater, R.layout.message_sys_item, root, attachToRoot, component);
  }

  @NonNull
  public static MessageSysItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MessageSysItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so any width or height set on the item root in XML is not turned into
    // layout parameters at this point.
    return ViewDataBinding.<MessageSysItemBinding>inflateInternal(inflater, R.layout.message_sys_item, null, false, component);
  }

  @NonNull
  public static MessageSysItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MessageSysItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Lets a recycled or existing message_sys_item view be wrapped again without another
    // inflation.
    return (MessageSysItemBinding)bind(component, view, R.layout.message_sys_item);
  }
}
