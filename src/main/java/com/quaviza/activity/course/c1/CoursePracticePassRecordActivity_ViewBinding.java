/*
 * Connects CoursePracticePassRecordActivity to its layout. A title TextView and a RecyclerView go
 * into the activity's fields, and three views (repeat, next, close) send debounced clicks to the
 * activity's one onClick(View). The click views are kept so unbind can remove their listeners;
 * after unbind the activity's two bound fields are null.
 */
package com.quaviza.activity.course.c1;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velviria.R;

public class CoursePracticePassRecordActivity_ViewBinding implements Unbinder {
  private CoursePracticePassRecordActivity target;

  private View repeatView;

  private View nextView;

  private View closeView;

  public CoursePracticePassRecordActivity_ViewBinding(CoursePracticePassRecordActivity target) {
    // The decor view is the lookup root, so the layout must already be set; any missing id throws
    // IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  public CoursePracticePassRecordActivity_ViewBinding(final CoursePracticePassRecordActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleRecord = Utils.findRequiredViewAsType(source, R.id.title_record, "field 'titleRecord'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    // None of these three views is stored on the activity. onClick receives the clicked view
    // itself, which is how it can tell repeat, next and close apart.
    view = Utils.findRequiredView(source, R.id.tv_repeat, "method 'onClick'");
    repeatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CoursePracticePassRecordActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleRecord = null;
    target.recyclerView = null;

    repeatView.setOnClickListener(null);
    repeatView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
