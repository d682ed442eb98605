/*
 * Binds the dialog_word_pk_win_tip layout: a close image, title and message TextViews and one
 * DrawableBackgroundText button, all final and non-null. Inflation goes through bind, which looks
 * each view up by id under the root and throws naming the first absent one. Only when all four are
 * found does the private constructor run, with the root cast to LinearLayout for getRoot.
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

import com.quaviza.widget.DrawableBackgroundText;
import com.velviria.R;

/**
 * Views of layout dialog_word_pk_win_tip.
 */
public final class DialogWordPkWinTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final DrawableBackgroundText btn1;

  private DialogWordPkWinTipBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvTitle, @NonNull TextView tvMsg, @NonNull DrawableBackgroundText btn1) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.tvMsg = tvMsg;
    this.btn1 = btn1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWordPkWinTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWordPkWinTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the parent's layout params while
    // letting the caller decide whether to attach.
    View root = inflater.inflate(R.layout.dialog_word_pk_win_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWordPkWinTipBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in a fixed order, ivClose, tvTitle, tvMsg, btn1; if both tvTitle and tvMsg
    // were missing, only tvTitle would be named, because the first failure leaves the block.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.btn1;
      DrawableBackgroundText btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new DialogWordPkWinTipBinding((LinearLayout) rootView, ivClose, tvTitle, tvMsg, btn1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
