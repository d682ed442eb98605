/*
 * Binds the set_alarm layout by plain id lookups. inflate creates the view tree, and bind finds
 * five required children under the root before building the binding. bind checks the ids in a
 * fixed order and stops at the first one it does not find, naming it in a NullPointerException.
 * The list is found under the platform id android.R.id.list rather than an app id, and the root
 * must be a LinearLayout.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class SetAlarmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alarmDelete;

  @NonNull
  public final RelativeLayout lewanCommonTitle;

  @NonNull
  public final ListView list;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  /**
   * Private, so instances come only from bind after every view was found.
   */
  private SetAlarmBinding(@NonNull LinearLayout rootView, @NonNull TextView alarmDelete,
      @NonNull RelativeLayout lewanCommonTitle, @NonNull ListView list,
      @NonNull TextView titleContent, @NonNull AppCompatImageView titleGoback) {
    this.rootView = rootView;
    this.alarmDelete = alarmDelete;
    this.lewanCommonTitle = lewanCommonTitle;
    this.list = list;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply; the view is added to it by hand below,
    // and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.set_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetAlarmBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out with its ID.
    int id;
    missingId: {
      id = R.id.alarm_delete;
      TextView alarmDelete = ViewBindings.findChildViewById(rootView, id);
      if (alarmDelete == null) {
        break missingId;
      }

      id = R.id.lewan_common_title;
      RelativeLayout lewanCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (lewanCommonTitle == null) {
        break missingId;
      }

      // This is a platform id, so the list in the layout must use @android:id/list.
      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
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

      // Reached only when all five views were found; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new SetAlarmBinding((LinearLayout) rootView, alarmDelete, lewanCommonTitle, list,
          titleContent, titleGoback);
    }
    // id still holds the last id tried, the missing one; getResourceName gives package:type/entry
    // form, such as com.velviria:id/title_content when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
