/*
 * Binds the item_nine_grid layout, whose only view is a FocusedTextView root. bind needs no child
 * lookup: it exposes that root both through getRoot and as sudokuItem.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quaviza.widget.FocusedTextView;
import com.velviria.R;

public final class ItemNineGridBinding implements ViewBinding {
  @NonNull
  private final FocusedTextView rootView;

  @NonNull
  public final FocusedTextView sudokuItem;

  private ItemNineGridBinding(@NonNull FocusedTextView rootView,
      @NonNull FocusedTextView sudokuItem) {
    this.rootView = rootView;
    this.sudokuItem = sudokuItem;
  }

  @Override
  @NonNull
  public FocusedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNineGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNineGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the FocusedTextView itself; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_nine_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNineGridBinding bind(@NonNull View rootView) {
    // With no child search to fail, this check is the only guard against a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the item view itself, so sudokuItem and rootView are the same object; a root of
    // another type throws ClassCastException here.
    FocusedTextView sudokuItem = (FocusedTextView) rootView;

    return new ItemNineGridBinding((FocusedTextView) rootView, sudokuItem);
  }
}
