/*
 * Connects a ClozeWordFragment to its layout. The views found include the article text view, a
 * scroll view, a pager and its tab strip, plus two views kept untyped. The constructor stores them
 * all in the fragment, and unbind clears the same nine fields. unbind throws if it is called after
 * the bindings were already cleared.
 */
package com.quaviza.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaviza.widget.FocusedWordView;
import com.velviria.R;
import com.evbedor.lib.widget.PagerSlidingTabStrip;

public class ClozeWordFragment_ViewBinding implements Unbinder {
  private ClozeWordFragment target;

  public ClozeWordFragment_ViewBinding(ClozeWordFragment target, View source) {
    this.target = target;

    // FocusedWordView is a project widget, so the view under article_content must be that exact
    // class or a subclass of it.
    target.mArticleContent = Utils.findRequiredViewAsType(source, R.id.article_content, "field 'mArticleContent'", FocusedWordView.class);
    target.mRlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'mRlParent'", FrameLayout.class);
    target.question_title = Utils.findRequiredViewAsType(source, R.id.question_title, "field 'question_title'", TextView.class);
    target.question_source = Utils.findRequiredViewAsType(source, R.id.question_source, "field 'question_source'", TextView.class);
    target.mTextSv = Utils.findRequiredViewAsType(source, R.id.text_sv, "field 'mTextSv'", ScrollView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    // dragView and ctvSwitch are looked up without a cast, so the fragment receives them as plain
    // View regardless of their real type.
    target.dragView = Utils.findRequiredView(source, R.id.dragView, "field 'dragView'");
    target.ctvSwitch = Utils.findRequiredView(source, R.id.ctv_switch, "field 'ctvSwitch'");
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", PagerSlidingTabStrip.class);
  }

  @Override
  public void unbind() {
    // Clears the fragment's fields after dropping target, so a repeated unbind stops at the check
    // instead of touching the fragment again.
    ClozeWordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mArticleContent = null;
    target.mRlParent = null;
    target.question_title = null;
    target.question_source = null;
    target.mTextSv = null;
    target.mViewPager = null;
    target.dragView = null;
    target.ctvSwitch = null;
    target.indicator = null;
  }
}
