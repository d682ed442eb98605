/*
 * Holds typed references to the editable word field and the image of one inflated list-item layout
 * whose root is a LinearLayout. Both inflate overloads inflate without attaching, add the root to
 * the parent only when asked, and pass it to bind. bind resolves each child by id and throws at
 * once if any is absent.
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

public final class LvAdT56ContentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExtractWordEditText eweText;

  @NonNull
  public final ImageView ivImg;

  private LvAdT56ContentItemBinding(@NonNull LinearLayout rootView,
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
  public static LvAdT56ContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvAdT56ContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so the root is added at most once; the parent still
    // supplies layout params here.
    View root = inflater.inflate(R.layout.lv_ad_t5_6_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvAdT56ContentItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // The checks run in field order, so the exception names the first absent id even when
      // several are missing. A root that is not a LinearLayout fails later with
      // ClassCastException.
      id = R.id.ewe_text;
      ExtractWordEditText eweText = ViewBindings.findChildViewById(rootView, id);
      if (eweText == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      return new LvAdT56ContentItemBinding((LinearLayout) rootView, eweText, ivImg);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
