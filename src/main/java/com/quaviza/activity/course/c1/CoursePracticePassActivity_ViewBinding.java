/*
 * Connects CoursePracticePassActivity to its layout. The constructor finds each required view
 * under a root view, stores eight of them in the activity's fields, and sends clicks from eight
 * views to the activity's single onClick(View), which receives the clicked view and can tell the
 * sources apart by it. Each clickable view is also kept here, so unbind can later remove its
 * listener. Binding must happen after the activity's content view is set, and unbind may run only
 * once; after it, the activity's bound fields are null.
 */
package com.quaviza.activity.course.c1;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velviria.R;

public class CoursePracticePassActivity_ViewBinding implements Unbinder {
  private CoursePracticePassActivity target;

  /**
   * Kept only so unbind can remove the click listener; the seven View fields below follow the same
   * pattern.
   */
  private View tvPlayView;

  private View tvSelectView;

  private View skipView;

  private View replayView;

  private View screeningView;

  private View previousView;

  private View nextView;

  private View exitView;

  public CoursePracticePassActivity_ViewBinding(CoursePracticePassActivity target) {
    // The window's decor view is the search root, so every id below must already be in the content
    // set on the activity. A missing id makes the lookup throw IllegalStateException, naming the
    // field or method from the description string.
    this(target, target.getWindow().getDecorView());
  }

  public CoursePracticePassActivity_ViewBinding(final CoursePracticePassActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvScreening = Utils.findRequiredViewAsType(source, R.id.tv_screening, "field 'mTvScreening'", TextView.class);
    target.mMp3PlayTime = Utils.findRequiredViewAsType(source, R.id.mp3_play_time, "field 'mMp3PlayTime'", TextView.class);
    target.mSbMp3 = Utils.findRequiredViewAsType(source, R.id.sb_mp3, "field 'mSbMp3'", SeekBar.class);
    target.mMp3TimeLen = Utils.findRequiredViewAsType(source, R.id.mp3_time_len, "field 'mMp3TimeLen'", TextView.class);
    // The view is found once as a plain View and then cast, because the same instance is both the
    // mTvPlay field and a click source. castView throws if the layout's view is not a
    // CheckedTextView.
    view = Utils.findRequiredView(source, R.id.tv_play, "field 'mTvPlay' and method 'onClick'");
    target.mTvPlay = Utils.castView(view, R.id.tv_play, "field 'mTvPlay'", CheckedTextView.class);
    tvPlayView = view;
    // The debouncing listener drops a click that arrives before the main thread has re-enabled
    // clicks after the previous one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'mTvSelect' and method 'onClick'");
    target.mTvSelect = Utils.castView(view, R.id.tv_select, "field 'mTvSelect'", TextView.class);
    tvSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.skip, "field 'mSkip' and method 'onClick'");
    target.mSkip = Utils.castView(view, R.id.skip, "field 'mSkip'", TextView.class);
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.replay, "field 'mReplay' and method 'onClick'");
    target.mReplay = Utils.castView(view, R.id.replay, "field 'mReplay'", TextView.class);
    replayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views are click sources only; the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.bt_screening, "method 'onClick'");
    screeningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.previous, "method 'onClick'");
    previousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "method 'onClick'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exit, "method 'onClick'");
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CoursePracticePassActivity target = this.target;
    // A second call throws here, because the first call set target to null before clearing
    // anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvScreening = null;
    target.mMp3PlayTime = null;
    target.mSbMp3 = null;
    target.mMp3TimeLen = null;
    target.mTvPlay = null;
    target.mTvSelect = null;
    target.mSkip = null;
    target.mReplay = null;

    // Clearing the listeners drops the anonymous listeners that capture the activity, so the views
    // no longer keep it reachable.
    tvPlayView.setOnClickListener(null);
    tvPlayView = null;
    tvSelectView.setOnClickListener(null);
    tvSelectView = null;
    skipView.setOnClickListener(null);
    skipView = null;
    replayView.setOnClickListener(null);
    replayView = null;
    screeningView.setOnClickListener(null);
    screeningView = null;
    previousView.setOnClickListener(null);
    previousView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    exitView.setOnClickListener(null);
    exitView = null;
  }
}
