/*
 * Binds the item_group_manager_applay_swipe layout, whose root is a SwipeMenuLayout from the
 * swipemenurecyclerview package holding two action TextViews and a FrameLayout. inflate feeds the
 * new root to bind, which resolves the children by id. bind throws on the first missing child and
 * otherwise builds the binding through the private constructor.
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

public final class ItemGroupManagerApplaySwipeBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final TextView actionAgree;

  @NonNull
  public final TextView actionRefuse;

  @NonNull
  public final FrameLayout smMenuView;

  /**
   * Same object as rootView: bind casts the root and passes it for both, so swipeMenuLayout and
   * getRoot() are interchangeable.
   */
  @NonNull
  public final SwipeMenuLayout swipeMenuLayout;

  private ItemGroupManagerApplaySwipeBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull TextView actionAgree, @NonNull TextView actionRefuse,
      @NonNull FrameLayout smMenuView, @NonNull SwipeMenuLayout swipeMenuLayout) {
    this.rootView = rootView;
    this.actionAgree = actionAgree;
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
  public static ItemGroupManagerApplaySwipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupManagerApplaySwipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the SwipeMenuLayout root rather than the parent;
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_group_manager_applay_swipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupManagerApplaySwipeBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.action_agree;
      TextView actionAgree = ViewBindings.findChildViewById(rootView, id);
      if (actionAgree == null) {
        break missingId;
      }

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

      // This cast is the only type check on the root and comes after the three lookups, so a wrong
      // root type throws ClassCastException only when all three children exist.
      SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) rootView;

      return new ItemGroupManagerApplaySwipeBinding((SwipeMenuLayout) rootView, actionAgree,
          actionRefuse, smMenuView, swipeMenuLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
