/*
 * Connects CourseNineGridActivity to its layout, taking view ids from more than one R class. It
 * fills seven activity fields and wires three kinds of events. Debounced clicks from five views go
 * to onClick(View), the checkbox's checked state goes to OnCheckedChanged(boolean), and page
 * selections go to onPageSelected(int). Every event source is kept, along with the pager listener,
 * so unbind can detach exactly what was attached. After unbind, all seven bound fields of the
 * activity are null.
 */
package com.quaviza.activity.course.c2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fly.verify.R;

import com.quaviza.widget.HorizontalProgressBarWithNumber;

public class CourseNineGridActivity_ViewBinding implements Unbinder {
  private CourseNineGridActivity target;

  private View playView;

  private View selectView;

  private View collectView;

  private View noticeView;

  private View pagerView;

  private ViewPager.OnPageChangeListener pageChangeListener;

  private View exitView;

  private View checkErrorView;

  public CourseNineGridActivity_ViewBinding(CourseNineGridActivity target) {
    // The decor view is the search root, so the content view must be set first; a missing id
    // throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  public CourseNineGridActivity_ViewBinding(final CourseNineGridActivity target, View source) {
    this.target = target;

    View view;
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", HorizontalProgressBarWithNumber.class);
    // Ids are taken from several R classes, but each lookup searches the same source tree, so only
    // the integer id has to match a view in this layout.
    target.mTvTitle = Utils.findRequiredViewAsType(source, cn.smssdk.gui.R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, com.velviria.R.id.iv_play, "field 'mIvPlay' and method 'onClick'");
    target.mIvPlay = Utils.castView(view, com.velviria.R.id.iv_play, "field 'mIvPlay'", ImageView.class);
    playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.velviria.R.id.tv_select, "field 'mTvSelect' and method 'onClick'");
    target.mTvSelect = Utils.castView(view, com.velviria.R.id.tv_select, "field 'mTvSelect'", TextView.class);
    selectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The checkbox gets a checked-change listener, not a click listener. It is therefore not
    // debounced and fires on every state change, including changes made from code with setChecked,
    // and only the new boolean reaches the activity.
    view = Utils.findRequiredView(source, com.velviria.R.id.sentence_collect, "field 'mSentenceCollect' and method 'OnCheckedChanged'");
    target.mSentenceCollect = Utils.castView(view, com.velviria.R.id.sentence_collect, "field 'mSentenceCollect'", CheckBox.class);
    collectView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChanged(p1);
      }
    });
    view = Utils.findRequiredView(source, com.velviria.R.id.ic_notice, "field 'mIcNotice' and method 'onClick'");
    target.mIcNotice = Utils.castView(view, com.velviria.R.id.ic_notice, "field 'mIcNotice'", ImageView.class);
    noticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pager takes listeners through add and remove, not a single setter, so the instance is
    // stored in pageChangeListener. Without that reference, unbind could not remove it.
    view = Utils.findRequiredView(source, com.velviria.R.id.vp_pager2, "field 'mVpPager' and method 'onPageSelected'");
    target.mVpPager = Utils.castView(view, com.velviria.R.id.vp_pager2, "field 'mVpPager'", ViewPager.class);
    pagerView = view;
    pageChangeListener = new ViewPager.OnPageChangeListener() {
      // Scroll offsets and scroll-state changes are ignored; only the index of the newly selected
      // page is forwarded.
      @Override
      public void onPageScrolled(int p0, float p1, int p2) {
      }

      @Override
      public void onPageSelected(int p0) {
        target.onPageSelected(p0);
      }

      @Override
      public void onPageScrollStateChanged(int p0) {
      }
    };
    ((ViewPager) view).addOnPageChangeListener(pageChangeListener);
    // exit and check_error are click sources only, with no field on the activity.
    view = Utils.findRequiredView(source, com.velviria.R.id.exit, "method 'onClick'");
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.velviria.R.id.check_error, "method 'onClick'");
    checkErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CourseNineGridActivity target = this.target;
    // A second unbind throws, because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mTvTitle = null;
    target.mIvPlay = null;
    target.mTvSelect = null;
    target.mSentenceCollect = null;
    target.mIcNotice = null;
    target.mVpPager = null;

    playView.setOnClickListener(null);
    playView = null;
    selectView.setOnClickListener(null);
    selectView = null;
    ((CompoundButton) collectView).setOnCheckedChangeListener(null);
    collectView = null;
    noticeView.setOnClickListener(null);
    noticeView = null;
    ((ViewPager) pagerView).removeOnPageChangeListener(pageChangeListener);
    pageChangeListener = null;
    pagerView = null;
    exitView.setOnClickListener(null);
    exitView = null;
    checkErrorView.setOnClickListener(null);
    checkErrorView = null;
  }
}
