/*
 * Wraps the fragment_goods_list layout, whose LinearLayout root holds one required RecyclerView.
 * The inflate overloads build the tree and call bind. bind finds the RecyclerView by id and stores
 * it with the root, or throws if it is absent.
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

public final class FragmentGoodsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvGoods;

  private FragmentGoodsListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvGoods) {
    this.rootView = rootView;
    this.rcvGoods = rcvGoods;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout root. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_goods_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodsListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The single lookup searches rootView's descendants. A missing rcv_goods leaves id set for
      // the exception message; a view of another class with this id throws ClassCastException
      // instead.
      id = R.id.rcv_goods;
      RecyclerView rcvGoods = ViewBindings.findChildViewById(rootView, id);
      if (rcvGoods == null) {
        break missingId;
      }

      return new FragmentGoodsListBinding((LinearLayout) rootView, rcvGoods);
    }
    // Converts the id to its resource name for the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
