/*
 * Binds the small item_home_mingzhu_vip_course layout, a ConstraintLayout with a badge, a
 * thumbnail and a name TextView. inflate produces the tree, and bind checks the three ids in
 * order. bind throws on the first one missing; otherwise it returns a binding holding all three.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemHomeMingzhuVipCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final RoundedImageView ivThumb;

  @NonNull
  public final TextView tvName;

  private ItemHomeMingzhuVipCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBadge, @NonNull RoundedImageView ivThumb, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivBadge = ivBadge;
    this.ivThumb = ivThumb;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMingzhuVipCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is built with default layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMingzhuVipCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so the inflater only reads layout params from parent. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_home_mingzhu_vip_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMingzhuVipCourseBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // ivBadge is checked first, then ivThumb, then tvName. With ivThumb missing, tvName is never
      // looked up and the error names ivThumb.
      id = R.id.ivBadge;
      ImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      RoundedImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ItemHomeMingzhuVipCourseBinding((ConstraintLayout) rootView, ivBadge, ivThumb,
          tvName);
    }
    // Converts the failing id to its package:type/name string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
