package com.quaviza.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velviria.R;

import lecho.lib.hellocharts.view.LineChartView;

/**
 * Binds the weekly study history views, including the hellocharts line chart.
 */
public class StudyHistoryTabFragment_ViewBinding implements Unbinder {
  private StudyHistoryTabFragment target;

  public StudyHistoryTabFragment_ViewBinding(StudyHistoryTabFragment target, View source) {
    this.target = target;

    // All ten lookups are required. Removing one of these ids from the layout makes the
    // constructor throw IllegalStateException naming the field.
    target.mTodayTaskNum = Utils.findRequiredViewAsType(source, R.id.today_task_num, "field 'mTodayTaskNum'", TextView.class);
    target.mTotalMinute = Utils.findRequiredViewAsType(source, R.id.total_minute, "field 'mTotalMinute'", TextView.class);
    target.mTotalTask = Utils.findRequiredViewAsType(source, R.id.total_task, "field 'mTotalTask'", TextView.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", LineChartView.class);
    target.mWeekDate = Utils.findRequiredViewAsType(source, R.id.week_date, "field 'mWeekDate'", LinearLayout.class);
    target.mPrevWeek = Utils.findRequiredViewAsType(source, R.id.prev_week, "field 'mPrevWeek'", TextView.class);
    target.mNextWeek = Utils.findRequiredViewAsType(source, R.id.next_week, "field 'mNextWeek'", TextView.class);
    target.mShare = Utils.findRequiredViewAsType(source, R.id.share, "field 'mShare'", TextView.class);
    // root_view must be a LinearLayout in the layout, not just any view group, or the cast throws.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", LinearLayout.class);
    target.mUnit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'mUnit'", TextView.class);
  }

  @Override
  public void unbind() {
    StudyHistoryTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the binding's own reference first turns a repeated unbind() into an exception.
    this.target = null;

    target.mTodayTaskNum = null;
    target.mTotalMinute = null;
    target.mTotalTask = null;
    target.mChart = null;
    target.mWeekDate = null;
    target.mPrevWeek = null;
    target.mNextWeek = null;
    target.mShare = null;
    target.mRootView = null;
    target.mUnit = null;
  }
}
