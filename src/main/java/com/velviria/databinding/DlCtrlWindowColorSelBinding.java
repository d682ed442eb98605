/*
 * Gives typed, null-checked access to the views of layout dl_ctrl_window_color_sel, whose
 * RelativeLayout root holds a RadioGroup, five RadioButtons and three ImageViews. Either inflate
 * overload builds the view tree and passes its root to bind. bind looks up every child by id in a
 * fixed order and hands them all to the private constructor, so a binding exists only when every
 * view was found. Callers that already hold an inflated view call bind directly.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

/**
 * Instances never change: each public field is final and refers to a view inside the tree that
 * getRoot returns.
 */
public final class DlCtrlWindowColorSelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton color1;

  @NonNull
  public final RadioButton color2;

  @NonNull
  public final RadioButton color3;

  @NonNull
  public final RadioButton color4;

  @NonNull
  public final RadioButton color5;

  @NonNull
  public final RadioGroup colorPartRg;

  /**
   * This is the same object as the root view, because bind casts the root instead of searching for
   * it by id.
   */
  @NonNull
  public final RelativeLayout colorSel;

  @NonNull
  public final ImageView dtAddSize;

  @NonNull
  public final ImageView dtReduceSize;

  @NonNull
  public final ImageView lyricsTranslationIv;

  private DlCtrlWindowColorSelBinding(@NonNull RelativeLayout rootView, @NonNull RadioButton color1,
      @NonNull RadioButton color2, @NonNull RadioButton color3, @NonNull RadioButton color4,
      @NonNull RadioButton color5, @NonNull RadioGroup colorPartRg,
      @NonNull RelativeLayout colorSel, @NonNull ImageView dtAddSize,
      @NonNull ImageView dtReduceSize, @NonNull ImageView lyricsTranslationIv) {
    this.rootView = rootView;
    this.color1 = color1;
    this.color2 = color2;
    this.color3 = color3;
    this.color4 = color4;
    this.color5 = color5;
    this.colorPartRg = colorPartRg;
    this.colorSel = colorSel;
    this.dtAddSize = dtAddSize;
    this.dtReduceSize = dtReduceSize;
    this.lyricsTranslationIv = lyricsTranslationIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlCtrlWindowColorSelBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree, so the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlCtrlWindowColorSelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // parameters and the next line does the adding. Passing true for attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.dl_ctrl_window_color_sel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlCtrlWindowColorSelBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.color1;
      RadioButton color1 = ViewBindings.findChildViewById(rootView, id);
      if (color1 == null) {
        break missingId;
      }

      id = R.id.color2;
      RadioButton color2 = ViewBindings.findChildViewById(rootView, id);
      if (color2 == null) {
        break missingId;
      }

      id = R.id.color3;
      RadioButton color3 = ViewBindings.findChildViewById(rootView, id);
      if (color3 == null) {
        break missingId;
      }

      id = R.id.color4;
      RadioButton color4 = ViewBindings.findChildViewById(rootView, id);
      if (color4 == null) {
        break missingId;
      }

      id = R.id.color5;
      RadioButton color5 = ViewBindings.findChildViewById(rootView, id);
      if (color5 == null) {
        break missingId;
      }

      id = R.id.color_part_rg;
      RadioGroup colorPartRg = ViewBindings.findChildViewById(rootView, id);
      if (colorPartRg == null) {
        break missingId;
      }

      // The root itself is not searched for by id. The cast throws ClassCastException if the
      // layout's root element is not a RelativeLayout.
      RelativeLayout colorSel = (RelativeLayout) rootView;

      id = R.id.dt_add_size;
      ImageView dtAddSize = ViewBindings.findChildViewById(rootView, id);
      if (dtAddSize == null) {
        break missingId;
      }

      id = R.id.dt_reduce_size;
      ImageView dtReduceSize = ViewBindings.findChildViewById(rootView, id);
      if (dtReduceSize == null) {
        break missingId;
      }

      id = R.id.lyrics_translation_iv;
      ImageView lyricsTranslationIv = ViewBindings.findChildViewById(rootView, id);
      if (lyricsTranslationIv == null) {
        break missingId;
      }

      return new DlCtrlWindowColorSelBinding((RelativeLayout) rootView, color1, color2, color3,
          color4, color5, colorPartRg, colorSel, dtAddSize, dtReduceSize, lyricsTranslationIv);
    }
    // Reached only through a break. For example, if color3 is absent, id still holds R.id.color3
    // and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
