/*
 * Binds the item_program_subscribe layout, a LinearLayout root with three required children, to
 * final fields. inflate inflates the layout and calls bind, which looks up icon, ivVipType and
 * tv_title in that order. bind constructs the binding only when all three exist; otherwise it
 * throws a NullPointerException naming the first id not found.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemProgramSubscribeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView icon;

  @NonNull
  public final ImageView ivVipType;

  @NonNull
  public final TextView tvTitle;

  private ItemProgramSubscribeBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView icon,
      @NonNull ImageView ivVipType, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.icon = icon;
    this.ivVipType = ivVipType;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgramSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgramSubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; attaching happens through addView only when requested, and that
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_program_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgramSubscribeBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id set to the view that was not found.
    int id;
    missingId: {
      id = R.id.icon;
      RoundedImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ivVipType;
      ImageView ivVipType = ViewBindings.findChildViewById(rootView, id);
      if (ivVipType == null) {
        break missingId;
      }

      // Example: if icon and ivVipType are found but tv_title is not, id holds R.id.tv_title when
      // the block breaks, so the message names tv_title.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up, so rootView must be a LinearLayout or this throws
      // ClassCastException.
      return new ItemProgramSubscribeBinding((LinearLayout) rootView, icon, ivVipType, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
