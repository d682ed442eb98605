/*
 * Binds the header_tabpro_speak layout, whose root must be a LinearLayout, to typed fields for a
 * grid, a control bar and two text views. Both inflate overloads end in bind, which looks up each
 * child id in a fixed order and either builds the binding or throws an exception naming the first
 * id it could not find.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.MyGridView;
import com.velviria.R;

public final class HeaderTabproSpeakBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind builds an instance only after all four lookups succeed, so
   * no field is ever null.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyGridView gvContent;

  @NonNull
  public final RelativeLayout rlControlBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvSort;

  private HeaderTabproSpeakBinding(@NonNull LinearLayout rootView, @NonNull MyGridView gvContent,
      @NonNull RelativeLayout rlControlBar, @NonNull TextView title, @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.gvContent = gvContent;
    this.rlControlBar = rlControlBar;
    this.title = title;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderTabproSpeakBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderTabproSpeakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's own root, not parent,
    // which is what bind expects; parent only supplies layout params here, and when attachToParent
    // is true it must be non-null for the addView below.
    View root = inflater.inflate(R.layout.header_tabpro_speak, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderTabproSpeakBinding bind(@NonNull View rootView) {
    int id;
    // A miss breaks out of this block to the throw with id still holding the failing lookup, e.g.
    // if only tv_sort is absent the message ends with the resource name of tv_sort.
    missingId: {
      id = R.id.gv_content;
      MyGridView gvContent = ViewBindings.findChildViewById(rootView, id);
      if (gvContent == null) {
        break missingId;
      }

      id = R.id.rl_control_bar;
      RelativeLayout rlControlBar = ViewBindings.findChildViewById(rootView, id);
      if (rlControlBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      return new HeaderTabproSpeakBinding((LinearLayout) rootView, gvContent, rlControlBar, title,
          tvSort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
