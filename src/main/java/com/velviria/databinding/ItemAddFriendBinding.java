/*
 * Binds the item_add_friend layout: a LinearLayout root with a CheckedTextView, a RoundedImageView
 * and a TextView. inflate builds the tree and passes it to bind, which resolves user_action,
 * user_icon and user_name in that order and fails on the first absent one. The returned object
 * exposes the children as public final fields alongside the root from getRoot.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemAddFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckedTextView userAction;

  @NonNull
  public final RoundedImageView userIcon;

  @NonNull
  public final TextView userName;

  /**
   * Private, so the only path to an instance is bind, after each child has been found.
   */
  private ItemAddFriendBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView userAction, @NonNull RoundedImageView userIcon,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.userAction = userAction;
    this.userIcon = userIcon;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; when attachToParent is true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.item_add_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddFriendBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds that child's ID for the error message.
    int id;
    missingId: {
      id = R.id.user_action;
      CheckedTextView userAction = ViewBindings.findChildViewById(rootView, id);
      if (userAction == null) {
        break missingId;
      }

      // The assignment casts whatever view carries user_icon to RoundedImageView, so a view of
      // another class there throws ClassCastException.
      id = R.id.user_icon;
      RoundedImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemAddFriendBinding((LinearLayout) rootView, userAction, userIcon, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
