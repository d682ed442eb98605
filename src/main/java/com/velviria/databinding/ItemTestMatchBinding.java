/*
 * Wraps a layout whose root is itself a RadioButton, so the binding holds only that root and looks
 * up no children. Both inflate overloads hand the new view to bind, which checks it for null and
 * casts it.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velviria.R;

public final class ItemTestMatchBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  private ItemTestMatchBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_test_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestMatchBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so this explicit check gives a named
    // NullPointerException instead of a later failure.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemTestMatchBinding((RadioButton) rootView);
  }
}
