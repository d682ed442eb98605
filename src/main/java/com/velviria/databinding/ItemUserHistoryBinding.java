/*
 * Gives typed access to the item_user_history layout: a LinearLayout root holding two TextViews.
 * The inflate overloads build the tree and pass its root to bind. bind finds both children, in a
 * fixed order, and stores them in a new instance, or throws a NullPointerException naming the
 * first one missing.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ItemUserHistoryBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so a layout with a different root type throws a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView userHistoryTime;

  @NonNull
  public final TextView userHistoryTitle;

  private ItemUserHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView userHistoryTime,
      @NonNull TextView userHistoryTitle) {
    this.rootView = rootView;
    this.userHistoryTime = userHistoryTime;
    this.userHistoryTitle = userHistoryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root, with parent used only for layout parameters;
    // attaching below throws if parent is null.
    View root = inflater.inflate(R.layout.item_user_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id below.
    int id;
    missingId: {
      // user_history_time is checked first, so if both views are absent the message names it.
      id = R.id.user_history_time;
      TextView userHistoryTime = ViewBindings.findChildViewById(rootView, id);
      if (userHistoryTime == null) {
        break missingId;
      }

      id = R.id.user_history_title;
      TextView userHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (userHistoryTitle == null) {
        break missingId;
      }

      // Reached only when both lookups succeed.
      return new ItemUserHistoryBinding((LinearLayout) rootView, userHistoryTime, userHistoryTitle);
    }
    // Turns the missing int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
