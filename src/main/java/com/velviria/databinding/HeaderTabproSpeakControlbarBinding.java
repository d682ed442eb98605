/*
 * Binds the header_tabpro_speak_controlbar layout, whose root is a RelativeLayout that doubles as
 * the control bar, to typed fields. inflate always goes through bind, which checks the title and
 * tv_sort children in that order and throws naming the first one it cannot find.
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

public final class HeaderTabproSpeakControlbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlControlBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvSort;

  private HeaderTabproSpeakControlbarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlControlBar, @NonNull TextView title, @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.rlControlBar = rlControlBar;
    this.title = title;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderTabproSpeakControlbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderTabproSpeakControlbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, reaches bind; attaching, when asked,
    // is done by the addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.header_tabpro_speak_controlbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderTabproSpeakControlbarBinding bind(@NonNull View rootView) {
    // The control bar is the root view itself, so it needs no id lookup, and rlControlBar and
    // getRoot return the same object; a root that is not a RelativeLayout fails here with
    // ClassCastException before any lookup is tried.
    RelativeLayout rlControlBar = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      // Breaking here leaves id at R.id.title, so a layout missing both children reports title,
      // not tv_sort.
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      return new HeaderTabproSpeakControlbarBinding((RelativeLayout) rootView, rlControlBar, title,
          tvSort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
