/*
 * Binds act_recite_word_select_training_content to a back image, a title text and a RecyclerView
 * under a LinearLayout root. The inflate overloads create the tree and hand it to bind. bind
 * returns a binding only when all three children exist, and otherwise throws a
 * NullPointerException that names the first one missing.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

/**
 * Views of layout act_recite_word_select_training_content.
 */
public final class ActReciteWordSelectTrainingContentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts its argument to LinearLayout, so a root
   * of another class throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RecyclerView recyclerView;

  private ActReciteWordSelectTrainingContentBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivBack, @NonNull TextView tvTitle, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActReciteWordSelectTrainingContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attach; the caller places the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActReciteWordSelectTrainingContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the explicit addView below is the only attachment; it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.act_recite_word_select_training_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActReciteWordSelectTrainingContentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run iv_back, tvTitle, recycler_view, and the first null leaves this block with id
    // set to that ID. If only recycler_view is missing, id is R.id.recycler_view.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast and construction happen only after all three lookups succeeded, so each field of
      // the returned binding is non-null.
      return new ActReciteWordSelectTrainingContentBinding((LinearLayout) rootView, ivBack, tvTitle, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
