/*
 * Binds the dialog_delete_word_tip layout: a ConstraintLayout root with a CheckBox, four TextViews
 * and a DrawableBackgroundText. bind looks up the five children by ID in a fixed order and throws
 * with the name of the first absent one, so any binding it returns has every field set. inflate
 * builds the tree, optionally adds it to a parent, and delegates to bind.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.DrawableBackgroundText;
import com.velviria.R;

public final class DialogDeleteWordTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMsg;

  /**
   * Typed as DrawableBackgroundText, so the layout's tvOk element must be that class or a
   * subclass; a view of another class fails with ClassCastException at its lookup in bind.
   */
  @NonNull
  public final DrawableBackgroundText tvOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind calls it, after every lookup has returned non-null.
   */
  private DialogDeleteWordTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBox, @NonNull TextView tvCancel, @NonNull TextView tvMsg,
      @NonNull DrawableBackgroundText tvOk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.tvCancel = tvCancel;
    this.tvMsg = tvMsg;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached; the caller must add getRoot to a
   * hierarchy.
   */
  @NonNull
  public static DialogDeleteWordTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteWordTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so a given parent only supplies the layout params; the addView
    // below attaches the root and needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_delete_word_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteWordTipBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup so that the throw after the block can report it.
    int id;
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvOk;
      DrawableBackgroundText tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens last, after all five children were found.
      return new DialogDeleteWordTipBinding((ConstraintLayout) rootView, checkBox, tvCancel, tvMsg,
          tvOk, tvTitle);
    }
    // getResourceName yields the package:type/entry name. For example, it gives tvMsg's name when
    // checkBox and tvCancel were found but tvMsg was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
