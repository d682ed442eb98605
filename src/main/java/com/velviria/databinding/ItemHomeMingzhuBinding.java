/*
 * Binds the item_home_mingzhu layout, a ConstraintLayout with three images, a LinearLayout and
 * three TextViews, to typed fields. A caller either inflates the layout through one of the inflate
 * overloads or passes an existing root to bind. Either way, bind checks the seven ids one after
 * another and builds the binding only when every one is found. Otherwise it throws a
 * NullPointerException naming the missing id.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemHomeMingzhuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBaseVip;

  @NonNull
  public final RoundedImageView ivBlur;

  @NonNull
  public final RoundedImageView ivThumb;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvLansi;

  @NonNull
  public final TextView tvName;

  /**
   * Only bind calls this, after every lookup has returned a non-null view, which keeps the NonNull
   * field annotations true.
   */
  private ItemHomeMingzhuBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBaseVip,
      @NonNull RoundedImageView ivBlur, @NonNull RoundedImageView ivThumb,
      @NonNull LinearLayout layoutContent, @NonNull TextView tvIntro, @NonNull TextView tvLansi,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivBaseVip = ivBaseVip;
    this.ivBlur = ivBlur;
    this.ivThumb = ivThumb;
    this.layoutContent = layoutContent;
    this.tvIntro = tvIntro;
    this.tvLansi = tvLansi;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMingzhuBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMingzhuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from adding the root, while parent still supplies layout
    // params. The manual addView means attachToParent true with a null parent fails on that call.
    View root = inflater.inflate(R.layout.item_home_mingzhu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMingzhuBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Lookups run from ivBaseVip through tvName. If only tvName is absent, the six earlier
      // lookups succeed, id ends at R.id.tvName, and the exception names tvName.
      id = R.id.ivBaseVip;
      ImageView ivBaseVip = ViewBindings.findChildViewById(rootView, id);
      if (ivBaseVip == null) {
        break missingId;
      }

      id = R.id.ivBlur;
      RoundedImageView ivBlur = ViewBindings.findChildViewById(rootView, id);
      if (ivBlur == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      RoundedImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tvIntro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tvLansi;
      TextView tvLansi = ViewBindings.findChildViewById(rootView, id);
      if (tvLansi == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so passing a root of another type to bind throws
      // ClassCastException here.
      return new ItemHomeMingzhuBinding((ConstraintLayout) rootView, ivBaseVip, ivBlur, ivThumb,
          layoutContent, tvIntro, tvLansi, tvName);
    }
    // getResourceName gives the package:type/name string, which is appended to the fixed prefix of
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
