/*
 * Binds the item_history_list_swipe layout, a swipeable row holding a delete ImageButton, a delete
 * checkbox and the same six TextViews as the plain history row. inflate passes the new root to
 * bind, which resolves each child by id and stores the root a second time as swipeLayout. bind
 * either returns a full binding or throws a NullPointerException naming the first id not found.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.SwipeMenuLayout;
import com.velviria.R;

/**
 * The root is com.quaviza.widget.SwipeMenuLayout, not the class of the same name in the
 * swipemenurecyclerview package. The root tag in the layout must match, or the casts in bind throw
 * ClassCastException.
 */
public final class ItemHistoryListSwipeBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final AppCompatCheckBox cbDelete;

  @NonNull
  public final TextView point;

  @NonNull
  public final TextView pointDesc;

  /**
   * Same object as rootView; bind passes the cast root for both.
   */
  @NonNull
  public final SwipeMenuLayout swipeLayout;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView useTime;

  private ItemHistoryListSwipeBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull ImageButton btnDelete, @NonNull TextView categoryName,
      @NonNull AppCompatCheckBox cbDelete, @NonNull TextView point, @NonNull TextView pointDesc,
      @NonNull SwipeMenuLayout swipeLayout, @NonNull TextView time, @NonNull TextView title,
      @NonNull TextView useTime) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.categoryName = categoryName;
    this.cbDelete = cbDelete;
    this.point = point;
    this.pointDesc = pointDesc;
    this.swipeLayout = swipeLayout;
    this.time = time;
    this.title = title;
    this.useTime = useTime;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryListSwipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryListSwipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the SwipeMenuLayout root. Attachment is done afterwards
    // by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_history_list_swipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryListSwipeBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    // Lookups follow field order, so with cb_delete and title both absent the message names
    // cb_delete, because the break comes before title is tried.
    missingId: {
      id = R.id.btnDelete;
      ImageButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.cb_delete;
      AppCompatCheckBox cbDelete = ViewBindings.findChildViewById(rootView, id);
      if (cbDelete == null) {
        break missingId;
      }

      id = R.id.point;
      TextView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.point_desc;
      TextView pointDesc = ViewBindings.findChildViewById(rootView, id);
      if (pointDesc == null) {
        break missingId;
      }

      // The root cast sits between the point_desc and time lookups. If the root has the wrong type
      // and the first five children are present, ClassCastException is thrown here, and a missing
      // time, title or use_time on such a root is never reported.
      SwipeMenuLayout swipeLayout = (SwipeMenuLayout) rootView;

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.use_time;
      TextView useTime = ViewBindings.findChildViewById(rootView, id);
      if (useTime == null) {
        break missingId;
      }

      // All nine views are non-null at this point, so every @NonNull field the constructor sets
      // holds a real view.
      return new ItemHistoryListSwipeBinding((SwipeMenuLayout) rootView, btnDelete, categoryName,
          cbDelete, point, pointDesc, swipeLayout, time, title, useTime);
    }
    // id keeps the value of the failed lookup; it never refers to the root, since the root is
    // cast, not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
