/*
 * Binds the dialog_vip_experience layout, whose ConstraintLayout root must contain one ImageView,
 * ivTitle. The inflate overloads inflate the layout and pass the root to bind. bind returns a
 * binding holding the root and that image, or throws, naming ivTitle, when the image is absent.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class DialogVipExperienceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTitle;

  private DialogVipExperienceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTitle) {
    this.rootView = rootView;
    this.ivTitle = ivTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_vip_experience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipExperienceBinding bind(@NonNull View rootView) {
    // id is assigned only on the failure path. Java accepts this because the code after the block
    // is reached only through the break that follows the assignment.
    int id;
    missingId: {
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, R.id.ivTitle);
      if (ivTitle == null) {
        // Set just before breaking, so the error code below knows which view was missing.
        id = R.id.ivTitle;
        break missingId;
      }
      // The cast requires the root to be a ConstraintLayout.
      return new DialogVipExperienceBinding((ConstraintLayout) rootView, ivTitle);
    }
    // Resolves the id to its resource name, so the exception names ivTitle readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
