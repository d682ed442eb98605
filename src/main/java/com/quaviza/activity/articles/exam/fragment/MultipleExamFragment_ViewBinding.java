/*
 * Binds MultipleExamFragment's title, content, sliding-panel, pager, animation and next-button
 * views, and routes clicks on the next button and the ll_draw_head view to onViewClick(View). The
 * constructor stores each required view in the fragment and also keeps the two clickable views
 * here. Unbind clears the twelve fields, removes both listeners and nulls the target, so a
 * repeated call throws. No base binding is involved.
 */
package com.quaviza.activity.articles.exam.fragment;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.smssdk.gui.R;

import com.quaviza.book.BookViewPager;
import com.quaviza.widget.ExtractWordTextView;
import com.quaviza.widget.slidinguppanel.SlidingUpPanelLayout;

public class MultipleExamFragment_ViewBinding implements Unbinder {
  /**
   * The fragment receiving the views; it is null after unbind, which is the check for a second
   * call.
   */
  private MultipleExamFragment target;

  private View btnNextView;

  private View llDrawHeadView;

  public MultipleExamFragment_ViewBinding(final MultipleExamFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, com.velviria.R.id.tv_content, "field 'mTvContent'", ExtractWordTextView.class);
    // Stored as a plain View, so any view type at that id is accepted.
    target.mQuestionContent = Utils.findRequiredView(source, com.velviria.R.id.question_content, "field 'mQuestionContent'");
    target.dragView = Utils.findRequiredViewAsType(source, com.velviria.R.id.dragView, "field 'dragView'", LinearLayout.class);
    target.mDragContent = Utils.findRequiredView(source, com.velviria.R.id.drag_content, "field 'mDragContent'");
    target.slidingLayout = Utils.findRequiredViewAsType(source, com.velviria.R.id.sliding_layout, "field 'slidingLayout'", SlidingUpPanelLayout.class);
    target.ctvSwitch = Utils.findRequiredViewAsType(source, com.velviria.R.id.ctv_switch, "field 'ctvSwitch'", CheckedTextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, com.velviria.R.id.viewPager, "field 'mViewPager'", BookViewPager.class);
    target.mAnimRightBackground = Utils.findRequiredViewAsType(source, com.velviria.R.id.anim_right_background, "field 'mAnimRightBackground'", ImageView.class);
    target.mAnimRightIcon = Utils.findRequiredViewAsType(source, com.velviria.R.id.anim_right_icon, "field 'mAnimRightIcon'", ImageView.class);
    // Looked up once and checked by castView to be a TextView; the same reference serves the
    // mBtnNext field and its listener.
    View view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onViewClick'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", TextView.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.llNext = Utils.findRequiredViewAsType(source, com.velviria.R.id.ll_next, "field 'llNext'", LinearLayout.class);
    // Only a listener is bound here; the fragment gets no field for this view, so llDrawHeadView
    // is the only reference used to detach it.
    view = Utils.findRequiredView(source, com.velviria.R.id.ll_draw_head, "method 'onViewClick'");
    llDrawHeadView = view;
    // Both listeners call onViewClick with the clicked view, which is how the fragment tells the
    // next button from this view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MultipleExamFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mTvContent = null;
    target.mQuestionContent = null;
    target.dragView = null;
    target.mDragContent = null;
    target.slidingLayout = null;
    target.ctvSwitch = null;
    target.mViewPager = null;
    target.mAnimRightBackground = null;
    target.mAnimRightIcon = null;
    target.mBtnNext = null;
    target.llNext = null;

    // Detaching the listeners drops the anonymous classes' hold on the fragment through the
    // captured target.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    llDrawHeadView.setOnClickListener(null);
    llDrawHeadView = null;
  }
}
