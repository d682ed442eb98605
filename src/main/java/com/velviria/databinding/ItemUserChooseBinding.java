/*
 * Gives typed access to the item_user_choose layout: a LinearLayout root holding two TextViews.
 * inflate builds the tree and hands the root to bind. bind finds the two children in a fixed order
 * and stores them, or throws a NullPointerException naming the first one missing.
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

public final class ItemUserChooseBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so a different root type throws a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView position;

  @NonNull
  public final TextView userChoose;

  private ItemUserChooseBinding(@NonNull LinearLayout rootView, @NonNull TextView position,
      @NonNull TextView userChoose) {
    this.rootView = rootView;
    this.position = position;
    this.userChoose = userChoose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the returned view; attaching happens below only on request,
    // and throws when parent is null.
    View root = inflater.inflate(R.layout.item_user_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserChooseBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id below.
    int id;
    missingId: {
      // position is checked first, so if both views are missing the message names position.
      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.user_choose;
      TextView userChoose = ViewBindings.findChildViewById(rootView, id);
      if (userChoose == null) {
        break missingId;
      }

      // Reached only when both lookups found a view.
      return new ItemUserChooseBinding((LinearLayout) rootView, position, userChoose);
    }
    // Converts the int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
