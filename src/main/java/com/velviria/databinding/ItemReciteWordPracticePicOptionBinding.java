/*
 * View binding for item_recite_word_practice_pic_option, rooted at a
 * DrawableBackgroundConstraintLayout that is also exposed as bg, with a rounded option image and a
 * check icon inside. bind casts the root for bg, then finds ivOption and ivRight in that order. If
 * either is missing, bind throws a NullPointerException with that id's resource name. inflate
 * creates the layout unattached, optionally adds it to the parent, and then binds it.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.DrawableBackgroundConstraintLayout;
import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemReciteWordPracticePicOptionBinding implements ViewBinding {
  @NonNull
  private final DrawableBackgroundConstraintLayout rootView;

  /**
   * Holds the same object as rootView.
   */
  @NonNull
  public final DrawableBackgroundConstraintLayout bg;

  @NonNull
  public final RoundedImageView ivOption;

  @NonNull
  public final AppCompatImageView ivRight;

  private ItemReciteWordPracticePicOptionBinding(
      @NonNull DrawableBackgroundConstraintLayout rootView,
      @NonNull DrawableBackgroundConstraintLayout bg, @NonNull RoundedImageView ivOption,
      @NonNull AppCompatImageView ivRight) {
    this.rootView = rootView;
    this.bg = bg;
    this.ivOption = ivOption;
    this.ivRight = ivRight;
  }

  @Override
  @NonNull
  public DrawableBackgroundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReciteWordPracticePicOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReciteWordPracticePicOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.item_recite_word_practice_pic_option, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReciteWordPracticePicOptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // bg is the root itself, so there is nothing to search for; the cast fails with
      // ClassCastException if the root is some other type.
      DrawableBackgroundConstraintLayout bg = (DrawableBackgroundConstraintLayout) rootView;

      // ivOption is checked before ivRight, so it is the id named when both are absent.
      id = R.id.ivOption;
      RoundedImageView ivOption = ViewBindings.findChildViewById(rootView, id);
      if (ivOption == null) {
        break missingId;
      }

      // id is overwritten so a failure here reports ivRight, not ivOption.
      id = R.id.ivRight;
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      // rootView and bg receive the same object.
      return new ItemReciteWordPracticePicOptionBinding((DrawableBackgroundConstraintLayout) rootView,
          bg, ivOption, ivRight);
    }
    // Runs only on a failed lookup; id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
