/*
 * Gathers the views of the act_answer_sheet layout, topped by a ConstraintLayout, into final typed
 * fields. Both inflate paths finish in bind, which looks up cardView, ivBack, recyclerView,
 * tvStart, tvSubtitle and tvTitle by id in that order. The first lookup that comes back null sends
 * control to the throw at the end, so only a complete set reaches the private constructor. Each
 * field is assigned once.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.DrawableBackgroundText;
import com.velviria.R;

public final class ActAnswerSheetBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CardView cardView;

  public final AppCompatImageView ivBack;

  public final RecyclerView recyclerView;

  /**
   * Typed as DrawableBackgroundText, so the view found under R.id.tvStart must be of that class,
   * or the assignment from the lookup in bind fails with a ClassCastException.
   */
  public final DrawableBackgroundText tvStart;

  public final TextView tvSubtitle;

  public final TextView tvTitle;

  private ActAnswerSheetBinding(ConstraintLayout rootView, CardView cardView,
      AppCompatImageView ivBack, RecyclerView recyclerView, DrawableBackgroundText tvStart,
      TextView tvSubtitle, TextView tvTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.tvStart = tvStart;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActAnswerSheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActAnswerSheetBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false and adding by hand means bind is always given the
    // inflated root, not parent. parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.act_answer_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActAnswerSheetBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvStart;
      DrawableBackgroundText tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast binds the root as a ConstraintLayout. A root of any other type fails here.
      return new ActAnswerSheetBinding((ConstraintLayout) rootView, cardView, ivBack, recyclerView,
          tvStart, tvSubtitle, tvTitle);
    }
    // Example: if cardView and ivBack exist but recyclerView does not, the break leaves id at
    // R.id.recyclerView, and that name goes into the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
