/*
 * Holds the views of the item_group_admin_swipe layout, whose root is a SwipeMenuLayout exposed
 * both as the root and as the swipeMenuLayout field. inflate builds the tree and hands it to bind.
 * bind finds the refuse text view and the menu frame by id and builds the holder only when both
 * exist.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.design.swipemenurecyclerview.SwipeMenuLayout;
import com.velviria.R;

public final class ItemGroupAdminSwipeBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final TextView actionRefuse;

  @NonNull
  public final FrameLayout smMenuView;

  /**
   * The same object as rootView; bind casts the root once for each.
   */
  @NonNull
  public final SwipeMenuLayout swipeMenuLayout;

  private ItemGroupAdminSwipeBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull TextView actionRefuse, @NonNull FrameLayout smMenuView,
      @NonNull SwipeMenuLayout swipeMenuLayout) {
    this.rootView = rootView;
    this.actionRefuse = actionRefuse;
    this.smMenuView = smMenuView;
    this.swipeMenuLayout = swipeMenuLayout;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupAdminSwipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupAdminSwipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root itself afterwards, so the returned binding wraps the
    // swipe layout rather than the parent. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.item_group_admin_swipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupAdminSwipeBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.action_refuse;
      TextView actionRefuse = ViewBindings.findChildViewById(rootView, id);
      if (actionRefuse == null) {
        break missingId;
      }

      id = R.id.smMenuView;
      FrameLayout smMenuView = ViewBindings.findChildViewById(rootView, id);
      if (smMenuView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it never triggers the missing-id error. A root
      // of another type fails here with a ClassCastException, after both children have been found.
      SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) rootView;

      return new ItemGroupAdminSwipeBinding((SwipeMenuLayout) rootView, actionRefuse, smMenuView,
          swipeMenuLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
