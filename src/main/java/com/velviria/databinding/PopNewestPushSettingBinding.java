/*
 * Binds the push-setting pop-up layout. inflate loads R.layout.pop_newest_push_setting, optionally
 * adds it to a parent, and passes the root to bind. bind finds a DragListView, a LinearLayout, a
 * confirm TextView and a plain View by id, in that order. The binding is built only when all four
 * are present, and the first absent one aborts bind with an exception naming that id.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.DragListView;
import com.velviria.R;

public final class PopNewestPushSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DragListView dragView;

  @NonNull
  public final LinearLayout popLayout;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final View vLine;

  private PopNewestPushSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull DragListView dragView, @NonNull LinearLayout popLayout,
      @NonNull TextView tvConfirm, @NonNull View vLine) {
    this.rootView = rootView;
    this.dragView = dragView;
    this.popLayout = popLayout;
    this.tvConfirm = tvConfirm;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopNewestPushSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopNewestPushSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root and not the parent; attaching
    // is left to addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.pop_newest_push_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopNewestPushSettingBinding bind(@NonNull View rootView) {
    // id tracks the current lookup: if dragView and pop_layout are found but tv_confirm is not, id
    // still holds R.id.tv_confirm when the block is left, and the message below names it.
    int id;
    missingId: {
      id = R.id.dragView;
      DragListView dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.pop_layout;
      LinearLayout popLayout = ViewBindings.findChildViewById(rootView, id);
      if (popLayout == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new PopNewestPushSettingBinding((RelativeLayout) rootView, dragView, popLayout,
          tvConfirm, vLine);
    }
    // Runs only after a break, turning the last tried id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
