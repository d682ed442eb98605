/*
 * Binds the item_video_filter layout, whose root is a single CheckBox. That CheckBox is exposed
 * both through getRoot and through the cbFilter field.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velviria.R;

public final class ItemVideoFilterBinding implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  /**
   * Holds the same CheckBox instance as rootView, not a separate child, so changing either one
   * changes the other.
   */
  @NonNull
  public final CheckBox cbFilter;

  private ItemVideoFilterBinding(@NonNull CheckBox rootView, @NonNull CheckBox cbFilter) {
    this.rootView = rootView;
    this.cbFilter = cbFilter;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoFilterBinding bind(@NonNull View rootView) {
    // The null check is the only validation, because no child lookups happen.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same view is cast twice and passed as both root and cbFilter.
    return new ItemVideoFilterBinding((CheckBox) rootView, (CheckBox) rootView);
  }
}
