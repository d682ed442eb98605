/*
 * Binds thirteen views of ProgramDetailActivity's layout into its fields: a title bar, an
 * AudioStateImageView, several text views, a LazyViewPager with its LazyPagerSlidingTabStrip, and
 * a KeyboardListenRelativeLayout. Each lookup is required and typed. A missing id or a view of
 * another class throws during construction instead of leaving a null field. unbind nulls the same
 * thirteen fields in the same order.
 */
package com.quaviza.activity;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaviza.widget.KeyboardListenRelativeLayout;
import com.quaviza.widget.LazyPagerSlidingTabStrip;
import com.quaviza.widget.LazyViewPager;
import com.quaviza.widget.audio.AudioStateImageView;
import com.velviria.R;

public class ProgramDetailActivity_ViewBinding implements Unbinder {
  private ProgramDetailActivity target;

  /**
   * Uses the decor view as the search root, so call this only after the activity's content view is
   * set.
   */
  public ProgramDetailActivity_ViewBinding(ProgramDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProgramDetailActivity_ViewBinding(ProgramDetailActivity target, View source) {
    this.target = target;

    target.mTitleGoback = Utils.findRequiredViewAsType(source, R.id.title_goback, "field 'mTitleGoback'", ImageView.class);
    target.mTitleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'mTitleContent'", TextView.class);
    target.mIvPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'mIvPlay'", AudioStateImageView.class);
    // These two ids come from cn.smssdk.R, not the app's R, so the layout must contain views
    // carrying those ids.
    target.mImage = Utils.findRequiredViewAsType(source, cn.smssdk.R.id.image, "field 'mImage'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, cn.smssdk.R.id.title, "field 'mTitle'", TextView.class);
    target.mChapter = Utils.findRequiredViewAsType(source, R.id.chapter, "field 'mChapter'", TextView.class);
    target.mHits = Utils.findRequiredViewAsType(source, R.id.hits, "field 'mHits'", TextView.class);
    // Bound as CheckedTextView, so the view with this id must be that class or a subclass, or the
    // typed lookup throws.
    target.mSubscription = Utils.findRequiredViewAsType(source, R.id.subscription, "field 'mSubscription'", CheckedTextView.class);
    target.mShear = Utils.findRequiredViewAsType(source, R.id.shear, "field 'mShear'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", LazyViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", LazyPagerSlidingTabStrip.class);
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'mTopView'", RelativeLayout.class);
    target.mKeyboardListener = Utils.findRequiredViewAsType(source, R.id.keyboardListener, "field 'mKeyboardListener'", KeyboardListenRelativeLayout.class);
  }

  @Override
  public void unbind() {
    ProgramDetailActivity target = this.target;
    // The field is read into a local and cleared before the views are nulled, so any second call
    // fails here without touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleGoback = null;
    target.mTitleContent = null;
    target.mIvPlay = null;
    target.mImage = null;
    target.mTitle = null;
    target.mChapter = null;
    target.mHits = null;
    target.mSubscription = null;
    target.mShear = null;
    target.mViewPager = null;
    target.mIndicator = null;
    target.mTopView = null;
    target.mKeyboardListener = null;
  }
}
