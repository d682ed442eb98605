/*
 * Wraps the user_home_page_zoom_view layout, whose root must be a LinearLayout. The binding names
 * no child views, so it holds only the root and the inflate overloads do no more than inflate the
 * layout and pass the root to bind.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velviria.R;

public final class UserHomePageZoomViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private UserHomePageZoomViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserHomePageZoomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserHomePageZoomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the layout's own view; it is added to parent afterwards
    // only if asked.
    View root = inflater.inflate(R.layout.user_home_page_zoom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserHomePageZoomViewBinding bind(@NonNull View rootView) {
    // With no child lookups to fail first, this check is what rejects a null root; casting null
    // would otherwise succeed and produce a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UserHomePageZoomViewBinding((LinearLayout) rootView);
  }
}
