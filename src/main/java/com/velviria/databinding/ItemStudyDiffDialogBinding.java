/*
 * Binds the item_study_diff_dialog layout, whose root is a FrameLayout, to typed fields for an
 * image view, a title text view and a plain vBg view. Both inflate overloads inflate the layout
 * and hand the root to bind, which can also be called on a root inflated elsewhere. bind finds the
 * three children in order and returns an instance only when all exist; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ItemStudyDiffDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final View vBg;

  private ItemStudyDiffDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView image,
      @NonNull TextView title, @NonNull View vBg) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudyDiffDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyDiffDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout parameters; the root is added below
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_study_diff_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyDiffDialogBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the one that was not found.
    int id;
    // Each id is stored before its lookup, so breaking out reports the first missing view; v_bg is
    // checked last, so it is reported only when image and title were both found.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException.
      return new ItemStudyDiffDialogBinding((FrameLayout) rootView, image, title, vBg);
    }
    // The message carries the full resource name of the missing id, not the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
