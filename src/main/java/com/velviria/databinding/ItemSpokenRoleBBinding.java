/*
 * Binds the item_spoken_role_b layout, rooted in a RelativeLayout, to typed fields for the views
 * with ids role_ch, role_content, role_en, role_icon and role_play. Both inflate overloads inflate
 * the layout and pass the root to bind, which can also be called on a root inflated elsewhere.
 * bind needs all five views: it returns a fully filled instance or throws a NullPointerException
 * naming the first missing id.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemSpokenRoleBBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView roleCh;

  @NonNull
  public final LinearLayout roleContent;

  @NonNull
  public final TextView roleEn;

  @NonNull
  public final RoundedImageView roleIcon;

  @NonNull
  public final ImageView rolePlay;

  private ItemSpokenRoleBBinding(@NonNull RelativeLayout rootView, @NonNull TextView roleCh,
      @NonNull LinearLayout roleContent, @NonNull TextView roleEn,
      @NonNull RoundedImageView roleIcon, @NonNull ImageView rolePlay) {
    this.rootView = rootView;
    this.roleCh = roleCh;
    this.roleContent = roleContent;
    this.roleEn = roleEn;
    this.roleIcon = roleIcon;
    this.rolePlay = rolePlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpokenRoleBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpokenRoleBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root its parent's layout parameters; when
    // attachToParent is true the root is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_spoken_role_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpokenRoleBBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the one that was not found.
    int id;
    // Each id is assigned before its lookup, so a break leaves the failing id in place; views are
    // checked in the order role_ch, role_content, role_en, role_icon, role_play.
    missingId: {
      id = R.id.role_ch;
      TextView roleCh = ViewBindings.findChildViewById(rootView, id);
      if (roleCh == null) {
        break missingId;
      }

      id = R.id.role_content;
      LinearLayout roleContent = ViewBindings.findChildViewById(rootView, id);
      if (roleContent == null) {
        break missingId;
      }

      id = R.id.role_en;
      TextView roleEn = ViewBindings.findChildViewById(rootView, id);
      if (roleEn == null) {
        break missingId;
      }

      id = R.id.role_icon;
      RoundedImageView roleIcon = ViewBindings.findChildViewById(rootView, id);
      if (roleIcon == null) {
        break missingId;
      }

      id = R.id.role_play;
      ImageView rolePlay = ViewBindings.findChildViewById(rootView, id);
      if (rolePlay == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast; another root type throws
      // ClassCastException.
      return new ItemSpokenRoleBBinding((RelativeLayout) rootView, roleCh, roleContent, roleEn,
          roleIcon, rolePlay);
    }
    // getResourceName turns the missing id into its package, type and entry name so the exception
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
