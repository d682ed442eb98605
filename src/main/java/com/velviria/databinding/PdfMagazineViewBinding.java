/*
 * Wraps the pdf_magazine_view layout in an object whose root is a LinearLayout and whose five
 * required children, four LinearLayouts and one TextView, are final public fields. Both inflate
 * overloads inflate the layout and hand the result to bind, and bind also accepts a view inflated
 * elsewhere. bind resolves every child before the constructor runs, so an instance never holds a
 * null field. A layout missing any of the five IDs fails with an exception instead of yielding a
 * partial object.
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

public final class PdfMagazineViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linContent;

  @NonNull
  public final LinearLayout linSentence;

  @NonNull
  public final LinearLayout linSentence2;

  @NonNull
  public final LinearLayout linSentence3;

  @NonNull
  public final TextView tvPageNum;

  private PdfMagazineViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linContent,
      @NonNull LinearLayout linSentence, @NonNull LinearLayout linSentence2,
      @NonNull LinearLayout linSentence3, @NonNull TextView tvPageNum) {
    this.rootView = rootView;
    this.linContent = linContent;
    this.linSentence = linSentence;
    this.linSentence2 = linSentence2;
    this.linSentence3 = linSentence3;
    this.tvPageNum = tvPageNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfMagazineViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfMagazineViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, even when attaching, so the parent only supplies layout params.
    // The explicit addView below does the attaching, which means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.pdf_magazine_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfMagazineViewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the ID that failed. For
    // example, if linSentence2 is absent, id equals R.id.linSentence2 and that resource's name
    // goes into the message.
    missingId: {
      id = R.id.linContent;
      LinearLayout linContent = ViewBindings.findChildViewById(rootView, id);
      if (linContent == null) {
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

      id = R.id.linSentence3;
      LinearLayout linSentence3 = ViewBindings.findChildViewById(rootView, id);
      if (linSentence3 == null) {
        break missingId;
      }

      id = R.id.tvPageNum;
      TextView tvPageNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNum == null) {
        break missingId;
      }

      // This is reached only when all five lookups succeed. The cast requires the view passed in
      // to be a LinearLayout, otherwise a ClassCastException is thrown.
      return new PdfMagazineViewBinding((LinearLayout) rootView, linContent, linSentence,
          linSentence2, linSentence3, tvPageNum);
    }
    // This is reached only through a break, and it turns the numeric ID into its full resource
    // name so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
