/*
 * Looks up the close image and the two DrawableBackgroundText buttons inside the
 * dialog_word_pk_exit_game layout and keeps them as final fields for callers to wire up. Both
 * inflate overloads end in bind. Bind checks each view and only then calls the private
 * constructor, so an instance exists only when all three views were found. getRoot hands back the
 * root LinearLayout to use as the dialog's content.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.DrawableBackgroundText;
import com.velviria.R;

/**
 * Views of layout dialog_word_pk_exit_game.
 */
public final class DialogWordPkExitGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final DrawableBackgroundText btn1;

  @NonNull
  public final DrawableBackgroundText btn2;

  private DialogWordPkExitGameBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull DrawableBackgroundText btn1, @NonNull DrawableBackgroundText btn2) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.btn1 = btn1;
    this.btn2 = btn2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWordPkExitGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWordPkExitGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build layout params from the
    // parent without adding the view; the view is added by hand below, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_word_pk_exit_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWordPkExitGameBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so a break out of this block reports the first view that
    // was missing.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.btn1;
      DrawableBackgroundText btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      DrawableBackgroundText btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      return new DialogWordPkExitGameBinding((LinearLayout) rootView, ivClose, btn1, btn2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
