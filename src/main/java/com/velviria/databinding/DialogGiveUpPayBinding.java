/*
 * Binds the dialog_give_up_pay layout: a title, three groups each made of a RoundedImageView with
 * two TextViews, and the ivCancel and ivOk images, all under a LinearLayout root. The inflate
 * overloads inflate the layout and pass the root to bind. bind looks up the twelve children in
 * declaration order and throws on the first one missing, so every field of a returned instance is
 * set.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.velviria.R;

/**
 * Views of layout dialog_give_up_pay.
 */
public final class DialogGiveUpPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  /**
   * iv1, iv2 and iv3 come from the RoundedImageView library class; the layout must use that class
   * under these ids or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView iv1;

  /**
   * tv11 and tv12 follow iv1 in both the field and the lookup order; tv21/tv22 and tv31/tv32
   * follow iv2 and iv3 the same way.
   */
  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv12;

  @NonNull
  public final RoundedImageView iv2;

  @NonNull
  public final TextView tv21;

  @NonNull
  public final TextView tv22;

  @NonNull
  public final RoundedImageView iv3;

  @NonNull
  public final TextView tv31;

  @NonNull
  public final TextView tv32;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivOk;

  /**
   * Private and called only from bind after all twelve lookups succeeded, so each argument is
   * non-null.
   */
  private DialogGiveUpPayBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull RoundedImageView iv1, @NonNull TextView tv11, @NonNull TextView tv12, @NonNull RoundedImageView iv2, @NonNull TextView tv21, @NonNull TextView tv22, @NonNull RoundedImageView iv3, @NonNull TextView tv31, @NonNull TextView tv32, @NonNull ImageView ivCancel, @NonNull ImageView ivOk) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.iv1 = iv1;
    this.tv11 = tv11;
    this.tv12 = tv12;
    this.iv2 = iv2;
    this.tv21 = tv21;
    this.tv22 = tv22;
    this.iv3 = iv3;
    this.tv31 = tv31;
    this.tv32 = tv32;
    this.ivCancel = ivCancel;
    this.ivOk = ivOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a root that is not attached and has no layout params from a container; the caller
   * must supply them when adding it somewhere.
   */
  @NonNull
  public static DialogGiveUpPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiveUpPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the parent only shapes layout params; a true
    // attachToParent adds the view below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_give_up_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Twelve sequential lookups; the order matters only for which id the exception reports when more
   * than one view is missing.
   */
  @NonNull
  public static DialogGiveUpPayBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before every lookup, so after a break it holds the id that returned null.
    // Example: if tvTitle through iv3 are found but tv31 is missing, the error names tv31 and
    // tv32, ivCancel and ivOk are never looked up.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.iv1;
      RoundedImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.tv11;
      TextView tv11 = ViewBindings.findChildViewById(rootView, id);
      if (tv11 == null) {
        break missingId;
      }

      id = R.id.tv12;
      TextView tv12 = ViewBindings.findChildViewById(rootView, id);
      if (tv12 == null) {
        break missingId;
      }

      id = R.id.iv2;
      RoundedImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.tv21;
      TextView tv21 = ViewBindings.findChildViewById(rootView, id);
      if (tv21 == null) {
        break missingId;
      }

      id = R.id.tv22;
      TextView tv22 = ViewBindings.findChildViewById(rootView, id);
      if (tv22 == null) {
        break missingId;
      }

      id = R.id.iv3;
      RoundedImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.tv31;
      TextView tv31 = ViewBindings.findChildViewById(rootView, id);
      if (tv31 == null) {
        break missingId;
      }

      id = R.id.tv32;
      TextView tv32 = ViewBindings.findChildViewById(rootView, id);
      if (tv32 == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivOk;
      ImageView ivOk = ViewBindings.findChildViewById(rootView, id);
      if (ivOk == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new DialogGiveUpPayBinding((LinearLayout) rootView, tvTitle, iv1, tv11, tv12, iv2, tv21, tv22, iv3, tv31, tv32, ivCancel, ivOk);
    }
    // getResourceName gives the package:id/entry name of the failed id, which makes the error
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
