/*
 * Wraps the pdf_minimalist_head1 layout, whose root is a RelativeLayout, and exposes one
 * LinearLayout and four TextViews as final fields. Inflation always goes through bind, and bind
 * checks every child in a fixed order before building the object. As a result, either all five
 * fields are set or a NullPointerException names the first ID that could not be found. Callers may
 * also bind a view they inflated themselves, provided its root is a RelativeLayout.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class PdfMinimalistHead1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutQrcode;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDate1;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWordCount;

  private PdfMinimalistHead1Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutQrcode, @NonNull TextView tvDate, @NonNull TextView tvDate1,
      @NonNull TextView tvTitle, @NonNull TextView tvWordCount) {
    this.rootView = rootView;
    this.layoutQrcode = layoutQrcode;
    this.tvDate = tvDate;
    this.tvDate1 = tvDate1;
    this.tvTitle = tvTitle;
    this.tvWordCount = tvWordCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfMinimalistHead1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params. The caller must add the root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfMinimalistHead1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the inflater returns the layout's own root rather than the
    // parent. Attachment happens separately below, and that step throws if attachToParent is true
    // while parent is null.
    View root = inflater.inflate(R.layout.pdf_minimalist_head1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfMinimalistHead1Binding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Lookups run in the order layoutQrcode, tvDate, tvDate1, tvTitle, tvWordCount, and the first
    // null stops the search. If both tvDate1 and tvTitle were missing, only tvDate1 would be
    // reported.
    missingId: {
      id = R.id.layoutQrcode;
      LinearLayout layoutQrcode = ViewBindings.findChildViewById(rootView, id);
      if (layoutQrcode == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDate1;
      TextView tvDate1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate1 == null) {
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

      // The view handed to bind must be a RelativeLayout; any other root type fails with a
      // ClassCastException here, even when every child was found.
      return new PdfMinimalistHead1Binding((RelativeLayout) rootView, layoutQrcode, tvDate, tvDate1,
          tvTitle, tvWordCount);
    }
    // Only a break reaches this point, so id is always the ID of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
