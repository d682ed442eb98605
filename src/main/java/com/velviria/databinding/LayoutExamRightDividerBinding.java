/*
 * Wraps an inflated layout_exam_right_divider layout whose only exposed view is its root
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

public final class LayoutExamRightDividerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView; both come from casting the root in bind.
   */
  @NonNull
  public final LinearLayout rightDivider;

  private LayoutExamRightDividerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rightDivider) {
    this.rootView = rootView;
    this.rightDivider = rightDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExamRightDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExamRightDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so it gets matching layout parameters. It is
    // added only when attachToParent is true, with a non-null parent.
    View root = inflater.inflate(R.layout.layout_exam_right_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExamRightDividerBinding bind(@NonNull View rootView) {
    // Null input fails here with the message "rootView". Input of another view type fails on the
    // cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout rightDivider = (LinearLayout) rootView;

    return new LayoutExamRightDividerBinding((LinearLayout) rootView, rightDivider);
  }
}
