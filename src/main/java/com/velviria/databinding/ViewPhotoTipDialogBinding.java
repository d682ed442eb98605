/*
 * Turns the view_photo_tip_dialog layout into a typed holder of its views. Either inflate overload
 * builds the tree and passes its root to bind, which looks up six required children by id and
 * returns a new instance, or throws if one is absent. The root is stored twice, as rootView for
 * getRoot and as rootLayout, and the instance only keeps references to views owned by the inflated
 * tree.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ViewPhotoTipDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bg;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView desc;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView leftBtn;

  @NonNull
  public final AppCompatTextView rightBtn;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ViewPhotoTipDialogBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bg,
      @NonNull TextView count, @NonNull TextView desc, @NonNull AppCompatImageView image,
      @NonNull AppCompatTextView leftBtn, @NonNull AppCompatTextView rightBtn,
      @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.bg = bg;
    this.count = count;
    this.desc = desc;
    this.image = image;
    this.leftBtn = leftBtn;
    this.rightBtn = rightBtn;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPhotoTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPhotoTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while the false flag leaves
    // attaching to the addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_photo_tip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPhotoTipDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before searching, so a break leaves id naming the first missing
    // view: with bg and count found but desc absent, id stays R.id.desc and image and both buttons
    // are never searched.
    missingId: {
      id = R.id.bg;
      RelativeLayout bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.left_btn;
      AppCompatTextView leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.right_btn;
      AppCompatTextView rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      // rootLayout is the root itself cast, not a found child, so a root of another type ends in
      // ClassCastException here.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new ViewPhotoTipDialogBinding((RelativeLayout) rootView, bg, count, desc, image,
          leftBtn, rightBtn, rootLayout);
    }
    // Reached only after a break; getResourceName gives the readable package:type/entry name of
    // the id left in id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
