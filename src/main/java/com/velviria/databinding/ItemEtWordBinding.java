/*
 * Binds the single-view word layout, whose root is itself a KeyListenerEditText. The binding
 * therefore holds no children, and getRoot returns that edit text. inflate hands the inflated view
 * to bind, which only checks for null and casts.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quaviza.widget.KeyListenerEditText;
import com.velviria.R;

public final class ItemEtWordBinding implements ViewBinding {
  @NonNull
  private final KeyListenerEditText rootView;

  private ItemEtWordBinding(@NonNull KeyListenerEditText rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public KeyListenerEditText getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEtWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEtWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the edit text itself rather than the parent.
    View root = inflater.inflate(R.layout.item_et_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEtWordBinding bind(@NonNull View rootView) {
    // The explicit null check names the argument in the exception. A non-null view of another type
    // fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemEtWordBinding((KeyListenerEditText) rootView);
  }
}
