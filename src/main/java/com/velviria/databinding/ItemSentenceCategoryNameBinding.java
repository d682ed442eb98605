/*
 * Binds the item_sentence_category_name layout: a RelativeLayout root with a TextView
 * category_name, a RoundedImageView category_pic, an ImageView rotation_text and a TextView
 * word_num. inflate builds the tree and hands it to bind, which resolves the four children in that
 * order and passes them to the private constructor. Any missing child stops bind with an exception
 * naming its id.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemSentenceCategoryNameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final RoundedImageView categoryPic;

  @NonNull
  public final ImageView rotationText;

  @NonNull
  public final TextView wordNum;

  private ItemSentenceCategoryNameBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView categoryName, @NonNull RoundedImageView categoryPic,
      @NonNull ImageView rotationText, @NonNull TextView wordNum) {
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
  public static ItemSentenceCategoryNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSentenceCategoryNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching; the addView below does so by hand and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_sentence_category_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSentenceCategoryNameBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // For example, if category_name and category_pic are found but rotation_text is missing, id is
    // R.id.rotation_text at the break. word_num is then never searched, and the rotation_text name
    // goes into the message.
    missingId: {
      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.category_pic;
      // The returned view is cast to RoundedImageView on assignment, so a different view type
      // under category_pic throws ClassCastException instead of breaking out.
      RoundedImageView categoryPic = ViewBindings.findChildViewById(rootView, id);
      if (categoryPic == null) {
        break missingId;
      }

      id = R.id.rotation_text;
      ImageView rotationText = ViewBindings.findChildViewById(rootView, id);
      if (rotationText == null) {
        break missingId;
      }

      id = R.id.word_num;
      TextView wordNum = ViewBindings.findChildViewById(rootView, id);
      if (wordNum == null) {
        break missingId;
      }

      return new ItemSentenceCategoryNameBinding((RelativeLayout) rootView, categoryName,
          categoryPic, rotationText, wordNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
