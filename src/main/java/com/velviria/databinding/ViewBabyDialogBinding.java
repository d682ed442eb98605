/*
 * Binds the view_baby_dialog layout: a LinearLayout root that holds a close image, a go_baby text,
 * a middle LinearLayout and a tip_top image. inflate builds the tree and hands it to bind, which
 * either fills every field or throws at the first absent id. The root is held twice: privately as
 * rootView_ for getRoot, and publicly as rootView. Both point at the same LinearLayout.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ViewBabyDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as the public rootView field.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final TextView goBaby;

  @NonNull
  public final LinearLayout middle;

  /**
   * Filled from the root itself rather than from a child search, so it is the same view getRoot()
   * returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView tipTop;

  private ViewBabyDialogBinding(@NonNull LinearLayout rootView_,
      @NonNull AppCompatImageView close, @NonNull TextView goBaby, @NonNull LinearLayout middle,
      @NonNull LinearLayout rootView, @NonNull ImageView tipTop) {
    this.rootView_ = rootView_;
    this.close = close;
    this.goBaby = goBaby;
    this.middle = middle;
    this.rootView = rootView;
    this.tipTop = tipTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ViewBabyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBabyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_baby_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBabyDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.go_baby;
      TextView goBaby = ViewBindings.findChildViewById(rootView, id);
      if (goBaby == null) {
        break missingId;
      }

      id = R.id.middle;
      LinearLayout middle = ViewBindings.findChildViewById(rootView, id);
      if (middle == null) {
        break missingId;
      }

      // The root is taken by cast, not looked up, because findChildViewById searches only below
      // the root. A root that is not a LinearLayout fails here with ClassCastException, before
      // tip_top is checked.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.tip_top;
      ImageView tipTop = ViewBindings.findChildViewById(rootView, id);
      if (tipTop == null) {
        break missingId;
      }

      // The cast root and rootView_ are the same view, so the private root and the public rootView
      // field match.
      return new ViewBabyDialogBinding((LinearLayout) rootView, close, goBaby, middle, rootView_,
          tipTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
