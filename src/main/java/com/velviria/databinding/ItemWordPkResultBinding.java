/*
 * Binds the ConstraintLayout root of item_word_pk_result to its checkbox, image view and four text
 * views. Inflation creates the tree and then passes it to bind, which finds each child by id in
 * declaration order. bind builds the instance only when all six views are present; otherwise it
 * stops at the first absent one and throws a NullPointerException naming that resource. Every
 * public field is final and non-null once construction succeeds.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ItemWordPkResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final TextView tvMean;

  @NonNull
  public final TextView tvSpell;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWord;

  /**
   * Private, so every instance has passed the lookups in bind.
   */
  private ItemWordPkResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBox, @NonNull AppCompatImageView ivCheck, @NonNull TextView tvMean,
      @NonNull TextView tvSpell, @NonNull TextView tvTitle, @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.ivCheck = ivCheck;
    this.tvMean = tvMean;
    this.tvSpell = tvSpell;
    this.tvTitle = tvTitle;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordPkResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout parameters from a container are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordPkResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that the call returns the inflated root itself; attaching with
    // true would return parent instead, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.item_word_pk_result, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordPkResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block by break skips the return, so control reaches the exception code only
    // when a lookup came back null.
    missingId: {
      id = R.id.checkBox;
      // The lookup covers rootView's descendants only, so these ids must sit below the root view.
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tvMean;
      TextView tvMean = ViewBindings.findChildViewById(rootView, id);
      if (tvMean == null) {
        break missingId;
      }

      id = R.id.tvSpell;
      TextView tvSpell = ViewBindings.findChildViewById(rootView, id);
      if (tvSpell == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWord;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with a different root element throws
      // ClassCastException here even when all six children exist.
      return new ItemWordPkResultBinding((ConstraintLayout) rootView, checkBox, ivCheck, tvMean,
          tvSpell, tvTitle, tvWord);
    }
    // Resolves the id of the failed lookup to its full resource name. For example, if the first
    // five views are found but tvWord is not, the message ends with the package:id/tvWord name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
