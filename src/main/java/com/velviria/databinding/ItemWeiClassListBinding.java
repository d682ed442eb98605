/*
 * Holds direct references to the seven required child views of a list-item layout rooted in a
 * RelativeLayout, so callers can fill them without repeated lookups. Both inflate overloads end in
 * bind, which resolves each child by ID and either returns a fully populated binding or throws.
 * bind can also wrap a view inflated elsewhere. The binding keeps no state beyond these final
 * references.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ItemWeiClassListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView clickNum;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView isOffline;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tokinaga;

  /**
   * Private, so every instance comes from bind and none of the arguments is null.
   */
  private ItemWeiClassListBinding(@NonNull RelativeLayout rootView, @NonNull TextView clickNum,
      @NonNull ImageView image, @NonNull ImageView isOffline, @NonNull TextView size,
      @NonNull TextView time, @NonNull TextView title, @NonNull TextView tokinaga) {
    this.rootView = rootView;
    this.clickNum = clickNum;
    this.image = image;
    this.isOffline = isOffline;
    this.size = size;
    this.time = time;
    this.title = title;
    this.tokinaga = tokinaga;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeiClassListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout parameters from the layout file are not resolved
    // against any container, and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeiClassListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because LayoutInflater would otherwise return the
    // parent instead of the layout root that bind needs; parent only supplies layout parameters
    // here.
    View root = inflater.inflate(R.layout.item_wei_class_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeiClassListBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its ID.
    int id;
    missingId: {
      // id is reassigned before each lookup so the error path below can report it; for example, a
      // missing title child leaves id equal to R.id.title.
      id = R.id.click_num;
      TextView clickNum = ViewBindings.findChildViewById(rootView, id);
      if (clickNum == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.isOffline;
      ImageView isOffline = ViewBindings.findChildViewById(rootView, id);
      if (isOffline == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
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

      id = R.id.tokinaga;
      TextView tokinaga = ViewBindings.findChildViewById(rootView, id);
      if (tokinaga == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even after every
      // child was found.
      return new ItemWeiClassListBinding((RelativeLayout) rootView, clickNum, image, isOffline,
          size, time, title, tokinaga);
    }
    // Converts the numeric ID into a name of the form package:id/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
