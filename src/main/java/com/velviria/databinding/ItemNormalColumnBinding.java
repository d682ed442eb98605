/*
 * Binds the item_normal_column layout to typed references: a ConstraintLayout root holding a
 * rounded background image, two plain image views, two text views and a DrawableBackgroundText
 * tag. Callers either inflate the layout through one of the two inflate methods or pass an already
 * inflated view to bind, and every path ends in bind. bind finds all six children up front and
 * fails at once if any is absent, so every public field is non-null once an instance exists.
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

import com.quaviza.widget.DrawableBackgroundText;
import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Instances come only from bind through the private constructor, so the final fields are fixed for
 * the life of the binding.
 */
public final class ItemNormalColumnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivBg;

  @NonNull
  public final ImageView ivFire;

  @NonNull
  public final ImageView newIcon;

  @NonNull
  public final TextView tvColumnSubTitle;

  @NonNull
  public final TextView tvColumnTitle;

  @NonNull
  public final DrawableBackgroundText tvTag;

  private ItemNormalColumnBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedImageView ivBg,
      @NonNull ImageView ivFire, @NonNull ImageView newIcon, @NonNull TextView tvColumnSubTitle,
      @NonNull TextView tvColumnTitle, @NonNull DrawableBackgroundText tvTag) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivFire = ivFire;
    this.newIcon = newIcon;
    this.tvColumnSubTitle = tvColumnSubTitle;
    this.tvColumnTitle = tvColumnTitle;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNormalColumnBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNormalColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that fit parent
    // while leaving the view detached; attaching is then done by hand. If attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_normal_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNormalColumnBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, with id
    // still holding the id that was not found.
    missingId: {
      id = R.id.ivBg;
      RoundedImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivFire;
      ImageView ivFire = ViewBindings.findChildViewById(rootView, id);
      if (ivFire == null) {
        break missingId;
      }

      id = R.id.new_icon;
      ImageView newIcon = ViewBindings.findChildViewById(rootView, id);
      if (newIcon == null) {
        break missingId;
      }

      id = R.id.tvColumnSubTitle;
      TextView tvColumnSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvColumnSubTitle == null) {
        break missingId;
      }

      id = R.id.tvColumnTitle;
      TextView tvColumnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvColumnTitle == null) {
        break missingId;
      }

      id = R.id.tvTag;
      DrawableBackgroundText tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ItemNormalColumnBinding((ConstraintLayout) rootView, ivBg, ivFire, newIcon,
          tvColumnSubTitle, tvColumnTitle, tvTag);
    }
    // Reached only after a break, and lookups run in field order. For example, with ivBg present
    // and ivFire absent, id is R.id.ivFire and the message ends with that id's full resource name,
    // ending in id/ivFire.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
