/*
 * Binds the image and name views of the item_wei_class_cat layout, whose root is a LinearLayout.
 * inflate delegates to bind, which throws if either view is missing, so both fields are non-null
 * on return.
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

public final class ItemWeiClassCatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView rivPic;

  @NonNull
  public final TextView tvName;

  private ItemWeiClassCatBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView rivPic, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.rivPic = rivPic;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeiClassCatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeiClassCatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the result is the item root; attaching happens below only on
    // request.
    View root = inflater.inflate(R.layout.item_wei_class_cat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeiClassCatBinding bind(@NonNull View rootView) {
    // If riv_pic is found but tv_name is not, id holds R.id.tv_name at the break and the message
    // names it.
    int id;
    missingId: {
      id = R.id.riv_pic;
      RoundedImageView rivPic = ViewBindings.findChildViewById(rootView, id);
      if (rivPic == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemWeiClassCatBinding((LinearLayout) rootView, rivPic, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
