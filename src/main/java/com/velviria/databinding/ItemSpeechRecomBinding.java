/*
 * Binds the item_speech_recom layout, a RelativeLayout root with a RoundedImageView and an
 * AppCompatTextView below it. Both inflate overloads end in bind, which resolves category_pic and
 * then category_title and throws a NullPointerException naming the first one absent.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemSpeechRecomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView categoryPic;

  @NonNull
  public final AppCompatTextView categoryTitle;

  private ItemSpeechRecomBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView categoryPic, @NonNull AppCompatTextView categoryTitle) {
    this.rootView = rootView;
    this.categoryPic = categoryPic;
    this.categoryTitle = categoryTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpeechRecomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpeechRecomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is not passed to inflate, so the result is the item root, not the parent.
    View root = inflater.inflate(R.layout.item_speech_recom, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpeechRecomBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      id = R.id.category_pic;
      // The result is cast to the variable's type, so a view of another class under this id throws
      // ClassCastException here instead of giving null.
      RoundedImageView categoryPic = ViewBindings.findChildViewById(rootView, id);
      if (categoryPic == null) {
        break missingId;
      }

      id = R.id.category_title;
      AppCompatTextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ItemSpeechRecomBinding((RelativeLayout) rootView, categoryPic, categoryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
