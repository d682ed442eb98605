/*
 * Binds the activity_word_pk_result layout by resolving btn1, btn2, ivBack, layout1 and rcvResult
 * under its root, in that order. inflate creates the tree and defers to bind, which calls the
 * private constructor only after all five are found. A returned binding therefore never holds a
 * null field.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.DrawableBackgroundConstraintLayout;
import com.quaviza.widget.DrawableBackgroundText;
import com.velviria.R;

public final class ActivityWordPkResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawableBackgroundText btn1;

  @NonNull
  public final DrawableBackgroundText btn2;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final DrawableBackgroundConstraintLayout layout1;

  @NonNull
  public final RecyclerView rcvResult;

  private ActivityWordPkResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableBackgroundText btn1, @NonNull DrawableBackgroundText btn2,
      @NonNull AppCompatImageView ivBack, @NonNull DrawableBackgroundConstraintLayout layout1,
      @NonNull RecyclerView rcvResult) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.ivBack = ivBack;
    this.layout1 = layout1;
    this.rcvResult = rcvResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordPkResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordPkResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment happens through addView below, so the
    // view handed to bind is the layout's own root.
    View root = inflater.inflate(R.layout.activity_word_pk_result, parent, false);
    // A non-null parent is required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordPkResultBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A failed lookup breaks to the throw with id naming the missing view. For example, with
    // layout1 absent, btn1, btn2 and ivBack are found first, the error names layout1, and
    // rcvResult is never looked up.
    missingId: {
      id = R.id.btn1;
      DrawableBackgroundText btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      DrawableBackgroundText btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout1;
      DrawableBackgroundConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.rcvResult;
      RecyclerView rcvResult = ViewBindings.findChildViewById(rootView, id);
      if (rcvResult == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the layout's top view has
      // another type, even after every lookup has succeeded.
      return new ActivityWordPkResultBinding((ConstraintLayout) rootView, btn1, btn2, ivBack,
          layout1, rcvResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
