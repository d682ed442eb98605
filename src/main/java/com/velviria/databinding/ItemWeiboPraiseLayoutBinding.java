/*
 * Binds item_weibo_praise_layout, a LinearLayout that must contain a RecyclerView with id
 * gridview_praise. The root itself is also exposed as weiboDispParise. inflate creates the tree
 * and hands it to bind. bind searches only for the RecyclerView and reuses the root for the second
 * field.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ItemWeiboPraiseLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /** {@code @+id/gridview_praise} */
  @NonNull
  public final RecyclerView gridviewPraise;

  /** {@code @+id/weibo_disp_parise} */
  @NonNull
  public final LinearLayout weiboDispParise;

  private ItemWeiboPraiseLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView gridviewPraise, @NonNull LinearLayout weiboDispParise) {
    this.rootView = rootView;
    this.gridviewPraise = gridviewPraise;
    this.weiboDispParise = weiboDispParise;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeiboPraiseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeiboPraiseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root correct layout params. The
    // addView below attaches it only on request.
    View root = inflater.inflate(R.layout.item_weibo_praise_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeiboPraiseLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.gridview_praise;
      // This is the only lookup that can fail, so the error path below always names
      // gridview_praise.
      RecyclerView gridviewPraise = ViewBindings.findChildViewById(rootView, id);
      if (gridviewPraise == null) {
        break missingId;
      }

      // No search is made for this field: it is the root cast to LinearLayout, so weiboDispParise
      // and getRoot return the same object.
      LinearLayout weiboDispParise = (LinearLayout) rootView;

      return new ItemWeiboPraiseLayoutBinding((LinearLayout) rootView, gridviewPraise,
          weiboDispParise);
    }
    // The int id is turned into a readable resource name before the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
