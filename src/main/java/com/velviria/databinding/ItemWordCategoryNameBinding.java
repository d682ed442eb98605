/*
 * Wraps the inflated item_word_category_name layout, a RelativeLayout root holding three TextViews
 * and a RoundedImageView, in typed fields so callers avoid repeated view lookups. Either inflate
 * overload builds the view tree and hands it to bind. bind resolves every child before the private
 * constructor stores them, so a binding object exists only once all four children were found.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemWordCategoryNameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final RoundedImageView categoryPic;

  @NonNull
  public final TextView rotationText;

  @NonNull
  public final TextView wordNum;

  private ItemWordCategoryNameBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView categoryName, @NonNull RoundedImageView categoryPic,
      @NonNull TextView rotationText, @NonNull TextView wordNum) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.categoryPic = categoryPic;
    this.rotationText = rotationText;
    this.wordNum = wordNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordCategoryNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordCategoryNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters are built against it, while attaching
    // waits for the next step; passing true here would make inflate return the parent instead of
    // the item root.
    View root = inflater.inflate(R.layout.item_word_category_name, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordCategoryNameBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.category_pic;
      RoundedImageView categoryPic = ViewBindings.findChildViewById(rootView, id);
      if (categoryPic == null) {
        break missingId;
      }

      id = R.id.rotation_text;
      TextView rotationText = ViewBindings.findChildViewById(rootView, id);
      if (rotationText == null) {
        break missingId;
      }

      id = R.id.word_num;
      TextView wordNum = ViewBindings.findChildViewById(rootView, id);
      if (wordNum == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type fails with
      // ClassCastException.
      return new ItemWordCategoryNameBinding((RelativeLayout) rootView, categoryName, categoryPic,
          rotationText, wordNum);
    }
    // After a break, id still holds the last id tried: if category_pic is absent, this names
    // R.id.category_pic and the two later lookups never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
