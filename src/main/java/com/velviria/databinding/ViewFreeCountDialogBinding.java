/*
 * Binds the view_free_count_dialog layout, whose root is a ConstraintLayout, to seven typed child
 * fields. inflate builds the tree and passes its root to bind. bind finds each required child by
 * id and either throws a NullPointerException naming the first one absent, or passes all the views
 * to the private constructor. The resulting object only holds these references.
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

public final class ViewFreeCountDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView goNext;

  @NonNull
  public final TextView goVip;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatImageView topImage;

  private ViewFreeCountDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView close, @NonNull TextView desc, @NonNull TextView dialogTitle,
      @NonNull TextView goNext, @NonNull TextView goVip, @NonNull TextView title,
      @NonNull AppCompatImageView topImage) {
    this.rootView = rootView;
    this.close = close;
    this.desc = desc;
    this.dialogTitle = dialogTitle;
    this.goNext = goNext;
    this.goVip = goVip;
    this.title = title;
    this.topImage = topImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFreeCountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFreeCountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, nothing is attached during inflation, but a given parent still supplies layout
    // params for the root. The root is added afterwards only when requested, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_free_count_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFreeCountDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the order close, desc, dialog_title, go_next, go_vip, title, top_image,
    // and id is set before each one. If both desc and title are missing, the break happens at
    // desc, so only desc appears in the message.
    missingId: {
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.go_next;
      TextView goNext = ViewBindings.findChildViewById(rootView, id);
      if (goNext == null) {
        break missingId;
      }

      id = R.id.go_vip;
      TextView goVip = ViewBindings.findChildViewById(rootView, id);
      if (goVip == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_image;
      AppCompatImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      // The root is cast only here, after all seven lookups, so a root of the wrong type shows up
      // as ClassCastException only when every child exists.
      return new ViewFreeCountDialogBinding((ConstraintLayout) rootView, close, desc, dialogTitle,
          goNext, goVip, title, topImage);
    }
    // Reached only through a break, so id is the one whose lookup just returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
