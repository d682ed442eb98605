/*
 * Binds the item_word_train_range_filter layout, whose root is itself a DrawableBackgroundText.
 * There are no children to look up, so bind only checks and casts the view it is given.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quaviza.widget.DrawableBackgroundText;
import com.velviria.R;

public final class ItemWordTrainRangeFilterBinding implements ViewBinding {
  @NonNull
  private final DrawableBackgroundText rootView;

  /**
   * Holds the same object as rootView, so tvRange and getRoot() return one view.
   */
  @NonNull
  public final DrawableBackgroundText tvRange;

  private ItemWordTrainRangeFilterBinding(@NonNull DrawableBackgroundText rootView,
      @NonNull DrawableBackgroundText tvRange) {
    this.rootView = rootView;
    this.tvRange = tvRange;
  }

  @Override
  @NonNull
  public DrawableBackgroundText getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordTrainRangeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordTrainRangeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_word_train_range_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordTrainRangeFilterBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else touches rootView before the cast. A cast of null
    // succeeds in Java, so without this check a binding holding null views would be built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root passed in is a different view type.
    DrawableBackgroundText tvRange = (DrawableBackgroundText) rootView;

    return new ItemWordTrainRangeFilterBinding((DrawableBackgroundText) rootView, tvRange);
  }
}
