/*
 * Binds the pdf_magazine_view2 layout, rooted at a LinearLayout, to four required LinearLayouts
 * and a page-number TextView. Both inflate overloads inflate the layout and hand the root to bind.
 * bind looks up the five ids in a fixed order and builds the binding only when all of them are
 * found. Otherwise it throws a NullPointerException naming the first id it did not find.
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

public final class PdfMagazineView2Binding implements ViewBinding {
  /**
   * Holds the root exactly as passed to bind, cast to LinearLayout, and is returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linContent;

  @NonNull
  public final LinearLayout linNote;

  @NonNull
  public final LinearLayout linSentence;

  @NonNull
  public final LinearLayout linSentence2;

  @NonNull
  public final TextView tvPageNum;

  /**
   * Only bind calls this. The first four view parameters are all LinearLayout, so swapping two
   * arguments would compile but attach the wrong containers to the fields.
   */
  private PdfMagazineView2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linContent, @NonNull LinearLayout linNote,
      @NonNull LinearLayout linSentence, @NonNull LinearLayout linSentence2,
      @NonNull TextView tvPageNum) {
    this.rootView = rootView;
    this.linContent = linContent;
    this.linNote = linNote;
    this.linSentence = linSentence;
    this.linSentence2 = linSentence2;
    this.tvPageNum = tvPageNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfMagazineView2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the view unattached, so the caller must add getRoot to
    // a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfMagazineView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is set to false still lets the inflater build layout params from
    // it; attaching is decided separately below.
    View root = inflater.inflate(R.layout.pdf_magazine_view2, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it
    // unconditionally.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfMagazineView2Binding bind(@NonNull View rootView) {
    int id;
    // The lookups run linContent, linNote, linSentence, linSentence2 and then tvPageNum. With
    // linSentence absent, the break leaves id at R.id.linSentence, and the last two ids go
    // unchecked.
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

      id = R.id.linSentence2;
      LinearLayout linSentence2 = ViewBindings.findChildViewById(rootView, id);
      if (linSentence2 == null) {
        break missingId;
      }

      id = R.id.tvPageNum;
      TextView tvPageNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNum == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw, even after all five lookups
      // succeed.
      return new PdfMagazineView2Binding((LinearLayout) rootView, linContent, linNote, linSentence,
          linSentence2, tvPageNum);
    }
    // Resolves the failing id to its package:type/entry name, so the exception message identifies
    // the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
