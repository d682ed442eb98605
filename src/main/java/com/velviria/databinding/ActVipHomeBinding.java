/*
 * Binds the act_vip_home layout to typed, final view fields, one per required child plus the root.
 * inflate builds the view tree from the layout resource and passes its root to bind. bind finds
 * each child by id, stops at the first absent one, and otherwise hands all eight views to the
 * private constructor. The resulting object only holds references, so it stays valid for as long
 * as the caller keeps the inflated tree.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.DrawableBackgroundText;
import com.velviria.R;

public final class ActVipHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final AppCompatImageView ivNew;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatImageView rightBtn;

  @NonNull
  public final ConstraintLayout title;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final DrawableBackgroundText tvBtn;

  private ActVipHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull AppCompatImageView ivNew,
      @NonNull AppCompatImageView ivShare, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatImageView rightBtn, @NonNull ConstraintLayout title,
      @NonNull TextView titleContent, @NonNull DrawableBackgroundText tvBtn) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.ivNew = ivNew;
    this.ivShare = ivShare;
    this.recyclerView = recyclerView;
    this.rightBtn = rightBtn;
    this.title = title;
    this.titleContent = titleContent;
    this.tvBtn = tvBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActVipHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the returned root is detached and has no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActVipHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent decides the addView below, and
    // true requires a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.act_vip_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActVipHomeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Eight lookups run in field order, each scanning the tree under rootView; if, say, title is
    // absent, id is left as R.id.title and title_content and tvBtn are skipped.
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.ivNew;
      AppCompatImageView ivNew = ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.ivShare;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.right_btn;
      AppCompatImageView rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.title;
      ConstraintLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.tvBtn;
      DrawableBackgroundText tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      // Reached only once all eight views were found; the cast throws ClassCastException when the
      // root is not a ConstraintLayout.
      return new ActVipHomeBinding((ConstraintLayout) rootView, backBtn, ivNew, ivShare, recyclerView,
          rightBtn, title, titleContent, tvBtn);
    }
    // Resolves the id left by the failed lookup to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
