/*
 * Wires the periodical exam result screen's views and click handlers into
 * DailySpokenPeriodicalExamResultActivity. The constructor looks up required views under a source
 * view and stores them in the activity's fields. It also attaches debounced click listeners that
 * all forward the clicked view to the activity's onViewClicked, and reads one dimension resource
 * into scoreSize. Each clickable view is also kept in a field of this class so that unbind can
 * detach its listener, clear every bound field, and refuse a second call.
 */
package com.quaviza.daily_spoken;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velviria.R;
import com.evbedor.lib.widget.WaveProgressBar;

public class DailySpokenPeriodicalExamResultActivity_ViewBinding implements Unbinder {
  private DailySpokenPeriodicalExamResultActivity target;

  /**
   * This field and the four below it are kept only so that unbind can remove each view's click
   * listener.
   */
  private View tvRightView;

  private View bottomBtnView;

  private View leftBtnView;

  private View rightBtnView;

  private View backBtnView;

  /**
   * Binds against the window's decor view, so it can find the views only after the activity has
   * set its content view.
   */
  public DailySpokenPeriodicalExamResultActivity_ViewBinding(DailySpokenPeriodicalExamResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DailySpokenPeriodicalExamResultActivity_ViewBinding(final DailySpokenPeriodicalExamResultActivity target,
      View source) {
    this.target = target;

    target.mTitleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'mTitleContent'", TextView.class);
    View view;
    // This id comes from a different R class than most lookups here, but it still has to name a
    // view inside this layout or binding throws.
    view = Utils.findRequiredView(source, cn.smssdk.gui.R.id.tv_right, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, cn.smssdk.gui.R.id.tv_right, "field 'mTvRight'", TextView.class);
    tvRightView = view;
    // All five listeners call the same onViewClicked, so the activity has to tell the buttons
    // apart by the id of the view it is passed. The debouncing base class drops a second click on
    // any debounced view until its posted reset has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", WaveProgressBar.class);
    target.mScore = Utils.findRequiredViewAsType(source, R.id.score, "field 'mScore'", TextView.class);
    target.mSyncDesc = Utils.findRequiredViewAsType(source, R.id.sync_desc, "field 'mSyncDesc'", TextView.class);
    target.mProgramTitle = Utils.findRequiredViewAsType(source, R.id.program_title, "field 'mProgramTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bottom_btn, "field 'mBottomBtn' and method 'onViewClicked'");
    target.mBottomBtn = Utils.castView(view, R.id.bottom_btn, "field 'mBottomBtn'", TextView.class);
    bottomBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", LinearLayout.class);
    // mBottomBtn2 is bound as a field only and gets no click listener.
    target.mBottomBtn2 = Utils.findRequiredViewAsType(source, R.id.bottom_btn2, "field 'mBottomBtn2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'mLeftBtn' and method 'onViewClicked'");
    target.mLeftBtn = Utils.castView(view, R.id.left_btn, "field 'mLeftBtn'", TextView.class);
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'mRightBtn' and method 'onViewClicked'");
    target.mRightBtn = Utils.castView(view, R.id.right_btn, "field 'mRightBtn'", TextView.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button has no field on the activity and is bound only for its click.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    // getDimensionPixelSize turns the dimension into whole pixels for the current display. For
    // example, 20dp on a density-2 screen gives 40.
    target.scoreSize = res.getDimensionPixelSize(R.dimen.scoreSize);
  }

  @Override
  public void unbind() {
    DailySpokenPeriodicalExamResultActivity target = this.target;
    // this.target is cleared first, so any later unbind ends in this exception rather than
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleContent = null;
    target.mTvRight = null;
    target.mProgress = null;
    target.mScore = null;
    target.mSyncDesc = null;
    target.mProgramTitle = null;
    target.rv = null;
    target.mBottomBtn = null;
    target.mRootView = null;
    target.mBottomBtn2 = null;
    target.mLeftBtn = null;
    target.mRightBtn = null;

    // The anonymous listeners capture the activity, so removing them stops these views from
    // keeping the activity reachable after unbind.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    bottomBtnView.setOnClickListener(null);
    bottomBtnView = null;
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
