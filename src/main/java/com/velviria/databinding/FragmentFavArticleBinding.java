/*
 * Holds typed references to the ten required child views of the fragment_fav_article layout, which
 * has a RelativeLayout root. Callers go through inflate, which inflates the layout and forwards
 * the root to bind, or call bind on a root they already have. bind resolves the children in a
 * fixed sequence and returns an instance only when all are present. The first absent id ends the
 * sequence with a NullPointerException that carries that id's resource name.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public final class FragmentFavArticleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomBtn;

  @NonNull
  public final TextView editList;

  @NonNull
  public final TextView noArticle;

  @NonNull
  public final TextView pwDelete;

  @NonNull
  public final RelativeLayout pwSelectAll;

  @NonNull
  public final TextView randomPlay;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The view found under R.id.refresh must be this library type, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RecyclerRefreshLayout refresh;

  @NonNull
  public final CheckBox selectCheckBox;

  @NonNull
  public final RelativeLayout toolbar;

  private FragmentFavArticleBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomBtn, @NonNull TextView editList, @NonNull TextView noArticle,
      @NonNull TextView pwDelete, @NonNull RelativeLayout pwSelectAll,
      @NonNull TextView randomPlay, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerRefreshLayout refresh, @NonNull CheckBox selectCheckBox,
      @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.bottomBtn = bottomBtn;
    this.editList = editList;
    this.noArticle = noArticle;
    this.pwDelete = pwDelete;
    this.pwSelectAll = pwSelectAll;
    this.randomPlay = randomPlay;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.selectCheckBox = selectCheckBox;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root comes back detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_fav_article, parent, false);
    // When requested, the root is added as the parent's last child after inflation, and parent
    // must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavArticleBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; after a break it is the one that was not found.
    int id;
    missingId: {
      id = R.id.bottom_btn;
      LinearLayout bottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtn == null) {
        break missingId;
      }

      id = R.id.edit_list;
      TextView editList = ViewBindings.findChildViewById(rootView, id);
      if (editList == null) {
        break missingId;
      }

      id = R.id.no_article;
      TextView noArticle = ViewBindings.findChildViewById(rootView, id);
      if (noArticle == null) {
        break missingId;
      }

      id = R.id.pw_delete;
      TextView pwDelete = ViewBindings.findChildViewById(rootView, id);
      if (pwDelete == null) {
        break missingId;
      }

      id = R.id.pw_select_all;
      RelativeLayout pwSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (pwSelectAll == null) {
        break missingId;
      }

      id = R.id.random_play;
      TextView randomPlay = ViewBindings.findChildViewById(rootView, id);
      if (randomPlay == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh;
      RecyclerRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.select_checkBox;
      CheckBox selectCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectCheckBox == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All ten lookups passed; the cast requires the layout's top view to be a RelativeLayout.
      return new FragmentFavArticleBinding((RelativeLayout) rootView, bottomBtn, editList, noArticle,
          pwDelete, pwSelectAll, randomPlay, recyclerView, refresh, selectCheckBox, toolbar);
    }
    // If only the toolbar lookup fails, every earlier check passes, id ends as R.id.toolbar, and
    // the message reports the toolbar entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
