/*
 * Finds the five views of dialog_word_pk_lv_up and exposes them as final fields: the close and
 * icon images, the tvLevel text, the rcvStar list and one button. Calls run from inflate to bind
 * to the private constructor. Bind throws before construction if any view is absent, so every
 * field is non-null once an instance exists.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.DrawableBackgroundText;
import com.velviria.R;

/**
 * Views of layout dialog_word_pk_lv_up.
 */
public final class DialogWordPkLvUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final RecyclerView rcvStar;

  @NonNull
  public final DrawableBackgroundText btn;

  private DialogWordPkLvUpBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull ImageView ivIcon, @NonNull TextView tvLevel, @NonNull RecyclerView rcvStar, @NonNull DrawableBackgroundText btn) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.tvLevel = tvLevel;
    this.rcvStar = rcvStar;
    this.btn = btn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWordPkLvUpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root gets no layout params from a container until the
    // caller places it, for example as a dialog's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWordPkLvUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_word_pk_lv_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWordPkLvUpBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and each failure breaks out with id still set; for example, if
    // rcvStar is absent, ivClose, ivIcon and tvLevel were already found and the exception names
    // rcvStar.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.rcvStar;
      RecyclerView rcvStar = ViewBindings.findChildViewById(rootView, id);
      if (rcvStar == null) {
        break missingId;
      }

      id = R.id.btn;
      DrawableBackgroundText btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here rather than the missing-view error below.
      return new DialogWordPkLvUpBinding((LinearLayout) rootView, ivClose, ivIcon, tvLevel, rcvStar, btn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
