/*
 * Binds the item_session_repeat layout, whose root is a LinearLayout, to ten final fields. The
 * inflate overloads create the tree from that layout and hand the root to bind, and bind may also
 * be called directly on a view inflated elsewhere. bind checks the ten ids in declaration order
 * and constructs the binding only once all are found; otherwise it throws with the name of the
 * first missing one.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.RoundProgressBar;
import com.velviria.R;

public final class ItemSessionRepeatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout controller;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RoundProgressBar record;

  @NonNull
  public final RoundProgressBar repeatPlay;

  @NonNull
  public final TextView textCn;

  @NonNull
  public final TextView textEn;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView userBeans;

  @NonNull
  public final TextView userPic;

  /**
   * Private, so callers get instances only from bind or inflate, which have already rejected any
   * missing child view.
   */
  private ItemSessionRepeatBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout controller, @NonNull ImageView ivPlay, @NonNull RoundProgressBar record,
      @NonNull RoundProgressBar repeatPlay, @NonNull TextView textCn, @NonNull TextView textEn,
      @NonNull TextView tvProgress, @NonNull TextView tvTips, @NonNull TextView userBeans,
      @NonNull TextView userPic) {
    this.rootView = rootView;
    this.controller = controller;
    this.ivPlay = ivPlay;
    this.record = record;
    this.repeatPlay = repeatPlay;
    this.textCn = textCn;
    this.textEn = textEn;
    this.tvProgress = tvProgress;
    this.tvTips = tvTips;
    this.userBeans = userBeans;
    this.userPic = userPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSessionRepeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSessionRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; passing parent just gives the root layout params suited to
    // that parent type.
    View root = inflater.inflate(R.layout.item_session_repeat, parent, false);
    if (attachToParent) {
      // Manual attach step; with attachToParent true and a null parent this throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSessionRepeatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.controller;
      // findChildViewById walks the children of rootView and their subtrees, so a view whose id is
      // only on the root itself does not count.
      RelativeLayout controller = ViewBindings.findChildViewById(rootView, id);
      if (controller == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.record;
      // The library call is generic, so a view under this id that is not a RoundProgressBar fails
      // with ClassCastException on this assignment instead of returning null.
      RoundProgressBar record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
        break missingId;
      }

      id = R.id.repeat_play;
      RoundProgressBar repeatPlay = ViewBindings.findChildViewById(rootView, id);
      if (repeatPlay == null) {
        break missingId;
      }

      id = R.id.text_cn;
      TextView textCn = ViewBindings.findChildViewById(rootView, id);
      if (textCn == null) {
        break missingId;
      }

      id = R.id.text_en;
      TextView textEn = ViewBindings.findChildViewById(rootView, id);
      if (textEn == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.user_beans;
      TextView userBeans = ViewBindings.findChildViewById(rootView, id);
      if (userBeans == null) {
        break missingId;
      }

      id = R.id.user_pic;
      TextView userPic = ViewBindings.findChildViewById(rootView, id);
      if (userPic == null) {
        break missingId;
      }

      // Reached only when all ten views exist; the cast requires rootView to be a LinearLayout.
      return new ItemSessionRepeatBinding((LinearLayout) rootView, controller, ivPlay, record,
          repeatPlay, textCn, textEn, tvProgress, tvTips, userBeans, userPic);
    }
    // For example, if tvTips is absent, controller through tvProgress were already found, id holds
    // R.id.tvTips, and the message ends in id/tvTips; user_beans and user_pic are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
