/*
 * Exposes the thirteen views of the message_manager_activity layout as public final fields: a
 * title bar, two indicator groups each with a count, a title and a tab bar, and a FrameLayout
 * container. The static factories inflate the layout or bind an existing root. Each one routes
 * through inflateInternal or bind with R.layout.message_manager_activity, so the subclass that the
 * library picks for that layout supplies the views through the protected constructor. Variants
 * without a component fall back to DataBindingUtil.getDefaultComponent(). The sys and user field
 * sets mirror each other, so any code that updates one indicator has a matching field to update
 * for the other.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.R;

public abstract class MessageManagerActivityBinding extends ViewDataBinding {
  /**
   * FrameLayout that the views in this layout leave empty for content placed at run time.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayoutCompat indicator;

  @NonNull
  public final TextView sysCount;

  @NonNull
  public final ConstraintLayout sysIndicator;

  /**
   * Typed only as View, so only base View methods such as visibility and background are available
   * without a cast.
   */
  @NonNull
  public final View sysTabbar;

  @NonNull
  public final TextView sysTitle;

  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  @NonNull
  public final TextView userCount;

  @NonNull
  public final ConstraintLayout userIndicator;

  @NonNull
  public final View userTabbar;

  @NonNull
  public final TextView userTitle;

  /**
   * The order of these parameters is the contract with MessageManagerActivityBindingImpl, which
   * passes array slots in exactly this sequence. Adding or reordering a view means changing both
   * lists together. Otherwise a same-typed TextView or ConstraintLayout lands in the wrong field
   * with no error.
   */
  protected MessageManagerActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, LinearLayoutCompat indicator, TextView sysCount,
      ConstraintLayout sysIndicator, View sysTabbar, TextView sysTitle,
      ConstraintLayout titleContainer, TextView titleContent, AppCompatImageView titleGoback,
      TextView userCount, ConstraintLayout userIndicator, View userTabbar, TextView userTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.indicator = indicator;
    this.sysCount = sysCount;
    this.sysIndicator = sysIndicator;
    this.sysTabbar = sysTabbar;
    this.sysTitle = sysTitle;
    this.titleContainer = titleContainer;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
    this.userCount = userCount;
    this.userIndicator = userIndicator;
    this.userTabbar = userTabbar;
    this.userTitle = userTitle;
  }

  @NonNull
  public static MessageManagerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MessageManagerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates message_manager_activity and returns the binding the library creates for it.
    // Passing true for attachToRoot also adds the tree to root.
    return ViewDataBinding.<MessageManagerActivityBinding>inflateInternal(inflater, R.layout.message_manager_activity, root, attachToRoot, component);
  }

  @NonNull
  public static MessageManagerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MessageManagerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Produces a detached tree. An activity would typically pass binding.getRoot() to
    // setContentView.
    return ViewDataBinding.<MessageManagerActivityBinding>inflateInternal(inflater, R.layout.message_manager_activity, null, false, component);
  }

  @NonNull
  public static MessageManagerActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MessageManagerActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that already holds this layout, for example one set up by other code,
    // without inflating again.
    return (MessageManagerActivityBinding)bind(component, view, R.layout.message_manager_activity);
  }
}
