/*
 * Wraps the item_list_cam layout, whose root is a SquareLayout with no child views bound, so the
 * binding holds only that root. inflate builds the layout and bind wraps it.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velviria.R;
import com.evbedor.lib.widget.SquareLayout;

public final class ItemListCamBinding implements ViewBinding {
  @NonNull
  private final SquareLayout rootView;

  private ItemListCamBinding(@NonNull SquareLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SquareLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListCamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListCamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_cam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListCamBinding bind(@NonNull View rootView) {
    // With no child lookups, there is no ID to report, so a null root is rejected here directly. A
    // non-null root that is not a SquareLayout fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemListCamBinding((SquareLayout) rootView);
  }
}
