/*
 * Routes clicks on three views of MyClassListActivity to its single onClick method, passing the
 * clicked view so onClick can tell them apart by id. No view is stored in the activity. The views
 * are kept here only so unbind can detach their listeners.
 */
package com.quaviza.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velviria.R;

public class MyClassListActivity_ViewBinding implements Unbinder {
  private MyClassListActivity target;

  private View titleGobackView;
  private View titleCotherView;
  private View downTeacherView;

  public MyClassListActivity_ViewBinding(MyClassListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyClassListActivity_ViewBinding(final MyClassListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_goback, "method 'onClick'");
    titleGobackView = view;
    // DebouncingOnClickListener lets one click through and drops any further click posted before
    // the main thread is free again, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_cother, "method 'onClick'");
    titleCotherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.down_teacher, "method 'onClick'");
    downTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the anonymous listener, which captures target, so the views
    // stop referencing the activity.
    titleGobackView.setOnClickListener(null);
    titleGobackView = null;
    titleCotherView.setOnClickListener(null);
    titleCotherView = null;
    downTeacherView.setOnClickListener(null);
    downTeacherView = null;
  }
}
