/*
 * Wraps an inflated layout_exam_error_divider layout whose only exposed view is its root
 * LinearLayout, bound without any id lookup.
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

public final class LayoutExamErrorDividerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, since bind fills both from one cast.
   */
  @NonNull
  public final LinearLayout errorDivider;

  private LayoutExamErrorDividerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout errorDivider) {
    this.rootView = rootView;
    this.errorDivider = errorDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExamErrorDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExamErrorDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so the root gets parent-based layout parameters.
    // It is added only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_exam_error_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExamErrorDividerBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message "rootView". A root that is not a
    // LinearLayout throws ClassCastException on the next line.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout errorDivider = (LinearLayout) rootView;

    return new LayoutExamErrorDividerBinding((LinearLayout) rootView, errorDivider);
  }
}
