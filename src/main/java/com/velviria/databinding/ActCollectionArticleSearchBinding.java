/*
 * Wraps the act_collection_article_search layout: a ConstraintLayout root plus seven typed
 * children, among them an AppCompatEditText, a RecyclerView and the imported
 * RecyclerRefreshLayout. inflate produces the tree without attaching it, adds it to the parent on
 * request and hands it to bind. bind resolves each child by id and constructs the binding only
 * when all seven are present.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public final class ActCollectionArticleSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final RelativeLayout layoutSearch;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Declared as RecyclerRefreshLayout here, while the two collection-list bindings type their
   * sr_layout view as SwipeRefreshLayout. Each binding's field type must match the view its own
   * layout declares, since the found view is cast to the field's type in bind.
   */
  @NonNull
  public final RecyclerRefreshLayout srLayout;

  @NonNull
  public final TextView tvCancel;

  private ActCollectionArticleSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etSearch, @NonNull AppCompatImageView ivBack,
      @NonNull ImageView ivClear, @NonNull RelativeLayout layoutSearch,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerRefreshLayout srLayout,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.layoutSearch = layoutSearch;
    this.recyclerView = recyclerView;
    this.srLayout = srLayout;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCollectionArticleSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCollectionArticleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself. Adding it afterwards gives
    // the same tree as attaching, but keeps the return value usable by bind. With attachToParent
    // true, the parent must not be null.
    View root = inflater.inflate(R.layout.act_collection_article_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCollectionArticleSearchBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // The ids here mix snake_case (et_search, iv_back, layout_search, sr_layout, tv_cancel) and
      // camelCase (ivClear, recyclerView). The exception reports these resource names, not the
      // field names.
      id = R.id.et_search;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.layout_search;
      RelativeLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sr_layout;
      RecyclerRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
      if (srLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new ActCollectionArticleSearchBinding((ConstraintLayout) rootView, etSearch, ivBack,
          ivClear, layoutSearch, recyclerView, srLayout, tvCancel);
    }
    // This line is reached only by a break, at which point id holds the last id tried, the one
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
