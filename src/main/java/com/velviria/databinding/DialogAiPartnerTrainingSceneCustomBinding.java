/*
 * Binds the dialog_ai_partner_training_scene_custom layout, rooted at a ConstraintLayout, to eight
 * typed view fields, including an EditText for user input. inflate builds the tree and delegates
 * to bind. bind checks each id in turn and throws, naming the first one not found. Otherwise it
 * builds an instance whose fields are all non-null.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class DialogAiPartnerTrainingSceneCustomBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the supplied view to ConstraintLayout before it is
   * stored here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvRandom;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind calls it only after confirming that all eight lookups returned a view.
   */
  private DialogAiPartnerTrainingSceneCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etContent, @NonNull AppCompatImageView ivBack, @NonNull ImageView ivClear,
      @NonNull ImageView ivLoading, @NonNull LinearLayout loading, @NonNull TextView tvConfirm,
      @NonNull TextView tvRandom, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.ivLoading = ivLoading;
    this.loading = loading;
    this.tvConfirm = tvConfirm;
    this.tvRandom = tvRandom;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): no parent is used, so no layout params are
   * resolved and nothing is attached.
   */
  @NonNull
  public static DialogAiPartnerTrainingSceneCustomBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiPartnerTrainingSceneCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is this layout's own root, which bind
    // requires.
    View root = inflater.inflate(R.layout.dialog_ai_partner_training_scene_custom, parent, false);
    // Adds the root by hand when asked; a null parent with attachToParent true throws a
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiPartnerTrainingSceneCustomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id naming that view. Checks run from etContent to tvTitle,
    // so only the first missing id is ever reported.
    missingId: {
      id = R.id.etContent;
      // A view found under this id that is not an EditText throws ClassCastException on assignment
      // rather than returning null.
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivLoading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.loading;
      LinearLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvRandom;
      TextView tvRandom = ViewBindings.findChildViewById(rootView, id);
      if (tvRandom == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when every child was
      // found.
      return new DialogAiPartnerTrainingSceneCustomBinding((ConstraintLayout) rootView, etContent,
          ivBack, ivClear, ivLoading, loading, tvConfirm, tvRandom, tvTitle);
    }
    // Reached only by a break; the numeric id is converted to its package:type/name form so the
    // exception message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
