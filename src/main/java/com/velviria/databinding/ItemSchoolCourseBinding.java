/*
 * Binds the item_school_course layout, whose root is a SwipeMenuLayout, to a delete icon, a
 * content view and a menu frame. inflate builds the tree and calls bind. bind resolves the three
 * children by id in order, then reuses the root itself for the swipeMenuLayout field. A missing
 * child aborts with NullPointerException naming its id.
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

public final class ItemSchoolCourseBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final View smContentView;

  @NonNull
  public final FrameLayout smMenuView;

  /**
   * Refers to the same object as rootView, since bind casts the root into both.
   */
  @NonNull
  public final SwipeMenuLayout swipeMenuLayout;

  private ItemSchoolCourseBinding(@NonNull SwipeMenuLayout rootView, @NonNull ImageView ivDel,
      @NonNull View smContentView, @NonNull FrameLayout smMenuView,
      @NonNull SwipeMenuLayout swipeMenuLayout) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.smContentView = smContentView;
    this.smMenuView = smMenuView;
    this.swipeMenuLayout = swipeMenuLayout;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSchoolCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSchoolCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only borrows layout params from the parent; the
    // addView below attaches, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_school_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSchoolCourseBinding bind(@NonNull View rootView) {
    @SuppressWarnings("ResourceType")
    int id;
    missingId: {
      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      // smContentView is kept as a plain View, so any widget type under this id satisfies the
      // lookup.
      id = R.id.smContentView;
      View smContentView = ViewBindings.findChildViewById(rootView, id);
      if (smContentView == null) {
        break missingId;
      }

      id = R.id.smMenuView;
      FrameLayout smMenuView = ViewBindings.findChildViewById(rootView, id);
      if (smMenuView == null) {
        break missingId;
      }

      // No id lookup is needed because the field is the root itself. A root that is not a
      // SwipeMenuLayout throws ClassCastException here and again in the constructor call's cast.
      SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) rootView;

      return new ItemSchoolCourseBinding((SwipeMenuLayout) rootView, ivDel, smContentView,
          smMenuView, swipeMenuLayout);
    }
    // Reached only by a break, with id naming the first of iv_del, smContentView or smMenuView
    // that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
