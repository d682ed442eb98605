/*
 * Gives typed access to the item_us_tv_english layout: a ConstraintLayout root holding a
 * LinearLayout, a RoundedImageView and three TextViews. The inflate overloads build the tree and
 * hand the root to bind. bind looks up the five children in a fixed order and stores them in a new
 * instance, or throws a NullPointerException naming the first one missing.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemUsTvEnglishBinding implements ViewBinding {
  /**
   * bind casts the given view to ConstraintLayout, so a layout with any other root type throws a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bg;

  @NonNull
  public final RoundedImageView ivThumb;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDifficulty;

  @NonNull
  public final TextView tvTitle;

  private ItemUsTvEnglishBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bg,
      @NonNull RoundedImageView ivThumb, @NonNull TextView tvDesc, @NonNull TextView tvDifficulty,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bg = bg;
    this.ivThumb = ivThumb;
    this.tvDesc = tvDesc;
    this.tvDifficulty = tvDifficulty;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUsTvEnglishBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is attached nowhere and gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUsTvEnglishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that it returns the layout root; when attachToParent is true the
    // root is added by hand below, and a null parent then throws.
    View root = inflater.inflate(R.layout.item_us_tv_english, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUsTvEnglishBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id below.
    int id;
    missingId: {
      // id is set before every lookup so that, after a break, it names the view not found. For
      // example, with both tvDesc and tvTitle missing, the message reports tvDesc.
      id = R.id.bg;
      LinearLayout bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      RoundedImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDifficulty;
      TextView tvDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (tvDifficulty == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five views were found.
      return new ItemUsTvEnglishBinding((ConstraintLayout) rootView, bg, ivThumb, tvDesc,
          tvDifficulty, tvTitle);
    }
    // The resource name of the missing id becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
