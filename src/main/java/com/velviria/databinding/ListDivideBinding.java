/*
 * View binding for a layout whose root is the whole binding; it exposes no child views. inflate
 * inflates list_divide and passes the result to bind, which only wraps the root.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velviria.R;

public final class ListDivideBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ListDivideBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListDivideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListDivideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the optional attach happens explicitly below, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.list_divide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListDivideBinding bind(@NonNull View rootView) {
    // Wrapping needs no child lookup, so this check is the only guard against a null view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListDivideBinding(rootView);
  }
}
