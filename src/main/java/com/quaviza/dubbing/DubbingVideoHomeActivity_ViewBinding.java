/*
 * Wires the dubbing video home screen's views and click handlers into DubbingVideoHomeActivity.
 * The constructor finds required views under a source view, including separate portrait and
 * landscape titles, back buttons and collect buttons, along with the player, app bar, tab strip
 * and pager. Four views get debounced listeners that all forward the clicked view to
 * onViewClicked, and those views are kept here so that unbind can detach them. unbind clears every
 * bound field and can run only once.
 */
package com.quaviza.dubbing;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.quaroria.kmedia.video.PlayerView;
import com.velviria.R;
import com.evbedor.lib.widget.PagerSlidingTabStrip;

public class DubbingVideoHomeActivity_ViewBinding implements Unbinder {
  private DubbingVideoHomeActivity target;

  /**
   * These four fields are held only so that unbind can remove the listeners attached in the
   * constructor.
   */
  private View rightShareBtnView;

  private View btnNextView;

  private View iLayerPortT7BackView;

  private View iLayerLandT7BackView;

  /**
   * Uses the decor view as the lookup root, so the activity's content view must be set before this
   * runs.
   */
  public DubbingVideoHomeActivity_ViewBinding(DubbingVideoHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DubbingVideoHomeActivity_ViewBinding(final DubbingVideoHomeActivity target, View source) {
    this.target = target;

    target.portTitle = Utils.findRequiredViewAsType(source, R.id.i_layer_port_t7_title, "field 'portTitle'", TextView.class);
    target.landTitle = Utils.findRequiredViewAsType(source, R.id.i_layer_land_t7_title, "field 'landTitle'", TextView.class);
    View view;
    // The portrait collect view is stored as a plain View and also gets a click listener.
    view = Utils.findRequiredView(source, R.id.i_layer_port_t7_collect, "field 'mRightShareBtn' and method 'onViewClicked'");
    target.mRightShareBtn = view;
    rightShareBtnView = view;
    // All four listeners share onViewClicked(View), so the activity must branch on the clicked
    // view's id. The debouncing base class drops a second click on any debounced view until its
    // posted reset runs on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The landscape collect view is bound as a field only and gets no listener in this class.
    target.mRightShareBtnLand = Utils.findRequiredView(source, R.id.i_layer_land_t7_collect, "field 'mRightShareBtnLand'");
    target.mPlayerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'mPlayerView'", PlayerView.class);
    // This id comes from a different R class than most lookups, but it must still match a TextView
    // in this layout.
    target.mTitle = Utils.findRequiredViewAsType(source, cn.smssdk.R.id.title, "field 'mTitle'", TextView.class);
    target.mPersonCount = Utils.findRequiredViewAsType(source, R.id.person_count, "field 'mPersonCount'", TextView.class);
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'mDesc'", TextView.class);
    target.mDifficulty = Utils.findRequiredViewAsType(source, R.id.difficultyRatingBar, "field 'mDifficulty'", RatingBar.class);
    target.mToAlbum = Utils.findRequiredViewAsType(source, R.id.to_album, "field 'mToAlbum'", TextView.class);
    target.mCollapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbar'", CollapsingToolbarLayout.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", PagerSlidingTabStrip.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mCoordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'mCoordinator'", CoordinatorLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    // btn_next also comes from another R class, and it is bound only for its click.
    view = Utils.findRequiredView(source, cn.smssdk.gui.R.id.btn_next, "method 'onViewClicked'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.i_layer_port_t7_back, "method 'onViewClicked'");
    iLayerPortT7BackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The portrait and landscape back buttons both forward to the same handler, so the activity
    // cannot tell orientation from the method alone and must check the id.
    view = Utils.findRequiredView(source, R.id.i_layer_land_t7_back, "method 'onViewClicked'");
    iLayerLandT7BackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DubbingVideoHomeActivity target = this.target;
    // Because this.target is nulled first, calling unbind a second time ends in this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.portTitle = null;
    target.landTitle = null;
    target.mRightShareBtn = null;
    target.mRightShareBtnLand = null;
    target.mPlayerView = null;
    target.mTitle = null;
    target.mPersonCount = null;
    target.mDesc = null;
    target.mDifficulty = null;
    target.mToAlbum = null;
    target.mCollapsingToolbar = null;
    target.mIndicator = null;
    target.mAppbar = null;
    target.mViewPager = null;
    target.mCoordinator = null;
    target.rootView = null;
    target.container = null;

    // The anonymous listeners capture the activity, so removing them stops these four views from
    // keeping it reachable.
    rightShareBtnView.setOnClickListener(null);
    rightShareBtnView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    iLayerPortT7BackView.setOnClickListener(null);
    iLayerPortT7BackView = null;
    iLayerLandT7BackView.setOnClickListener(null);
    iLayerLandT7BackView = null;
  }
}
