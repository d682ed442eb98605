/*
 * Binds the card_item_simple layout, whose whole tree is a single TextView. With no children to
 * look up, the binding only wraps that root and returns it from getRoot already typed as TextView.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velviria.R;

public final class CardItemSimpleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private CardItemSimpleBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the TextView itself. When attachToParent is
    // true, it is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.card_item_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemSimpleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A null root is rejected above; a non-TextView root throws ClassCastException here.
    return new CardItemSimpleBinding((TextView) rootView);
  }
}
