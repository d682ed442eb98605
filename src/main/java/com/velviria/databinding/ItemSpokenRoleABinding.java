/*
 * Binds the item_spoken_role_a layout, rooted in a RelativeLayout, to typed fields for two text
 * views, a LinearLayout container, a RoundedImageView from the roundedimageview library and an
 * ImageView. Callers get an instance through either inflate overload, which inflate the layout and
 * call bind, or by calling bind on an existing root. bind checks the five views in a fixed order
 * and returns an instance only when all are present, so no public field of a returned instance is
 * null.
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

public final class ItemSpokenRoleABinding implements ViewBinding {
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

  private ItemSpokenRoleABinding(@NonNull RelativeLayout rootView, @NonNull TextView roleCh,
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
  public static ItemSpokenRoleABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpokenRoleABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent provide layout parameters without adding the
    // root; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_spoken_role_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpokenRoleABinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the one that was not found.
    int id;
    // Lookups stop at the first missing view with id still set to it; if role_en and role_play
    // were both missing, only role_en would be reported, because it is checked first.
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

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException.
      return new ItemSpokenRoleABinding((RelativeLayout) rootView, roleCh, roleContent, roleEn,
          roleIcon, rolePlay);
    }
    // Reaching this line means a required view was missing; the exception message carries the full
    // resource name of that id rather than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
