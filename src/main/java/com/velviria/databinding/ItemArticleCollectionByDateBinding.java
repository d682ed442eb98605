/*
 * Wraps the item_article_collection_by_date layout, a SwipeMenuLayout root with six children: a
 * delete button, a check box, an inner LinearLayout, a rounded thumbnail and two texts. inflate
 * builds the tree and passes it to bind. bind resolves the children in turn and returns the
 * binding only when all six are found. It throws on the first one missing.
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

public final class ItemArticleCollectionByDateBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ImageButton btnDelete;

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

  private ItemArticleCollectionByDateBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull ImageButton btnDelete, @NonNull CheckBox check, @NonNull LinearLayout item,
      @NonNull RoundedImageView ivThumb, @NonNull TextView tvDate, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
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
  public static ItemArticleCollectionByDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container and no attaching, so the root has no layout params from a parent
    // yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleCollectionByDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this root. A given parent still
    // supplies layout params before any manual attach.
    View root = inflater.inflate(R.layout.item_article_collection_by_date, parent, false);
    // Attaching calls addView on parent without a null check, so it needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleCollectionByDateBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    // Lookups go btnDelete, check, item, ivThumb, tvDate, tvName. With both item and tvName
    // missing, the error names item.
    missingId: {
      // R.id values are shared across the app's layouts, so this is the same btnDelete constant
      // other bindings look up, found here within this layout's tree only.
      id = R.id.btnDelete;
      ImageButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.check;
      CheckBox check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.item;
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

      // The cast requires the root to be a SwipeMenuLayout, otherwise ClassCastException.
      return new ItemArticleCollectionByDateBinding((SwipeMenuLayout) rootView, btnDelete, check,
          item, ivThumb, tvDate, tvName);
    }
    // Converts the failed id into its resource name so the error states which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
