/*
 * Gives typed access to the item_home_mingzhu_by_filter layout: a ConstraintLayout with a badge
 * image, a thumbnail and five TextViews. inflate creates the views from the layout resource and
 * hands the root to bind. bind resolves the seven ids in order, and the first failed lookup ends
 * the search with a NullPointerException naming that id. A returned binding therefore has every
 * field set, and getRoot gives back the root it was built from.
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

public final class ItemHomeMingzhuByFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final RoundedImageView ivThumb;

  @NonNull
  public final TextView tvChapterCount;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubCount;

  /**
   * Reached only from bind once all seven views are resolved, so no field is ever null.
   */
  private ItemHomeMingzhuByFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBadge, @NonNull RoundedImageView ivThumb,
      @NonNull TextView tvChapterCount, @NonNull TextView tvIntro, @NonNull TextView tvName,
      @NonNull TextView tvStatus, @NonNull TextView tvSubCount) {
    this.rootView = rootView;
    this.ivBadge = ivBadge;
    this.ivThumb = ivThumb;
    this.tvChapterCount = tvChapterCount;
    this.tvIntro = tvIntro;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvSubCount = tvSubCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMingzhuByFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent. The root is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMingzhuByFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here. If attachToParent is true, addView adds it to
    // parent, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.item_home_mingzhu_by_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMingzhuByFilterBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Order is ivBadge, ivThumb, tvChapterCount, tvIntro, tvName, tvStatus, tvSubCount. If both
      // tvIntro and tvSubCount are missing, the break happens at tvIntro, so only tvIntro appears
      // in the message.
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

      id = R.id.tvChapterCount;
      TextView tvChapterCount = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterCount == null) {
        break missingId;
      }

      id = R.id.tvIntro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvSubCount;
      TextView tvSubCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSubCount == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException before any
      // binding is made.
      return new ItemHomeMingzhuByFilterBinding((ConstraintLayout) rootView, ivBadge, ivThumb,
          tvChapterCount, tvIntro, tvName, tvStatus, tvSubCount);
    }
    // id still holds the value set just before the failed lookup, and getResourceName converts it
    // to its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
