/*
 * Binds item_notice_swipe, whose root is a SwipeMenuLayout holding a delete ImageView and a
 * FrameLayout menu container. The root is also stored as swipeMenuLayout, so callers reach the
 * root's own type through a named field as well as through getRoot. bind checks the two children
 * by id and throws a NullPointerException naming the first absent one.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.design.swipemenurecyclerview.SwipeMenuLayout;
import com.velviria.R;

public final class ItemNoticeSwipeBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final FrameLayout smMenuView;

  @NonNull
  public final SwipeMenuLayout swipeMenuLayout;

  private ItemNoticeSwipeBinding(@NonNull SwipeMenuLayout rootView, @NonNull ImageView ivDel,
      @NonNull FrameLayout smMenuView, @NonNull SwipeMenuLayout swipeMenuLayout) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.smMenuView = smMenuView;
    this.swipeMenuLayout = swipeMenuLayout;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeSwipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeSwipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done by hand and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_notice_swipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeSwipeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run iv_del first, then smMenuView, so if both are missing the message names iv_del.
    missingId: {
      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.smMenuView;
      FrameLayout smMenuView = ViewBindings.findChildViewById(rootView, id);
      if (smMenuView == null) {
        break missingId;
      }

      // No id lookup is done here: the field is the root cast to SwipeMenuLayout, so it and
      // rootView are the same object. A root of another type fails here with ClassCastException.
      SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) rootView;

      return new ItemNoticeSwipeBinding((SwipeMenuLayout) rootView, ivDel, smMenuView,
          swipeMenuLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
