/*
 * Loads the dp10 dimension into the fragment as whole pixels. No views are bound, so unbind has
 * nothing to release.
 */
package com.quaviza.activity.examination;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;

import com.velviria.R;

public class ExamTranslateFragment_ViewBinding implements Unbinder {
  @Deprecated
  public ExamTranslateFragment_ViewBinding(ExamTranslateFragment target, View source) {
    // Only the view's Context is used, to reach the resources.
    this(target, source.getContext());
  }

  public ExamTranslateFragment_ViewBinding(ExamTranslateFragment target, Context context) {
    target.dp10 = context.getResources().getDimensionPixelSize(R.dimen.dp10);
  }

  @Override
  public void unbind() {
  }
}
