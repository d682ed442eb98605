/*
 * Wraps the item_article_t12 layout, a LinearLayout holding an ExtractWordTextView and an
 * ImageView, and exposes both as final fields. inflate turns the layout into a view tree and
 * passes it to bind. bind finds the two children by ID, text first, and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.evbedor.lib.widget.ExtractWordTextView;

public final class ItemArticleT12Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExtractWordTextView eweText;

  @NonNull
  public final ImageView ivImg;

  /**
   * Called only from bind, after both child lookups have returned non-null views.
   */
  private ItemArticleT12Binding(@NonNull LinearLayout rootView,
      @NonNull ExtractWordTextView eweText, @NonNull ImageView ivImg) {
    this.rootView = rootView;
    this.eweText = eweText;
    this.ivImg = ivImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleT12Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleT12Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only informs layout parameters here. Attaching happens in the next step
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_article_t12, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleT12Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      // If both ewe_text and iv_img were absent, only ewe_text is reported, because this lookup
      // runs first.
      id = R.id.ewe_text;
      ExtractWordTextView eweText = ViewBindings.findChildViewById(rootView, id);
      if (eweText == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      // The LinearLayout cast of the root is the last step, so a wrong root type surfaces as
      // ClassCastException only when both children exist.
      return new ItemArticleT12Binding((LinearLayout) rootView, eweText, ivImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
