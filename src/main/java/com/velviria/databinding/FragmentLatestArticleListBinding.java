/*
 * Binds the fragment_latest_article_list layout, whose root is a RecyclerRefreshLayout containing
 * a RecyclerView. Each inflate overload ends in bind, which finds the one child by ID; the refresh
 * layout is not looked up but taken from the root itself.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public final class FragmentLatestArticleListBinding implements ViewBinding {
  @NonNull
  private final RecyclerRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView; bind fills both from the root argument.
   */
  @NonNull
  public final RecyclerRefreshLayout srLayout;

  private FragmentLatestArticleListBinding(@NonNull RecyclerRefreshLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerRefreshLayout srLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.srLayout = srLayout;
  }

  @Override
  @NonNull
  public RecyclerRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLatestArticleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLatestArticleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, not parent; attaching, when
    // asked for, is done by addView and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_latest_article_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLatestArticleListBinding bind(@NonNull View rootView) {
    int id;
    // If recycler_view is absent, the break skips construction and id names it in the thrown
    // message.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup is made for the refresh layout because it is the root view; a root of any other
      // type fails this cast with ClassCastException.
      RecyclerRefreshLayout srLayout = (RecyclerRefreshLayout) rootView;

      return new FragmentLatestArticleListBinding((RecyclerRefreshLayout) rootView, recyclerView,
          srLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
