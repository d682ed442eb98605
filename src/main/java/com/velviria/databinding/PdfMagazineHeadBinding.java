/*
 * Binds the pdf_magazine_head layout, rooted at a LinearLayout, to six required child views: an
 * ImageView, a LinearLayout and four TextViews. inflate inflates the layout and passes the root to
 * bind. bind checks each id in turn and returns a binding only when all six are present. Otherwise
 * it throws with the resource name of the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class PdfMagazineHeadBinding implements ViewBinding {
  /**
   * Holds the view given to bind after the cast to LinearLayout, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout logo;

  @NonNull
  public final TextView tvCate;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWordCount;

  /**
   * Reached only from bind after every lookup has succeeded, so none of the six fields is ever
   * null.
   */
  private PdfMagazineHeadBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivQrCode,
      @NonNull LinearLayout logo, @NonNull TextView tvCate, @NonNull TextView tvDate,
      @NonNull TextView tvTitle, @NonNull TextView tvWordCount) {
    this.rootView = rootView;
    this.ivQrCode = ivQrCode;
    this.logo = logo;
    this.tvCate = tvCate;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
    this.tvWordCount = tvWordCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfMagazineHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfMagazineHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attach set to false lets the inflater derive layout params from parent,
    // while the explicit addView below decides whether the view is attached.
    View root = inflater.inflate(R.layout.pdf_magazine_head, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfMagazineHeadBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block, and id still holds the id that failed. If
    // only tvDate is missing, the break happens at R.id.tvDate, and tvTitle and tvWordCount are
    // never looked up.
    missingId: {
      id = R.id.ivQrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.logo;
      LinearLayout logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.tvCate;
      TextView tvCate = ViewBindings.findChildViewById(rootView, id);
      if (tvCate == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWordCount;
      TextView tvWordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWordCount == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout, so a different root type throws
      // ClassCastException even when all the ids exist.
      return new PdfMagazineHeadBinding((LinearLayout) rootView, ivQrCode, logo, tvCate, tvDate,
          tvTitle, tvWordCount);
    }
    // getResourceName turns the failing id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
