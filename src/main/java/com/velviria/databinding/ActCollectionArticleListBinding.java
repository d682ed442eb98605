/*
 * Binds the act_collection_article_list layout, whose root is a LinearLayout, to eleven typed view
 * fields. inflate creates the tree detached, optionally adds it to a parent, and passes the root
 * to bind. bind resolves each child by id in field order and then either builds the binding
 * through the private constructor or throws on the first id it cannot find. The fields are public
 * and final, so callers read views directly but cannot swap them after construction.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ActCollectionArticleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomMenu;

  @NonNull
  public final CheckBox checkAll;

  @NonNull
  public final AppCompatImageView goback;

  @NonNull
  public final AppCompatImageView ivSort;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout srLayout;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvMove;

  @NonNull
  public final TextView tvPlay;

  private ActCollectionArticleListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomMenu, @NonNull CheckBox checkAll,
      @NonNull AppCompatImageView goback, @NonNull AppCompatImageView ivSort,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout srLayout,
      @NonNull TextView titleContent, @NonNull TextView tvDelete, @NonNull TextView tvEdit,
      @NonNull TextView tvMove, @NonNull TextView tvPlay) {
    this.rootView = rootView;
    this.bottomMenu = bottomMenu;
    this.checkAll = checkAll;
    this.goback = goback;
    this.ivSort = ivSort;
    this.recyclerView = recyclerView;
    this.srLayout = srLayout;
    this.titleContent = titleContent;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvMove = tvMove;
    this.tvPlay = tvPlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCollectionArticleListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's own
    // layout_ attributes are not applied until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCollectionArticleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_collection_article_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCollectionArticleListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    // Lookups run in field order, and that order sets which id the exception reports. If checkAll
    // and tvPlay are both absent, bottomMenu is found, the checkAll test breaks with id holding
    // R.id.checkAll, and tvPlay is never searched.
    missingId: {
      id = R.id.bottomMenu;
      LinearLayout bottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenu == null) {
        break missingId;
      }

      id = R.id.checkAll;
      CheckBox checkAll = ViewBindings.findChildViewById(rootView, id);
      if (checkAll == null) {
        break missingId;
      }

      id = R.id.goback;
      AppCompatImageView goback = ViewBindings.findChildViewById(rootView, id);
      if (goback == null) {
        break missingId;
      }

      id = R.id.ivSort;
      AppCompatImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Field names are camel-case forms of the ids, so a failure here reports the resource name
      // sr_layout, not srLayout; the same holds for title_content below.
      id = R.id.sr_layout;
      SwipeRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
      if (srLayout == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvMove;
      TextView tvMove = ViewBindings.findChildViewById(rootView, id);
      if (tvMove == null) {
        break missingId;
      }

      id = R.id.tvPlay;
      TextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      // The lookups above do not check the root's type, so the layout's root must stay a
      // LinearLayout or this cast throws a ClassCastException.
      return new ActCollectionArticleListBinding((LinearLayout) rootView, bottomMenu, checkAll,
          goback, ivSort, recyclerView, srLayout, titleContent, tvDelete, tvEdit, tvMove, tvPlay);
    }
    // getResourceName gives the full package:type/entry form of the id, looked up through the
    // root's own Resources, and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
