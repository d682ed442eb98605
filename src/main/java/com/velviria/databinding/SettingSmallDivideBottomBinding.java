/*
 * Wraps the setting_small_divide_bottom layout; its root is the only view kept, so bind needs no
 * id lookups, just a null check.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velviria.R;

public final class SettingSmallDivideBottomBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private SettingSmallDivideBottomBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingSmallDivideBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingSmallDivideBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; with attachToParent true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.setting_small_divide_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingSmallDivideBottomBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any View class is accepted, since the root is stored as a plain View.
    return new SettingSmallDivideBottomBinding(rootView);
  }
}
