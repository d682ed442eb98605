/*
 * Binds the activity_chat layout, whose root is a SoftKeyboardSizeWatchLayout; inflate builds the
 * tree and bind collects a Button, a RelativeLayout, a TextView, an AppCompatImageView and a plain
 * View by id. The root is stored twice, once as rootView for getRoot and once as the public
 * sklayout field, because sklayout is the root itself rather than a child.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.SoftKeyboardSizeWatchLayout;
import com.velviria.R;

public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final SoftKeyboardSizeWatchLayout rootView;

  @NonNull
  public final Button btReport;

  /**
   * Same object as rootView; bind assigns it from the root without an id lookup.
   */
  @NonNull
  public final SoftKeyboardSizeWatchLayout sklayout;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  /**
   * Held as a plain View, so any view type under the topStatusBar id satisfies bind.
   */
  @NonNull
  public final View topStatusBar;

  private ActivityChatBinding(@NonNull SoftKeyboardSizeWatchLayout rootView,
      @NonNull Button btReport, @NonNull SoftKeyboardSizeWatchLayout sklayout,
      @NonNull RelativeLayout title, @NonNull TextView titleContent,
      @NonNull AppCompatImageView titleGoback, @NonNull View topStatusBar) {
    this.rootView = rootView;
    this.btReport = btReport;
    this.sklayout = sklayout;
    this.title = title;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
    this.topStatusBar = topStatusBar;
  }

  @Override
  @NonNull
  public SoftKeyboardSizeWatchLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params, then attached separately only when asked;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Looks up each required child view; breaks out with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.bt_report;
      Button btReport = ViewBindings.findChildViewById(rootView, id);
      if (btReport == null) {
        break missingId;
      }

      // No null check: ViewBindings.findChildViewById searches only beneath the root, so the root
      // is cast directly; a root of another type throws ClassCastException here, before the
      // remaining lookups.
      SoftKeyboardSizeWatchLayout sklayout = (SoftKeyboardSizeWatchLayout) rootView;

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_goback;
      AppCompatImageView titleGoback = ViewBindings.findChildViewById(rootView, id);
      if (titleGoback == null) {
        break missingId;
      }

      id = R.id.topStatusBar;
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same instance as sklayout.
      return new ActivityChatBinding((SoftKeyboardSizeWatchLayout) rootView, btReport, sklayout,
          title, titleContent, titleGoback, topStatusBar);
    }
    // A missing-view failure names one of bt_report, title, title_content, title_goback or
    // topStatusBar, never the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
