/*
 * Binds the fragment_program_comment_recycler layout, a LinearLayout root, to two views: an
 * ImageView and a no-data LinearLayout. inflate optionally attaches the root to a parent and then
 * calls bind. bind looks up both children in order and throws NullPointerException naming the
 * first missing ID.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class FragmentProgramCommentRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmptySubscribe;

  /**
   * Looked up by R.id.no_data, which is a different resource ID from the camelCase noData used for
   * the TextView in FragmentPhraseCategoryListBinding.
   */
  @NonNull
  public final LinearLayout noData;

  private FragmentProgramCommentRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEmptySubscribe, @NonNull LinearLayout noData) {
    this.rootView = rootView;
    this.ivEmptySubscribe = ivEmptySubscribe;
    this.noData = noData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProgramCommentRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached and its layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProgramCommentRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params; the addView below needs it to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_program_comment_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProgramCommentRecyclerBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // If iv_empty_subscribe is missing, the block is left here and no_data is never checked.
      id = R.id.iv_empty_subscribe;
      ImageView ivEmptySubscribe = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptySubscribe == null) {
        break missingId;
      }

      id = R.id.no_data;
      LinearLayout noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after both lookups
      // succeed.
      return new FragmentProgramCommentRecyclerBinding((LinearLayout) rootView, ivEmptySubscribe,
          noData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
