/*
 * Binds the dialog_chapter_word_all_master_tip layout, a ConstraintLayout root with two TextViews
 * and two DrawableBackgroundText views. bind finds the four children in the order tvMsg, tvRedo,
 * tvSkip, tvTitle and stops at the first missing one with an exception that names it. Otherwise
 * the private constructor stores the four views alongside the root.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.DrawableBackgroundText;
import com.velviria.R;

public final class DialogChapterWordAllMasterTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMsg;

  /**
   * findChildViewById returns whatever type the receiving variable asks for, so a layout that puts
   * a different view class under tvRedo fails with ClassCastException at the lookup line.
   */
  @NonNull
  public final DrawableBackgroundText tvRedo;

  @NonNull
  public final DrawableBackgroundText tvSkip;

  @NonNull
  public final TextView tvTitle;

  private DialogChapterWordAllMasterTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvMsg, @NonNull DrawableBackgroundText tvRedo,
      @NonNull DrawableBackgroundText tvSkip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvMsg = tvMsg;
    this.tvRedo = tvRedo;
    this.tvSkip = tvSkip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChapterWordAllMasterTipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied until the view is
    // placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChapterWordAllMasterTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_chapter_word_all_master_tip, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChapterWordAllMasterTipBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out with its id.
    int id;
    // Example: with tvMsg and tvRedo present but tvSkip absent, id is R.id.tvSkip at the break and
    // tvTitle is never searched.
    missingId: {
      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvRedo;
      DrawableBackgroundText tvRedo = ViewBindings.findChildViewById(rootView, id);
      if (tvRedo == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      DrawableBackgroundText tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast after every child lookup, so its type is checked last.
      return new DialogChapterWordAllMasterTipBinding((ConstraintLayout) rootView, tvMsg, tvRedo,
          tvSkip, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
