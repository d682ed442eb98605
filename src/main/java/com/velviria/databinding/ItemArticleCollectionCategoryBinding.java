/*
 * Holds typed references to the views of the item_article_collection_category layout, so callers
 * reach them without repeated lookups. Instances come only from bind, which both inflate overloads
 * call after inflating the layout. bind requires the root to be a SwipeMenuLayout and every one of
 * the seven listed children to exist. The root and the children are set once in the constructor
 * and never reassigned.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.SwipeMenuLayout;
import com.velviria.R;

public final class ItemArticleCollectionCategoryBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it with its concrete SwipeMenuLayout
   * type.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final ImageButton btnStar;

  @NonNull
  public final ImageButton btnUpdate;

  @NonNull
  public final RelativeLayout item;

  @NonNull
  public final ImageView ivCollection;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvNum;

  /**
   * Private, so bind is the only caller, and it calls this only after every child lookup has
   * succeeded.
   */
  private ItemArticleCollectionCategoryBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull ImageButton btnDelete, @NonNull ImageButton btnStar, @NonNull ImageButton btnUpdate,
      @NonNull RelativeLayout item, @NonNull ImageView ivCollection, @NonNull TextView tvCategory,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnStar = btnStar;
    this.btnUpdate = btnUpdate;
    this.item = item;
    this.ivCollection = ivCollection;
    this.tvCategory = tvCategory;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleCollectionCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleCollectionCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and the view is added by hand below, so the parent only
    // supplies layout params here; attachToParent true needs a non-null parent because addView is
    // called on it.
    View root = inflater.inflate(R.layout.item_article_collection_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleCollectionCategoryBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // Each failed lookup breaks out of this block while id still holds that child's ID, so the
    // code after the block names exactly the first missing view. Success returns from inside the
    // block and never reaches the throw.
    missingId: {
      id = R.id.btnDelete;
      ImageButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnStar;
      ImageButton btnStar = ViewBindings.findChildViewById(rootView, id);
      if (btnStar == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      ImageButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.item;
      RelativeLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.ivCollection;
      ImageView ivCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivCollection == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a SwipeMenuLayout; any other root type fails here
      // with a ClassCastException.
      return new ItemArticleCollectionCategoryBinding((SwipeMenuLayout) rootView, btnDelete,
          btnStar, btnUpdate, item, ivCollection, tvCategory, tvNum);
    }
    // getResourceName gives the package-qualified name, so a missing btnStar is reported as
    // something like package:id/btnStar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
