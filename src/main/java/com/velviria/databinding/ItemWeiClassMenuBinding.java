/*
 * Binds a menu-style item layout rooted in a RelativeLayout to its six required child views,
 * exposed as final fields. inflate creates the layout and routes its root into bind. bind looks
 * each child up by ID in field order, then returns a complete binding or throws naming the first
 * ID it could not find.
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

public final class ItemWeiClassMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView costTv;

  @NonNull
  public final TextView guanzhu;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView updatetime;

  /**
   * Only bind calls this, after confirming that every child exists.
   */
  private ItemWeiClassMenuBinding(@NonNull RelativeLayout rootView, @NonNull TextView costTv,
      @NonNull TextView guanzhu, @NonNull ImageView image, @NonNull TextView num,
      @NonNull TextView title, @NonNull TextView updatetime) {
    this.rootView = rootView;
    this.costTv = costTv;
    this.guanzhu = guanzhu;
    this.image = image;
    this.num = num;
    this.title = title;
    this.updatetime = updatetime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeiClassMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeiClassMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the layout root; the explicit addView
    // then attaches it when requested, and bind still receives the root.
    View root = inflater.inflate(R.layout.item_wei_class_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeiClassMenuBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its ID.
    int id;
    missingId: {
      // Lookups run in field order, so when several children are missing only the first one
      // appears in the error, cost_tv before guanzhu and so on.
      id = R.id.cost_tv;
      TextView costTv = ViewBindings.findChildViewById(rootView, id);
      if (costTv == null) {
        break missingId;
      }

      id = R.id.guanzhu;
      TextView guanzhu = ViewBindings.findChildViewById(rootView, id);
      if (guanzhu == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.updatetime;
      TextView updatetime = ViewBindings.findChildViewById(rootView, id);
      if (updatetime == null) {
        break missingId;
      }

      // ClassCastException results here if the root view is not a RelativeLayout.
      return new ItemWeiClassMenuBinding((RelativeLayout) rootView, costTv, guanzhu, image, num,
          title, updatetime);
    }
    // The message is built from the resource name, for instance one ending in id/updatetime when
    // that is the child found absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
