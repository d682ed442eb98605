/*
 * Wraps the act_all_category layout in an object with one typed field per needed view. inflate
 * builds the layout and passes its root to bind. bind finds goback, recyclerView, swipe_layout and
 * title_content by id, in that order, and throws before construction if any of them is missing.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ActAllCategoryBinding implements ViewBinding {
  /**
   * The layout's top view. The cast in bind requires it to be a LinearLayout.
   */
  private final LinearLayout rootView;

  public final AppCompatImageView goback;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout swipeLayout;

  public final TextView titleContent;

  private ActAllCategoryBinding(LinearLayout rootView, AppCompatImageView goback,
      RecyclerView recyclerView, SwipeRefreshLayout swipeLayout, TextView titleContent) {
    this.rootView = rootView;
    this.goback = goback;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
    this.titleContent = titleContent;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActAllCategoryBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root keeps no layout_ attributes from the file and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  public static ActAllCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is handled by hand after inflating, so bind sees the inflated root itself
    // rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.act_all_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActAllCategoryBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.goback;
      AppCompatImageView goback = ViewBindings.findChildViewById(rootView, id);
      if (goback == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      return new ActAllCategoryBinding((LinearLayout) rootView, goback, recyclerView, swipeLayout,
          titleContent);
    }
    // Example: with goback and recyclerView present but swipe_layout absent, id is
    // R.id.swipe_layout, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
