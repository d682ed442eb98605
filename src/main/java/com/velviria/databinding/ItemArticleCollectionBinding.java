/*
 * Wraps the item_article_collection layout, whose root is a SwipeMenuLayout from the project's
 * widget package. Both inflate overloads pass the tree to bind. bind finds seven children in turn:
 * two image buttons, a check box, an inner LinearLayout, a rounded thumbnail and two texts. It
 * keeps them in final fields and throws on the first that is absent.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.SwipeMenuLayout;
import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Fields are final and filled only by the private constructor, so a binding always reflects one
 * complete lookup.
 */
public final class ItemArticleCollectionBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final ImageButton btnMove;

  @NonNull
  public final CheckBox check;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final RoundedImageView ivThumb;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  private ItemArticleCollectionBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull ImageButton btnDelete, @NonNull ImageButton btnMove, @NonNull CheckBox check,
      @NonNull LinearLayout item, @NonNull RoundedImageView ivThumb, @NonNull TextView tvDate,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnMove = btnMove;
    this.check = check;
    this.item = item;
    this.ivThumb = ivThumb;
    this.tvDate = tvDate;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the SwipeMenuLayout root itself. The parent,
    // when given, still provides layout params, and the optional attach follows by hand.
    View root = inflater.inflate(R.layout.item_article_collection, parent, false);
    // A true flag with no parent would call addView on null, so attaching is only for a real
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleCollectionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    // Order is btnDelete, btnMove, check, item, ivThumb, tvDate, tvName. If check and tvDate are
    // both missing, check is the one reported.
    missingId: {
      id = R.id.btnDelete;
      ImageButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnMove;
      ImageButton btnMove = ViewBindings.findChildViewById(rootView, id);
      if (btnMove == null) {
        break missingId;
      }

      id = R.id.check;
      CheckBox check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.item;
      // The result is cast to LinearLayout at this assignment, so a view with id item of another
      // class throws ClassCastException rather than breaking out.
      LinearLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      RoundedImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Casting the root to SwipeMenuLayout throws ClassCastException if the inflated root is a
      // different view type.
      return new ItemArticleCollectionBinding((SwipeMenuLayout) rootView, btnDelete, btnMove, check,
          item, ivThumb, tvDate, tvName);
    }
    // Maps the failed id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // bind signals a missing child by throwing, so it never returns a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
