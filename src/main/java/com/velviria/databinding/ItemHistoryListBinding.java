/*
 * Binds the item_history_list layout: a RelativeLayout root holding six TextViews for category,
 * point, point description, time, title and use time. inflate passes the new root to bind, which
 * looks each one up by id. It builds the binding only if all six exist and otherwise throws a
 * NullPointerException with the first missing id's resource name.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ItemHistoryListBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout here, so getRoot returns that type, unlike the LinearLayout roots
   * of the other non-swipe item bindings.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final TextView point;

  @NonNull
  public final TextView pointDesc;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView useTime;

  private ItemHistoryListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView categoryName, @NonNull TextView point, @NonNull TextView pointDesc,
      @NonNull TextView time, @NonNull TextView title, @NonNull TextView useTime) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.point = point;
    this.pointDesc = pointDesc;
    this.time = time;
    this.title = title;
    this.useTime = useTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout params from the XML are not applied; the three-argument
    // form with a parent gives the inflater a container to build them from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the RelativeLayout root; attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryListBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    // The six lookups run in field order; if only use_time is missing, the first five pass and the
    // break reports use_time.
    missingId: {
      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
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

      // Reached only when all six views were found; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ItemHistoryListBinding((RelativeLayout) rootView, categoryName, point, pointDesc,
          time, title, useTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
