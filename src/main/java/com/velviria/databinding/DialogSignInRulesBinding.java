/*
 * Binds the views of the dialog_sign_in_rules layout: a ConstraintLayout root, a nested
 * ConstraintLayout, an AppCompatImageView and three TextViews. bind resolves the five children by
 * ID in a fixed order and constructs the object only once all are found. Both inflate overloads
 * inflate the layout and pass its root to bind.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class DialogSignInRulesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A second ConstraintLayout found by ID inside the root; it is a separate view from rootView,
   * not the root itself.
   */
  @NonNull
  public final ConstraintLayout dialog;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvIKnow;

  @NonNull
  public final TextView tvTitle;

  private DialogSignInRulesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialog, @NonNull AppCompatImageView ivClose,
      @NonNull TextView tvContent, @NonNull TextView tvIKnow, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dialog = dialog;
    this.ivClose = ivClose;
    this.tvContent = tvContent;
    this.tvIKnow = tvIKnow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignInRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignInRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for that
    // parent type without adding the view. attachToParent then decides whether addView runs.
    View root = inflater.inflate(R.layout.dialog_sign_in_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignInRulesBinding bind(@NonNull View rootView) {
    int id;
    // If any of dialog, ivClose, tvContent, tvIKnow or tvTitle is missing, the remaining ones are
    // not searched and the exception names only that first one.
    missingId: {
      id = R.id.dialog;
      ConstraintLayout dialog = ViewBindings.findChildViewById(rootView, id);
      if (dialog == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvIKnow;
      TextView tvIKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvIKnow == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout; the nested dialog view being a
      // ConstraintLayout does not satisfy it.
      return new DialogSignInRulesBinding((ConstraintLayout) rootView, dialog, ivClose, tvContent,
          tvIKnow, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
