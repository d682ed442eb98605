/*
 * Connects the fragment_article_reading_list layout, which has a ConstraintLayout root, to a
 * single included sub-layout. bind finds the view with id rcv_content and hands it to
 * LayoutRecycleviewWithNoDataBinding.bind. The resulting nested binding is stored as rcvContent,
 * so callers reach the inner views through it rather than directly.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class FragmentArticleReadingListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a whole nested binding instead of a view; its own fields belong to the included layout.
   */
  @NonNull
  public final LayoutRecycleviewWithNoDataBinding rcvContent;

  private FragmentArticleReadingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutRecycleviewWithNoDataBinding rcvContent) {
    this.rootView = rootView;
    this.rcvContent = rcvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArticleReadingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticleReadingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_article_reading_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArticleReadingListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rcv_content;
      // Kept as a plain View because it is used only as the root handed to the nested binding, not
      // stored itself.
      View rcvContent = ViewBindings.findChildViewById(rootView, id);
      if (rcvContent == null) {
        break missingId;
      }
      // Any check the nested bind performs happens here, before this class's root cast. A failure
      // inside it propagates out of this method unchanged.
      LayoutRecycleviewWithNoDataBinding binding_rcvContent = LayoutRecycleviewWithNoDataBinding.bind(rcvContent);

      // A root that is not a ConstraintLayout throws ClassCastException here, after the nested
      // binding has already been built.
      return new FragmentArticleReadingListBinding((ConstraintLayout) rootView, binding_rcvContent);
    }
    // Reached only when rcv_content is absent, since it is the one id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
