/*
 * Holds typed references into the act_article_search layout, rooted at a ConstraintLayout. The
 * inflate methods build the tree and hand it to bind. bind looks up etSearch, ivClear,
 * layoutSearch, recyclerView, tvCancel and tvNoData by id under the root, in that order, and
 * builds the instance only when all six are present. Otherwise it throws, naming the first missing
 * id.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.DrawableBackgroundConstraintLayout;
import com.velviria.R;

public final class ActArticleSearchBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatEditText etSearch;

  public final ImageView ivClear;

  /**
   * Declared as DrawableBackgroundConstraintLayout, so the view under R.id.layoutSearch must have
   * that class, or the assignment in bind throws ClassCastException.
   */
  public final DrawableBackgroundConstraintLayout layoutSearch;

  public final RecyclerView recyclerView;

  public final TextView tvCancel;

  public final TextView tvNoData;

  private ActArticleSearchBinding(ConstraintLayout rootView, AppCompatEditText etSearch,
      ImageView ivClear, DrawableBackgroundConstraintLayout layoutSearch, RecyclerView recyclerView,
      TextView tvCancel, TextView tvNoData) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.layoutSearch = layoutSearch;
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
    this.tvNoData = tvNoData;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActArticleSearchBinding inflate(LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false. The returned root is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  public static ActArticleSearchBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done separately so bind always gets the inflated root. When attachToParent is
    // true, the given parent must not be null.
    View root = inflater.inflate(R.layout.act_article_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActArticleSearchBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.etSearch;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      DrawableBackgroundConstraintLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The root view is cast here, after every lookup. A root that is not a ConstraintLayout
      // fails only once all six children have been found.
      return new ActArticleSearchBinding((ConstraintLayout) rootView, etSearch, ivClear,
          layoutSearch, recyclerView, tvCancel, tvNoData);
    }
    // Example: if etSearch is found but ivClear is not, id still holds R.id.ivClear when the block
    // is left, and the message reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
