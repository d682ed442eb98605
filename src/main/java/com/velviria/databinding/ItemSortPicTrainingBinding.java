/*
 * Gives typed access to the item_sort_pic_training layout: its LinearLayout root plus the
 * user_choose TextView and word_pic RoundedImageView. Both inflate overloads end in bind, which
 * looks up each child once and passes them to the private constructor, so a binding exists only
 * when every required view was found.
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

public final class ItemSortPicTrainingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView userChoose;

  @NonNull
  public final RoundedImageView wordPic;

  private ItemSortPicTrainingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView userChoose, @NonNull RoundedImageView wordPic) {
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
  public static ItemSortPicTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSortPicTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a non-null parent supply layout params while still returning the item
    // root; with true, inflate would return the parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.item_sort_pic_training, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails here with a NullPointerException, so attaching needs
      // a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSortPicTrainingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      id = R.id.user_choose;
      // findChildViewById searches only below rootView, so this id must be on a descendant, not on
      // the root itself.
      TextView userChoose = ViewBindings.findChildViewById(rootView, id);
      if (userChoose == null) {
        break missingId;
      }

      id = R.id.word_pic;
      // If user_choose is found but word_pic is not, id still holds R.id.word_pic at the break, so
      // the message names word_pic.
      RoundedImageView wordPic = ViewBindings.findChildViewById(rootView, id);
      if (wordPic == null) {
        break missingId;
      }

      // Throws ClassCastException when bind is handed a view whose root is not a LinearLayout.
      return new ItemSortPicTrainingBinding((LinearLayout) rootView, userChoose, wordPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
