/*
 * Binds the card_cell layout, whose root is a CheckableLayout. No child views are referenced, so
 * the binding holds only that root, and inflate simply builds the tree and passes it to bind.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quaviza.widget.calendar.CheckableLayout;
import com.velviria.R;

public final class CardCellBinding implements ViewBinding {
  @NonNull
  private final CheckableLayout rootView;

  private CardCellBinding(@NonNull CheckableLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CheckableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardCellBinding bind(@NonNull View rootView) {
    // The explicit check matters because @NonNull is not enforced at runtime; a null root fails
    // here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CheckableLayout throws ClassCastException here.
    return new CardCellBinding((CheckableLayout) rootView);
  }
}
