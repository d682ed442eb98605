/*
 * Wraps the pdf_minimalist_head layout, whose root is a RelativeLayout, and exposes an ImageView,
 * a LinearLayout and two TextViews as final fields. Each inflate path passes the new view to bind,
 * which resolves the four children in a fixed order. The instance is built only if none of them is
 * missing; otherwise a NullPointerException names the first missing ID.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class PdfMinimalistHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout layoutQrcode;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  private PdfMinimalistHeadBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivQrCode,
      @NonNull LinearLayout layoutQrcode, @NonNull TextView tvDate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivQrCode = ivQrCode;
    this.layoutQrcode = layoutQrcode;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfMinimalistHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfMinimalistHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false still lets the inflater build layout params from
    // it. The conditional addView then attaches the root only when asked, and needs a non-null
    // parent to do so.
    View root = inflater.inflate(R.layout.pdf_minimalist_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfMinimalistHeadBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Because id is assigned just before each lookup, a break leaves it equal to the child that
    // failed. If ivQrCode is found but layoutQrcode is not, id holds R.id.layoutQrcode.
    missingId: {
      id = R.id.ivQrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to RelativeLayout requires bind to receive the root of this layout, not one of
      // its children.
      return new PdfMinimalistHeadBinding((RelativeLayout) rootView, ivQrCode, layoutQrcode, tvDate,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
