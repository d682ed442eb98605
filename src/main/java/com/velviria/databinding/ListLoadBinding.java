/*
 * View binding for list_load, whose root LinearLayout is also exposed as the loading field.
 * inflate inflates the layout and then calls bind, which performs no child lookup and only checks
 * the root for null.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velviria.R;

public final class ListLoadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout loading;

  private ListLoadBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout loading) {
    this.rootView = rootView;
    this.loading = loading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLoadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached, then optionally added to parent; that path needs a non-null parent.
    View root = inflater.inflate(R.layout.list_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLoadBinding bind(@NonNull View rootView) {
    // This is the only check made, since no child lookup would fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is cast, so a root that is not a LinearLayout throws ClassCastException
    // here.
    LinearLayout loading = (LinearLayout) rootView;

    return new ListLoadBinding((LinearLayout) rootView, loading);
  }
}
