/*
 * Wraps the pdf_minimalist_tail layout, whose root is a RelativeLayout, and exposes its two
 * required LinearLayout children as final fields. The inflate overloads inflate the layout and
 * pass it to bind. bind checks both children in order and builds the object only when both are
 * present, otherwise it throws an exception naming the missing ID.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class PdfMinimalistTailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutQrcode1;

  @NonNull
  public final LinearLayout layoutQrcode2;

  private PdfMinimalistTailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutQrcode1, @NonNull LinearLayout layoutQrcode2) {
    this.rootView = rootView;
    this.layoutQrcode1 = layoutQrcode1;
    this.layoutQrcode2 = layoutQrcode2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfMinimalistTailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfMinimalistTailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself. Attaching is done with addView only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.pdf_minimalist_tail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfMinimalistTailBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Only two lookups run here, layoutQrcode1 then layoutQrcode2. If both are absent, the message
    // names layoutQrcode1 because the first break exits the block.
    missingId: {
      id = R.id.layoutQrcode1;
      LinearLayout layoutQrcode1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutQrcode1 == null) {
        break missingId;
      }

      id = R.id.layoutQrcode2;
      LinearLayout layoutQrcode2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutQrcode2 == null) {
        break missingId;
      }

      // This line runs only when both children were found; the root must be a RelativeLayout for
      // the cast to succeed.
      return new PdfMinimalistTailBinding((RelativeLayout) rootView, layoutQrcode1, layoutQrcode2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
