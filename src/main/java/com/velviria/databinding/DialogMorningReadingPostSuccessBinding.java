/*
 * Binds the dialog_morning_reading_post_success layout: ivClose and tvFollow under a LinearLayout
 * root. The inflate overloads inflate the layout and pass the root to bind. bind finds both
 * children in order and throws a NullPointerException naming the first one missing, so a returned
 * instance has both views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

/**
 * Views of layout dialog_morning_reading_post_success.
 */
public final class DialogMorningReadingPostSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvFollow;

  /**
   * Private, so instances come only from bind, which never passes a null view.
   */
  private DialogMorningReadingPostSuccessBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvFollow) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvFollow = tvFollow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMorningReadingPostSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root has no layout params from a container, so callers adding it
    // later must provide them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMorningReadingPostSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this step; a true attachToParent adds the view
    // below and then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_morning_reading_post_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMorningReadingPostSuccessBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being looked up, so a break reports the view that was absent. Example: if
    // iv_close is found but tvFollow is not, the error names tvFollow.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new DialogMorningReadingPostSuccessBinding((LinearLayout) rootView, ivClose, tvFollow);
    }
    // The package:id/entry name of the failed id goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
