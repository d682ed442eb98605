/*
 * Wraps the user_home_small_divide layout's root view as a binding with no child fields. Because
 * the root is stored as a plain View with no cast, bind accepts a view of any class.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velviria.R;

public final class UserHomeSmallDivideBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private UserHomeSmallDivideBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserHomeSmallDivideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserHomeSmallDivideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root is the layout's own top-level view, because inflate is told not to attach; attaching
    // happens only in the branch below.
    View root = inflater.inflate(R.layout.user_home_small_divide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserHomeSmallDivideBinding bind(@NonNull View rootView) {
    // This check is the only guard against a null root, since bind performs no lookups and no cast
    // that would touch it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UserHomeSmallDivideBinding(rootView);
  }
}
