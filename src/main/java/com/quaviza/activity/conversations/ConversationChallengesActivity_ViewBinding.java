/*
 * Connects a ConversationChallengesActivity to its layout: eighteen fields are filled from the
 * root view, and eight views get debouncing click listeners that all call onClick with the clicked
 * view. The vp_pager2 pager gets a page-change listener that forwards only page selection to
 * pageSelected. Views carrying listeners, plus the page listener itself, are kept in private
 * fields so unbind can detach them. unbind clears the target first, so it can run only once.
 */
package com.quaviza.activity.conversations;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaviza.book.BookViewPager;
import com.quaviza.widget.HorizontalProgressBarWithNumber;
import com.velviria.R;
import com.evbedor.lib.widget.SineWave;

public class ConversationChallengesActivity_ViewBinding implements Unbinder {
  private ConversationChallengesActivity target;

  private View view7f0a0433;

  private View view7f0a0556;

  private View view7f0a1209;

  /**
   * Stored because removing a page-change listener needs the same instance that was added; a fresh
   * object would not match.
   */
  private ViewPager.OnPageChangeListener view7f0a1209OnPageChangeListener;

  private View view7f0a0b4f;

  private View view7f0a06a8;

  private View view7f0a0b77;

  private View view7f0a0923;

  private View view7f0a0cdf;

  private View view7f0a0fc2;

  /**
   * Looks views up under the window's decor view, so the layout must already be set.
   */
  public ConversationChallengesActivity_ViewBinding(ConversationChallengesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConversationChallengesActivity_ViewBinding(final ConversationChallengesActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.exit, "field 'mExit' and method 'onClick'");
    target.mExit = Utils.castView(view, R.id.exit, "field 'mExit'", ImageView.class);
    view7f0a0433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", HorizontalProgressBarWithNumber.class);
    // The title id comes from cn.smssdk.gui.R rather than the imported R; it must still match a
    // view in this layout.
    target.mTvTitle = Utils.findRequiredViewAsType(source, cn.smssdk.gui.R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ic_notice, "field 'mIcNotice' and method 'onClick'");
    target.mIcNotice = Utils.castView(view, R.id.ic_notice, "field 'mIcNotice'", TextView.class);
    view7f0a0556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pager is cast to BookViewPager for the field and to ViewPager when the listener is
    // added, so both casts succeed only if BookViewPager is a ViewPager.
    view = Utils.findRequiredView(source, R.id.vp_pager2, "field 'mVpPager' and method 'onPageSelected'");
    target.mVpPager = Utils.castView(view, R.id.vp_pager2, "field 'mVpPager'", BookViewPager.class);
    view7f0a1209 = view;
    // Scroll-state and scroll-offset callbacks are left empty; only onPageSelected reaches the
    // activity, for example swiping from the first page to the second calls pageSelected(1).
    view7f0a1209OnPageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrollStateChanged(int p0) {

      }

      @Override
      public void onPageScrolled(int p0, float p1, int p2) {

      }

      @Override
      public void onPageSelected(int p0) {
        target.pageSelected(p0);
      }
    };
    ((ViewPager) view).addOnPageChangeListener(view7f0a1209OnPageChangeListener);
    view = Utils.findRequiredView(source, R.id.record, "field 'mRecord' and method 'onClick'");
    target.mRecord = Utils.castView(view, R.id.record, "field 'mRecord'", ImageView.class);
    view7f0a0b4f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'mIvPlay' and method 'onClick'");
    target.mIvPlay = Utils.castView(view, R.id.iv_play, "field 'mIvPlay'", ImageView.class);
    view7f0a06a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.repeat_play, "field 'mRepeatPlay' and method 'onClick'");
    target.mRepeatPlay = Utils.castView(view, R.id.repeat_play, "field 'mRepeatPlay'", ImageView.class);
    view7f0a0b77 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'mNext' and method 'onClick'");
    target.mNext = Utils.castView(view, R.id.next, "field 'mNext'", Button.class);
    view7f0a0923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // controller, sine and layoutPoint are bound as plain View with no type check, so only their
    // ids must exist.
    target.controller = Utils.findRequiredView(source, R.id.controller, "field 'controller'");
    target.sine = Utils.findRequiredView(source, R.id.sine_layout, "field 'sine'");
    // sine_wave is both a SineWave field and one of the onClick sources.
    view = Utils.findRequiredView(source, R.id.sine_wave, "field 'sineWave' and method 'onClick'");
    target.sineWave = Utils.castView(view, R.id.sine_wave, "field 'sineWave'", SineWave.class);
    view7f0a0cdf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutPoint = Utils.findRequiredView(source, R.id.layoutPoint, "field 'layoutPoint'");
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    target.tvWhole = Utils.findRequiredViewAsType(source, R.id.tvWhole, "field 'tvWhole'", TextView.class);
    target.tvFluency = Utils.findRequiredViewAsType(source, R.id.tvFluency, "field 'tvFluency'", TextView.class);
    target.tvCorrect = Utils.findRequiredViewAsType(source, R.id.tvCorrect, "field 'tvCorrect'", TextView.class);
    // All eight click sources share onClick, which receives p0 and must branch on its id.
    view = Utils.findRequiredView(source, R.id.tvSpeed, "field 'tvSpeed' and method 'onClick'");
    target.tvSpeed = Utils.castView(view, R.id.tvSpeed, "field 'tvSpeed'", TextView.class);
    view7f0a0fc2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConversationChallengesActivity target = this.target;
    // A repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field is nulled, so code running after unbind must not rely on them.
    target.mExit = null;
    target.mProgressBar = null;
    target.mTvTitle = null;
    target.mIcNotice = null;
    target.mVpPager = null;
    target.mRecord = null;
    target.mIvPlay = null;
    target.mRepeatPlay = null;
    target.mNext = null;
    target.controller = null;
    target.sine = null;
    target.sineWave = null;
    target.layoutPoint = null;
    target.tvTotal = null;
    target.tvWhole = null;
    target.tvFluency = null;
    target.tvCorrect = null;
    target.tvSpeed = null;

    // Click listeners are detached first because the anonymous listeners hold the activity and
    // would keep it reachable from the views.
    view7f0a0433.setOnClickListener(null);
    view7f0a0433 = null;
    view7f0a0556.setOnClickListener(null);
    view7f0a0556 = null;
    ((ViewPager) view7f0a1209).removeOnPageChangeListener(view7f0a1209OnPageChangeListener);
    // The pager's listener was removed using this stored instance, so it is safe to drop both
    // references only after that removal.
    view7f0a1209OnPageChangeListener = null;
    view7f0a1209 = null;
    view7f0a0b4f.setOnClickListener(null);
    view7f0a0b4f = null;
    view7f0a06a8.setOnClickListener(null);
    view7f0a06a8 = null;
    view7f0a0b77.setOnClickListener(null);
    view7f0a0b77 = null;
    view7f0a0923.setOnClickListener(null);
    view7f0a0923 = null;
    view7f0a0cdf.setOnClickListener(null);
    view7f0a0cdf = null;
    view7f0a0fc2.setOnClickListener(null);
    view7f0a0fc2 = null;
  }
}
