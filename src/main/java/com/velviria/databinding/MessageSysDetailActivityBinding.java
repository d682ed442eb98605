/*
 * Exposes the seven views of the message_sys_detail_activity layout: a title bar with back button
 * and caption, title, time and content TextViews, and a LinearLayout named go. The static
 * factories inflate that layout or bind an existing view, and each routes through the library with
 * R.layout.message_sys_detail_activity. The concrete subclass for that layout locates the views
 * and supplies them via the protected constructor. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.R;

public abstract class MessageSysDetailActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  /**
   * LinearLayout typed generally, so a click listener set here covers every child inside it.
   */
  @NonNull
  public final LinearLayout go;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * titleContainer, titleContent and titleGoback share the same names and types as the title-bar
   * fields in the other activity bindings, so code for the title bar can follow the same pattern
   * across these screens.
   */
  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  /**
   * A subclass must pass the views in this exact order. Four of the parameters are TextViews, so a
   * misordered call still compiles and silently swaps which view each field refers to.
   */
  protected MessageSysDetailActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView content, LinearLayout go, TextView time, TextView title,
      ConstraintLayout titleContainer, TextView titleContent, AppCompatImageView titleGoback) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.go = go;
    this.time = time;
    this.title = title;
    this.titleContainer = titleContainer;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
  }

  @NonNull
  public static MessageSysDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MessageSysDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root and root's layout parameters apply. With
    // false, root only supplies those parameters.
    return ViewDataBinding.<MessageSysDetailActivityBinding>inflateInternal(inflater, R.layout.message_sys_detail_activity, root, attachToRoot, component);
  }

  @NonNull
  public static MessageSysDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MessageSysDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false, so the tree is returned unattached and without parent-derived layout
    // parameters.
    return ViewDataBinding.<MessageSysDetailActivityBinding>inflateInternal(inflater, R.layout.message_sys_detail_activity, null, false, component);
  }

  @NonNull
  public static MessageSysDetailActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MessageSysDetailActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only because the layout id passed selects a binding built for
    // message_sys_detail_activity.
    return (MessageSysDetailActivityBinding)bind(component, view, R.layout.message_sys_detail_activity);
  }
}
