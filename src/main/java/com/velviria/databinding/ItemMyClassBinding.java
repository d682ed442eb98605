/*
 * Holds the two text views of the item_my_class layout under a RelativeLayout root. inflate builds
 * the layout, and bind checks for class_headmaster_name and then class_name. bind returns a holder
 * only when both views exist.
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

public final class ItemMyClassBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView classHeadmasterName;

  @NonNull
  public final TextView className;

  private ItemMyClassBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView classHeadmasterName, @NonNull TextView className) {
    this.rootView = rootView;
    this.classHeadmasterName = classHeadmasterName;
    this.className = className;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. addView does the attaching and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_my_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyClassBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // class_headmaster_name is looked up first. If both views are absent, the exception names it
      // and not class_name.
      id = R.id.class_headmaster_name;
      TextView classHeadmasterName = ViewBindings.findChildViewById(rootView, id);
      if (classHeadmasterName == null) {
        break missingId;
      }

      id = R.id.class_name;
      TextView className = ViewBindings.findChildViewById(rootView, id);
      if (className == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException, and only
      // after both lookups have succeeded.
      return new ItemMyClassBinding((RelativeLayout) rootView, classHeadmasterName, className);
    }
    // getResourceName turns the stored int id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
