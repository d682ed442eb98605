/*
 * Binds the item_sort_pic_exam layout, a LinearLayout root, to a text view and a RoundedImageView.
 * inflate builds the tree and calls bind, which looks up both ids in turn and throws a
 * NullPointerException naming whichever is missing first.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemSortPicExamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView userChoose;

  @NonNull
  public final RoundedImageView wordPic;

  private ItemSortPicExamBinding(@NonNull LinearLayout rootView, @NonNull TextView userChoose,
      @NonNull RoundedImageView wordPic) {
    this.rootView = rootView;
    this.userChoose = userChoose;
    this.wordPic = wordPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSortPicExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSortPicExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means this returns the layout root itself, the view bind expects.
    View root = inflater.inflate(R.layout.item_sort_pic_exam, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent may not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSortPicExamBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.user_choose;
      TextView userChoose = ViewBindings.findChildViewById(rootView, id);
      if (userChoose == null) {
        break missingId;
      }

      id = R.id.word_pic;
      // Checked only after user_choose was found, so if both are missing only user_choose appears
      // in the message.
      RoundedImageView wordPic = ViewBindings.findChildViewById(rootView, id);
      if (wordPic == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemSortPicExamBinding((LinearLayout) rootView, userChoose, wordPic);
    }
    // Turns the failing id into its full resource name, ending in id/word_pic when only word_pic
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
