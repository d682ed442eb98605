/*
 * Binds CourseStudyWordActivity's one required NumberProgressBar into mNumberProgressBar and sets
 * that field back to null on unbind. No listeners are registered.
 */
package com.quaviza.activity.course.c1;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaviza.widget.NumberProgressBar;
import com.velviria.R;

public class CourseStudyWordActivity_ViewBinding implements Unbinder {
  private CourseStudyWordActivity target;

  public CourseStudyWordActivity_ViewBinding(CourseStudyWordActivity target) {
    // The lookup starts at the window's decor view, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public CourseStudyWordActivity_ViewBinding(CourseStudyWordActivity target, View source) {
    this.target = target;

    target.mNumberProgressBar = Utils.findRequiredViewAsType(source, R.id.number_progress_bar, "field 'mNumberProgressBar'", NumberProgressBar.class);
  }

  @Override
  public void unbind() {
    CourseStudyWordActivity target = this.target;
    // Unbinding twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNumberProgressBar = null;
  }
}
