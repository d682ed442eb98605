/*
 * Builds the view tree for the study-video dialog layout and gives typed access to its views. Both
 * inflate methods end in bind, which finds the one required child image by ID or throws if it is
 * missing. The root RelativeLayout is exposed twice, through getRoot and through lLayoutBg.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ViewStudyVideoDialogBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView bg;

  public final RelativeLayout lLayoutBg;

  private ViewStudyVideoDialogBinding(RelativeLayout rootView, ImageView bg,
      RelativeLayout lLayoutBg) {
    this.rootView = rootView;
    this.bg = bg;
    this.lLayoutBg = lLayoutBg;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStudyVideoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStudyVideoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params, and attaching is done by
    // hand below. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.view_study_video_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStudyVideoDialogBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup stores its ID and breaks out of this labelled block, so the code after the
    // block runs only when a required view is missing.
    missingId: {
      ImageView bg = ViewBindings.findChildViewById(rootView, R.id.bg);
      if (bg == null) {
        id = R.id.bg;
        break missingId;
      }
      // This field is the root itself, not a lookup. A root that is not a RelativeLayout fails
      // here with ClassCastException, not with the missing-view error.
      RelativeLayout lLayoutBg = (RelativeLayout) rootView;

      return new ViewStudyVideoDialogBinding((RelativeLayout) rootView, bg, lLayoutBg);
    }
    // The numeric ID is turned into its resource name so the exception names the view that is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
