/*
 * Holds typed references to the six child views of the item_word_training_category layout, whose
 * root is a ConstraintLayout. Either inflate call builds the view tree and hands its root to bind,
 * or a caller passes an already inflated root straight to bind. bind looks up each child by id in
 * a fixed order and builds the holder only when all six are found, so every public field is
 * non-null once an instance exists.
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

public final class ItemWordTrainingCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final DrawableBackgroundText tvCheck;

  @NonNull
  public final DrawableBackgroundText tvStudying;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWordCount;

  /**
   * Private, so instances only come out of bind, after every view has passed its null check; the
   * fields are final and are never reassigned.
   */
  private ItemWordTrainingCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull DrawableBackgroundText tvCheck,
      @NonNull DrawableBackgroundText tvStudying, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle, @NonNull TextView tvWordCount) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvCheck = tvCheck;
    this.tvStudying = tvStudying;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvWordCount = tvWordCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordTrainingCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so layout
    // attributes on the root element are not applied to the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordTrainingCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. The parent is passed only so the root gets layout
    // parameters that suit it, and the add below runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_word_training_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordTrainingCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvCheck;
      DrawableBackgroundText tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tvStudying;
      DrawableBackgroundText tvStudying = ViewBindings.findChildViewById(rootView, id);
      if (tvStudying == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWordCount;
      TextView tvWordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWordCount == null) {
        break missingId;
      }

      // The cast requires the passed root to be a ConstraintLayout; a root of any other type fails
      // with a ClassCastException, even after all six lookups succeed.
      return new ItemWordTrainingCategoryBinding((ConstraintLayout) rootView, ivIcon, tvCheck,
          tvStudying, tvSubtitle, tvTitle, tvWordCount);
    }
    // Only a break reaches this, with id holding the first lookup that failed. For example, if
    // ivIcon is found but tvCheck is absent, the message ends with a resource name of the form
    // package:id/tvCheck.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
