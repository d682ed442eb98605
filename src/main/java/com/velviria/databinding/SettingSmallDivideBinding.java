/*
 * Wraps the setting_small_divide layout, whose root has no child views to look up, so bind only
 * checks for null and stores the root.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velviria.R;

public final class SettingSmallDivideBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private SettingSmallDivideBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingSmallDivideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingSmallDivideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent's layout params apply; addView below attaches it
    // when asked.
    View root = inflater.inflate(R.layout.setting_small_divide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingSmallDivideBinding bind(@NonNull View rootView) {
    // This is the only validation in bind: a null root throws NullPointerException with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No cast: the root is kept as a plain View, whatever its class.
    return new SettingSmallDivideBinding(rootView);
  }
}
