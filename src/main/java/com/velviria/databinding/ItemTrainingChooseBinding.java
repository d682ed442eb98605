/*
 * Binds the item_training_choose layout, a LinearLayout holding an image view, a description text
 * and an index text. bind looks up those three children by ID and throws on the first one missing.
 * rootLayout is not looked up but taken from the root itself.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ItemTrainingChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView isRight;

  @NonNull
  public final TextView itemDesc;

  @NonNull
  public final AppCompatTextView itemIndex;

  /**
   * The same object as the private root returned by getRoot, exposed under its own field name.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private ItemTrainingChooseBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView isRight, @NonNull TextView itemDesc,
      @NonNull AppCompatTextView itemIndex, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.isRight = isRight;
    this.itemDesc = itemDesc;
    this.itemIndex = itemIndex;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainingChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainingChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_training_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainingChooseBinding bind(@NonNull View rootView) {
    // On the first missing child, leaves the block with its ID in "id".
    int id;
    missingId: {
      id = R.id.isRight;
      AppCompatImageView isRight = ViewBindings.findChildViewById(rootView, id);
      if (isRight == null) {
        break missingId;
      }

      id = R.id.item_desc;
      TextView itemDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemDesc == null) {
        break missingId;
      }

      id = R.id.item_index;
      AppCompatTextView itemIndex = ViewBindings.findChildViewById(rootView, id);
      if (itemIndex == null) {
        break missingId;
      }

      // Taken by casting the root instead of by a lookup, since findChildViewById searches only
      // beneath the root. rootLayout and rootView therefore end up as the same object.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new ItemTrainingChooseBinding((LinearLayout) rootView, isRight, itemDesc, itemIndex,
          rootLayout);
    }
    // The message names isRight, item_desc or item_index, whichever was checked first and found
    // missing. A root that is not a LinearLayout produces this error when a child is missing, and
    // a ClassCastException at the cast only when all three were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
