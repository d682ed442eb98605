/*
 * Gives typed access to the three required views of the dialog_exchange_intro layout: two
 * ImageViews and a TextView under a LinearLayout root. The inflate overloads pass the inflated
 * root to bind, which finds each view by id, throws on the first one missing, and otherwise builds
 * the holder.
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
 * bind is the only caller of the private constructor, so an instance exists only when all three
 * views were found.
 */
public final class DialogExchangeIntroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTreasureBox;

  @NonNull
  public final TextView tvIntro;

  private DialogExchangeIntroBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivTreasureBox, @NonNull TextView tvIntro) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivTreasureBox = ivTreasureBox;
    this.tvIntro = tvIntro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExchangeIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater and attaches the root itself when attachToParent is true, which
   * needs a non-null parent.
   */
  @NonNull
  public static DialogExchangeIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_exchange_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches iv_close, iv_treasure_box and tv_intro in that order. Example: if only tv_intro is
   * absent, the two ImageViews are found, id is left at R.id.tv_intro, and the exception names it.
   */
  @NonNull
  public static DialogExchangeIntroBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set, to be reported below.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_treasure_box;
      ImageView ivTreasureBox = ViewBindings.findChildViewById(rootView, id);
      if (ivTreasureBox == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      // The LinearLayout cast of the root comes last, after every lookup has passed.
      return new DialogExchangeIntroBinding((LinearLayout) rootView, ivClose, ivTreasureBox,
          tvIntro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
