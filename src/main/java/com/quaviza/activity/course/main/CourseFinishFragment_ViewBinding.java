/*
 * Binds the views of a CourseFinishFragment and resolves one color from the source's context.
 * unbind releases the six views once and throws on any repeat call.
 */
package com.quaviza.activity.course.main;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayout;
import com.velviria.R;

public class CourseFinishFragment_ViewBinding implements Unbinder {
  private CourseFinishFragment target;

  public CourseFinishFragment_ViewBinding(CourseFinishFragment target, View source) {
    this.target = target;

    target.mCourseLearningTime = Utils.findRequiredViewAsType(source, R.id.course_learning_time, "field 'mCourseLearningTime'", TextView.class);
    target.mCoursePassThrough = Utils.findRequiredViewAsType(source, R.id.course_pass_through, "field 'mCoursePassThrough'", TextView.class);
    target.mCourseKekeBeans = Utils.findRequiredViewAsType(source, R.id.course_keke_beans, "field 'mCourseKekeBeans'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SwipyRefreshLayout.class);
    // no_data is looked up without a class check, so it is stored as a plain View.
    target.no_data = Utils.findRequiredView(source, R.id.no_data, "field 'no_data'");

    Context context = source.getContext();
    // The color resource is resolved to an int for this context; being a primitive, it is not
    // reset in unbind.
    target.kekeFontBlue = ContextCompat.getColor(context, R.color.keke_font_blue);
  }

  @Override
  public void unbind() {
    CourseFinishFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here target is null, so a second unbind trips the check above.
    this.target = null;

    target.mCourseLearningTime = null;
    target.mCoursePassThrough = null;
    target.mCourseKekeBeans = null;
    target.mRecyclerView = null;
    target.srlLayout = null;
    target.no_data = null;
  }
}
