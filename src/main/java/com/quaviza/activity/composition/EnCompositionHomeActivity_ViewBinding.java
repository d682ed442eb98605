/*
 * Wires EnCompositionHomeActivity's views through ButterKnife. The constructor finds twenty views
 * in the source hierarchy, checks each against its declared type and assigns it to an activity
 * field, then attaches debounced click listeners to eleven views. Six of these (the translucent
 * layout, two back buttons, two share menus and cancel) go to onViewClicked, and five share
 * targets go to onShareClicked, so each handler must branch on the view it receives. The clickable
 * views are also kept in this object's own fields so unbind can detach them, and unbind may run
 * only once.
 */
package com.quaviza.activity.composition;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.velviria.R;
import com.evbedor.lib.widget.PagerSlidingTabStrip;
import com.makeramen.roundedimageview.RoundedImageView;

public class EnCompositionHomeActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is null after unbind, which is how a repeated unbind
   * is detected.
   */
  private EnCompositionHomeActivity target;

  /**
   * Views that received click listeners, kept only so unbind can remove those listeners. Of these,
   * only the translucent layout is also exposed as an activity field.
   */
  private View viewBackBtn;
  private View viewMenuShare;
  private View viewBackBtn2;
  private View viewMenuShare2;
  private View viewTranslucentLayout;
  private View viewTvCancel;
  private View viewShareWeixinCircle;
  private View viewShareWeixin;
  private View viewShareQq;
  private View viewShareDingding;
  private View viewShareSina;

  public EnCompositionHomeActivity_ViewBinding(EnCompositionHomeActivity target) {
    // Uses the window decor view as the search root, so it must run after the activity's content
    // view is set. Otherwise the first missing id makes a required lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public EnCompositionHomeActivity_ViewBinding(final EnCompositionHomeActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is not of the given class. The
    // quoted text names the field in that error message.
    target.mWordPoint = Utils.findRequiredViewAsType(source, R.id.word_point, "field 'mWordPoint'", ProgressBar.class);
    target.mSentencePoint = Utils.findRequiredViewAsType(source, R.id.sentence_point, "field 'mSentencePoint'", ProgressBar.class);
    target.mStructurePoint = Utils.findRequiredViewAsType(source, R.id.structure_point, "field 'mStructurePoint'", ProgressBar.class);
    target.mContentPoint = Utils.findRequiredViewAsType(source, R.id.content_point, "field 'mContentPoint'", ProgressBar.class);
    target.mComment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'mComment'", TextView.class);
    target.mScore = Utils.findRequiredViewAsType(source, R.id.score, "field 'mScore'", TextView.class);
    target.mCollapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbar'", CollapsingToolbarLayout.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", PagerSlidingTabStrip.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mTitleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'mTitleContent'", TextView.class);
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", LinearLayout.class);
    target.mTitleContent2 = Utils.findRequiredViewAsType(source, R.id.title_content2, "field 'mTitleContent2'", TextView.class);
    target.mTitleLayout2 = Utils.findRequiredViewAsType(source, R.id.title_layout2, "field 'mTitleLayout2'", LinearLayout.class);
    target.mShareImage = Utils.findRequiredViewAsType(source, R.id.share_image, "field 'mShareImage'", ImageView.class);
    target.mUserPic = Utils.findRequiredViewAsType(source, R.id.user_pic, "field 'mUserPic'", RoundedImageView.class);
    target.mScreenLayout = Utils.findRequiredViewAsType(source, R.id.screen_layout, "field 'mScreenLayout'", RelativeLayout.class);
    // The translucent layout is both a field and a click target. It is found once as a plain View
    // and cast for the field, and the same instance gets the listener below.
    view = Utils.findRequiredView(source, R.id.translucent_layout, "field 'mTranslucentLayout' and method 'onViewClicked'");
    target.mTranslucentLayout = Utils.castView(view, R.id.translucent_layout, "field 'mTranslucentLayout'", RelativeLayout.class);
    viewTranslucentLayout = view;
    // DebouncingOnClickListener drops taps that arrive before it re-enables itself, so a rapid
    // double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'tvDesc'", TextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    // From here on, views are found only for their click handlers, and no activity field holds
    // them.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    viewBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_share, "method 'onViewClicked'");
    viewMenuShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn2, "method 'onViewClicked'");
    viewBackBtn2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_share2, "method 'onViewClicked'");
    viewMenuShare2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The five share targets route to onShareClicked instead of onViewClicked. That handler
    // receives the tapped view and must work out which share target was chosen from it.
    view = Utils.findRequiredView(source, R.id.share_weixin_circle, "method 'onShareClicked'");
    viewShareWeixinCircle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_weixin, "method 'onShareClicked'");
    viewShareWeixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_qq, "method 'onShareClicked'");
    viewShareQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_dingding, "method 'onShareClicked'");
    viewShareDingding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_sina, "method 'onShareClicked'");
    viewShareSina = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EnCompositionHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a second call fails at the check above before any field is
    // touched.
    this.target = null;

    // Clearing the activity's fields drops the view references it held through this binding.
    target.mWordPoint = null;
    target.mSentencePoint = null;
    target.mStructurePoint = null;
    target.mContentPoint = null;
    target.mComment = null;
    target.mScore = null;
    target.mCollapsingToolbar = null;
    target.mIndicator = null;
    target.mAppbar = null;
    target.mViewPager = null;
    target.mTitleContent = null;
    target.mTitleLayout = null;
    target.mTitleContent2 = null;
    target.mTitleLayout2 = null;
    target.mShareImage = null;
    target.mUserPic = null;
    target.mScreenLayout = null;
    target.mTranslucentLayout = null;
    target.tvDesc = null;
    target.ivQrCode = null;

    // Each listener captures target, so removing it drops the views' reference back to the
    // activity. Nulling the field afterwards leaves this object holding no views either.
    viewTranslucentLayout.setOnClickListener(null);
    viewTranslucentLayout = null;
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewMenuShare.setOnClickListener(null);
    viewMenuShare = null;
    viewBackBtn2.setOnClickListener(null);
    viewBackBtn2 = null;
    viewMenuShare2.setOnClickListener(null);
    viewMenuShare2 = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewShareWeixinCircle.setOnClickListener(null);
    viewShareWeixinCircle = null;
    viewShareWeixin.setOnClickListener(null);
    viewShareWeixin = null;
    viewShareQq.setOnClickListener(null);
    viewShareQq = null;
    viewShareDingding.setOnClickListener(null);
    viewShareDingding = null;
    viewShareSina.setOnClickListener(null);
    viewShareSina = null;
  }
}
