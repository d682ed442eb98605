/*
 * Gives typed access to the item_waikan_indicator layout, whose root is a LinearLayout holding a
 * name TextView and a plain View named bottomLine. inflate funnels into bind, and bind returns an
 * instance only when both children are found. Otherwise it throws, naming the missing ID.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ItemWaikanIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so bind is the only way in, and bind has already checked both children for null.
   */
  private ItemWaikanIndicatorBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaikanIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaikanIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so that bind gets the item root. The parent only helps the inflater
    // build layout params.
    View root = inflater.inflate(R.layout.item_waikan_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaikanIndicatorBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // bottomLine is looked up before tvName. A missing bottomLine is reported even if tvName is
      // missing as well.
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Unlike the sibling layouts, this root is cast to LinearLayout. A root of any other type
      // throws ClassCastException here.
      return new ItemWaikanIndicatorBinding((LinearLayout) rootView, bottomLine, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
