/*
 * Binds the item_option_review layout, a LinearLayout root with two required text views,
 * option_content_text and option_serNum. Both inflate overloads end in bind. bind checks
 * option_content_text first, so when both views are absent the exception names
 * option_content_text. Fields are final and public, so a binding cannot be pointed at other views
 * once built.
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

public final class ItemOptionReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView optionContentText;

  @NonNull
  public final TextView optionSerNum;

  private ItemOptionReviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView optionContentText, @NonNull TextView optionSerNum) {
    this.rootView = rootView;
    this.optionContentText = optionContentText;
    this.optionSerNum = optionSerNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptionReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptionReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater here. It is added to the parent
    // separately, and only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_option_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptionReviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is named in the exception.
    int id;
    missingId: {
      id = R.id.option_content_text;
      TextView optionContentText = ViewBindings.findChildViewById(rootView, id);
      if (optionContentText == null) {
        break missingId;
      }

      id = R.id.option_serNum;
      TextView optionSerNum = ViewBindings.findChildViewById(rootView, id);
      if (optionSerNum == null) {
        break missingId;
      }

      return new ItemOptionReviewBinding((LinearLayout) rootView, optionContentText, optionSerNum);
    }
    // Reached only through a break, so id holds the lookup that failed. getResourceName turns that
    // int into a full resource name of the form package:id/option_serNum, which the message
    // reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
