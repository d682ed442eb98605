/*
 * Wraps the pdf_minimalist_view layout, whose root is a LinearLayout, and exposes its two required
 * children, a LinearLayout and a TextView, as final fields. The inflate overloads always pass the
 * inflated tree to bind, which checks both children and either returns a fully populated instance
 * or throws an exception naming the first missing ID.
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

public final class PdfMinimalistViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linContent;

  @NonNull
  public final TextView tvPageNum;

  private PdfMinimalistViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linContent, @NonNull TextView tvPageNum) {
    this.rootView = rootView;
    this.linContent = linContent;
    this.tvPageNum = tvPageNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfMinimalistViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller positions the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfMinimalistViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the separate addView below attaches the root only on
    // request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.pdf_minimalist_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfMinimalistViewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // With two lookups, id ends up as R.id.linContent if the first fails or R.id.tvPageNum if only
    // the second does.
    missingId: {
      id = R.id.linContent;
      LinearLayout linContent = ViewBindings.findChildViewById(rootView, id);
      if (linContent == null) {
        break missingId;
      }

      id = R.id.tvPageNum;
      TextView tvPageNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNum == null) {
        break missingId;
      }

      // This runs only after both children are found, and the root itself must be a LinearLayout.
      return new PdfMinimalistViewBinding((LinearLayout) rootView, linContent, tvPageNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
