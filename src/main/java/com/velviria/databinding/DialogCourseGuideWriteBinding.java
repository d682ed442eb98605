/*
 * Binds the dialog_course_guide_write layout, whose CardView root must contain an ImageView with
 * the explain_close ID. The inflate overloads build the view tree and call bind. bind casts the
 * root, looks up the close image, and returns a binding that stores the root as both rootView and
 * cardView, or it throws naming the missing ID.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class DialogCourseGuideWriteBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView, since bind stores the single cast root in both fields.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView explainClose;

  private DialogCourseGuideWriteBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView explainClose) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.explainClose = explainClose;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCourseGuideWriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCourseGuideWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; attaching is left to the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_course_guide_write, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCourseGuideWriteBinding bind(@NonNull View rootView) {
    // The cast runs first, so a root that is not a CardView throws ClassCastException even if
    // explain_close is present.
    CardView cardView = (CardView) rootView;

    int id;
    missingId: {
      id = R.id.explain_close;
      ImageView explainClose = ViewBindings.findChildViewById(rootView, id);
      if (explainClose == null) {
        break missingId;
      }

      return new DialogCourseGuideWriteBinding((CardView) rootView, cardView, explainClose);
    }
    // id holds explain_close, the one lookup in the block, so the thrown message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
