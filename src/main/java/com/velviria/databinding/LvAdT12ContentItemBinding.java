/*
 * Wraps the lv_ad_t1_2_content_item layout, a LinearLayout root holding one text field and one
 * image, as typed final fields. The inflate overloads inflate it and pass it to bind, which throws
 * a NullPointerException naming whichever of the two children it cannot find first.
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

import com.quaviza.widget.ExtractWordEditText;
import com.velviria.R;

public final class LvAdT12ContentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExtractWordEditText eweText;

  @NonNull
  public final ImageView ivImg;

  private LvAdT12ContentItemBinding(@NonNull LinearLayout rootView,
      @NonNull ExtractWordEditText eweText, @NonNull ImageView ivImg) {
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
  public static LvAdT12ContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvAdT12ContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. Adding the root to it is left to the check below.
    View root = inflater.inflate(R.layout.lv_ad_t1_2_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvAdT12ContentItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.ewe_text;
      // A view with this id that is not an ExtractWordEditText raises a ClassCastException here
      // instead of the missing-view error.
      ExtractWordEditText eweText = ViewBindings.findChildViewById(rootView, id);
      if (eweText == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      // Built only when both lookups succeed. The cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new LvAdT12ContentItemBinding((LinearLayout) rootView, eweText, ivImg);
    }
    // If only iv_img is missing, ewe_text was found and the message names iv_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
