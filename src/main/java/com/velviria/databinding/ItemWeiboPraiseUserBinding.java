/*
 * Binds item_weibo_praise_user, a FrameLayout holding a count TextView and a RoundedImageView,
 * both required. Construction goes inflate, then bind, then the private constructor. bind looks up
 * num_praise_count and then user_icon, and throws NullPointerException with the resource name of
 * the first one missing.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemWeiboPraiseUserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /** {@code @+id/num_praise_count} */
  @NonNull
  public final TextView numPraiseCount;

  /** {@code @+id/user_icon} */
  @NonNull
  public final RoundedImageView userIcon;

  private ItemWeiboPraiseUserBinding(@NonNull FrameLayout rootView,
      @NonNull TextView numPraiseCount, @NonNull RoundedImageView userIcon) {
    this.rootView = rootView;
    this.numPraiseCount = numPraiseCount;
    this.userIcon = userIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeiboPraiseUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeiboPraiseUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; it is attached only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_weibo_praise_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeiboPraiseUserBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.num_praise_count;
      // Order matters for the report: if both children are absent, the message names
      // num_praise_count, and user_icon is never searched.
      TextView numPraiseCount = ViewBindings.findChildViewById(rootView, id);
      if (numPraiseCount == null) {
        break missingId;
      }

      id = R.id.user_icon;
      RoundedImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      // The root is cast to FrameLayout unchecked, so a layout with another root type throws
      // ClassCastException here, after both children were found.
      return new ItemWeiboPraiseUserBinding((FrameLayout) rootView, numPraiseCount, userIcon);
    }
    // The id still holds the failed lookup, for example user_icon when only the icon is missing,
    // and that id becomes the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
