/*
 * Binds the item_sudoku layout, whose root is itself an AppCompatTextView, so there are no child
 * views to look up. Both inflate overloads inflate the layout and pass the root to bind, which
 * casts it and stores it twice, as rootView and as sudokuItem.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.velviria.R;

public final class ItemSudokuBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView sudokuItem;

  private ItemSudokuBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView sudokuItem) {
    this.rootView = rootView;
    this.sudokuItem = sudokuItem;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSudokuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSudokuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters; attaching below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_sudoku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSudokuBinding bind(@NonNull View rootView) {
    // This throws NullPointerException with the message "rootView" instead of letting the cast
    // below accept a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // sudokuItem and rootView refer to the same view; a root that is not an AppCompatTextView
    // throws ClassCastException here.
    AppCompatTextView sudokuItem = (AppCompatTextView) rootView;

    return new ItemSudokuBinding((AppCompatTextView) rootView, sudokuItem);
  }
}
