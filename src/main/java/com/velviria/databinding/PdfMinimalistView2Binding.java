/*
 * Wraps the pdf_minimalist_view2 layout, whose root is a LinearLayout, and exposes three
 * LinearLayout children and one TextView as final fields. Inflation and binding form one path:
 * inflate builds the view tree, optionally attaches it, and calls bind. bind looks up the four
 * children in a fixed order, and the first one missing aborts with a NullPointerException carrying
 * its resource name. A returned instance therefore always has every field set.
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

public final class PdfMinimalistView2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linContent;

  @NonNull
  public final LinearLayout linNote;

  @NonNull
  public final LinearLayout linSentence;

  @NonNull
  public final TextView tvPageNum;

  private PdfMinimalistView2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linContent, @NonNull LinearLayout linNote,
      @NonNull LinearLayout linSentence, @NonNull TextView tvPageNum) {
    this.rootView = rootView;
    this.linContent = linContent;
    this.linNote = linNote;
    this.linSentence = linSentence;
    this.tvPageNum = tvPageNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfMinimalistView2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfMinimalistView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as this layout's root. The parent
    // only provides layout params, and attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.pdf_minimalist_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfMinimalistView2Binding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Lookup order is linContent, linNote, linSentence, tvPageNum. id always names the lookup in
    // progress, so a break reports exactly the child that was missing.
    missingId: {
      id = R.id.linContent;
      LinearLayout linContent = ViewBindings.findChildViewById(rootView, id);
      if (linContent == null) {
        break missingId;
      }

      id = R.id.linNote;
      LinearLayout linNote = ViewBindings.findChildViewById(rootView, id);
      if (linNote == null) {
        break missingId;
      }

      id = R.id.linSentence;
      LinearLayout linSentence = ViewBindings.findChildViewById(rootView, id);
      if (linSentence == null) {
        break missingId;
      }

      id = R.id.tvPageNum;
      TextView tvPageNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNum == null) {
        break missingId;
      }

      // The cast assumes the root of the layout is a LinearLayout; any other root type throws a
      // ClassCastException.
      return new PdfMinimalistView2Binding((LinearLayout) rootView, linContent, linNote,
          linSentence, tvPageNum);
    }
    // Only a break lands here, and getResourceName converts the stored ID into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
