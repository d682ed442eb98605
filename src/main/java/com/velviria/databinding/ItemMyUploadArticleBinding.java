/*
 * Binds the item_my_upload_article layout, whose root is a ConstraintLayout holding a
 * RoundedImageView and five TextViews. Both inflate overloads end in bind, which finds each child
 * by id before it calls the private constructor. So a returned instance has every field non-null,
 * and a missing view fails with an exception instead of leaving a null field.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemMyUploadArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivThumb;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFire;

  @NonNull
  public final TextView tvNotDone;

  @NonNull
  public final TextView tvPublic;

  @NonNull
  public final TextView tvTitle;

  private ItemMyUploadArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivThumb, @NonNull TextView tvDate, @NonNull TextView tvFire,
      @NonNull TextView tvNotDone, @NonNull TextView tvPublic, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
    this.tvDate = tvDate;
    this.tvFire = tvFire;
    this.tvNotDone = tvNotDone;
    this.tvPublic = tvPublic;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyUploadArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyUploadArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the parent only supplies layout params; attaching is done
    // below, so bind receives the item root rather than the parent. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_my_upload_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyUploadArticleBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the search, so a break out of this labelled block leaves id
    // holding the first id not found. The lookups run in field order, so if both ivThumb and
    // tvTitle are absent, ivThumb is the one reported.
    missingId: {
      id = R.id.ivThumb;
      RoundedImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvFire;
      TextView tvFire = ViewBindings.findChildViewById(rootView, id);
      if (tvFire == null) {
        break missingId;
      }

      id = R.id.tvNotDone;
      TextView tvNotDone = ViewBindings.findChildViewById(rootView, id);
      if (tvNotDone == null) {
        break missingId;
      }

      id = R.id.tvPublic;
      TextView tvPublic = ViewBindings.findChildViewById(rootView, id);
      if (tvPublic == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type fails here with
      // ClassCastException, not with the missing-view message.
      return new ItemMyUploadArticleBinding((ConstraintLayout) rootView, ivThumb, tvDate, tvFire,
          tvNotDone, tvPublic, tvTitle);
    }
    // Reached only by a break; getResourceName turns the numeric id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
