/*
 * Binds the views of a video detail screen to fields of VideoT5DetailActivity and routes their
 * clicks to it, using ButterKnife's helpers. The constructor looks up each view by resource id
 * under a root view. It stores typed references in the activity's fields, and for fourteen views
 * it attaches a debouncing listener that calls the activity's single OnClickView method. The
 * binder also keeps its own reference to each clickable view, so unbind can later detach those
 * listeners and null every field it set. Call unbind only once, after construction.
 */
package com.quaviza.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.smssdk.gui.R;

import com.quaroria.kmedia.video.ControlGroupView;
import com.quaroria.kmedia.video.PlayerView;
import com.quaviza.media.video.LandT5ControlLayer;
import com.quaviza.media.video.PortT5ControlLayer;
import com.evbedor.lib.widget.Pager2SlidingTabStrip;

public class VideoT5DetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binder fills; set to null by unbind, which uses that null to detect
   * a second call.
   */
  private VideoT5DetailActivity target;

  /**
   * The private View fields hold the fourteen clickable views, kept so that unbind can remove
   * their listeners even for views that have no field on the activity.
   */
  private View periodsNumView;

  private View portDownloadView;

  private View landDownloadView;

  private View landSpeedView;

  private View loopArticleView;

  private View portSpeedView;

  private View shutterView;

  private View portBackView;

  private View portShareView;

  private View landBackView;

  private View landShareView;

  private View landFastForwardView;

  private View landRewindView;

  private View commentsView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set, or the required lookups below fail.
   */
  public VideoT5DetailActivity_ViewBinding(VideoT5DetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong class makes the ButterKnife
   * helper throw, with the quoted field or method description in the message, so binding stops at
   * the first failure.
   */
  public VideoT5DetailActivity_ViewBinding(final VideoT5DetailActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Clickable views with a field are found untyped first, then cast, so the raw View can be kept
    // for the listener and for unbind.
    View view = Utils.findRequiredView(source, com.velviria.R.id.tv_periods_num, "field 'mTvPeriodsNum' and method 'OnClickView'");
    target.mTvPeriodsNum = Utils.castView(view, com.velviria.R.id.tv_periods_num, "field 'mTvPeriodsNum'", TextView.class);
    periodsNumView = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks until its re-enable step,
    // posted to the main thread, has run, so a rapid double tap triggers one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this binder calls the same OnClickView, so that method must tell the
        // views apart, for example by id.
        target.OnClickView(p0);
      }
    });
    target.mRcvRecommend = Utils.findRequiredViewAsType(source, com.velviria.R.id.rcv_recommend, "field 'mRcvRecommend'", RecyclerView.class);
    target.mRlRecommended = Utils.findRequiredViewAsType(source, com.velviria.R.id.rl_recommended, "field 'mRlRecommended'", RelativeLayout.class);
    target.rlTopTitle = Utils.findRequiredViewAsType(source, com.velviria.R.id.rl_top_title, "field 'rlTopTitle'", RelativeLayout.class);
    target.localPlaySeekBar = Utils.findRequiredViewAsType(source, com.velviria.R.id.local_progress_bar, "field 'localPlaySeekBar'", SeekBar.class);
    // Player, tab strip, pager and control layers are bound without listeners; clicks on their
    // inner controls are wired separately below.
    target.playerView = Utils.findRequiredViewAsType(source, com.velviria.R.id.player_view, "field 'playerView'", PlayerView.class);
    target.mSlidingLayout = Utils.findRequiredViewAsType(source, com.velviria.R.id.sliding_layout, "field 'mSlidingLayout'", Pager2SlidingTabStrip.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, com.velviria.R.id.view_pager, "field 'mViewPager'", ViewPager2.class);
    target.controlGroupView = Utils.findRequiredViewAsType(source, com.velviria.R.id.k_ctrl_group, "field 'controlGroupView'", ControlGroupView.class);
    target.portControlLayer = Utils.findRequiredViewAsType(source, com.velviria.R.id.k_ctrl_layer_port, "field 'portControlLayer'", PortT5ControlLayer.class);
    view = Utils.findRequiredView(source, com.velviria.R.id.i_layer_port_t5_download, "field 'portDownload' and method 'OnClickView'");
    target.portDownload = Utils.castView(view, com.velviria.R.id.i_layer_port_t5_download, "field 'portDownload'", ImageView.class);
    portDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    // Landscape counterparts of the portrait controls are bound separately, so the activity holds
    // two references per feature, for example portDownload and landDownload.
    target.landControlLayer = Utils.findRequiredViewAsType(source, com.velviria.R.id.k_ctrl_layer_land, "field 'landControlLayer'", LandT5ControlLayer.class);
    target.landTitle = Utils.findRequiredViewAsType(source, com.velviria.R.id.i_layer_land_t5_title, "field 'landTitle'", TextView.class);
    view = Utils.findRequiredView(source, com.velviria.R.id.i_layer_land_t5_download, "field 'landDownload' and method 'OnClickView'");
    target.landDownload = Utils.castView(view, com.velviria.R.id.i_layer_land_t5_download, "field 'landDownload'", ImageView.class);
    landDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, com.velviria.R.id.i_layer_land_t5_speed, "field 'landSpeed' and method 'OnClickView'");
    target.landSpeed = Utils.castView(view, com.velviria.R.id.i_layer_land_t5_speed, "field 'landSpeed'", TextView.class);
    landSpeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, com.velviria.R.id.loop_article, "field 'loopArticle' and method 'OnClickView'");
    target.loopArticle = Utils.castView(view, com.velviria.R.id.loop_article, "field 'loopArticle'", ImageView.class);
    loopArticleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, com.velviria.R.id.i_layer_port_t5_speed, "field 'portSpeed' and method 'OnClickView'");
    target.portSpeed = Utils.castView(view, com.velviria.R.id.i_layer_port_t5_speed, "field 'portSpeed'", TextView.class);
    portSpeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    // The shutter is stored as a plain View with no cast, so any view class at this id is
    // accepted.
    view = Utils.findRequiredView(source, com.velviria.R.id.k_shutter_t5, "field 'shutter' and method 'OnClickView'");
    target.shutter = view;
    shutterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    target.ivSplsh = Utils.findRequiredViewAsType(source, com.velviria.R.id.splash_iv, "field 'ivSplsh'", ImageView.class);
    // mNoData is likewise untyped; the activity can only use View methods on it without casting.
    target.mNoData = Utils.findRequiredView(source, com.velviria.R.id.no_data, "field 'mNoData'");
    target.mRcvNotes = Utils.findRequiredViewAsType(source, com.velviria.R.id.rcv_notes, "field 'mRcvNotes'", RecyclerView.class);
    target.linList = Utils.findRequiredViewAsType(source, com.velviria.R.id.linList, "field 'linList'", LinearLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, com.velviria.R.id.rootView, "field 'rootView'", LinearLayout.class);
    target.framePlayerView = Utils.findRequiredViewAsType(source, com.velviria.R.id.framePlayerView, "field 'framePlayerView'", ConstraintLayout.class);
    target.buyBanner = Utils.findRequiredViewAsType(source, com.velviria.R.id.buy, "field 'buyBanner'", LinearLayout.class);
    target.ivBuy = Utils.findRequiredViewAsType(source, com.velviria.R.id.ivBuy, "field 'ivBuy'", ImageView.class);
    // From here on, views are bound only for their clicks: the activity gets no field, and the
    // binder's own field is the only stored reference.
    view = Utils.findRequiredView(source, com.velviria.R.id.i_layer_port_t5_back, "method 'OnClickView'");
    portBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, com.velviria.R.id.i_layer_port_t5_share, "method 'OnClickView'");
    portShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, com.velviria.R.id.i_layer_land_t5_back, "method 'OnClickView'");
    landBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, com.velviria.R.id.i_layer_land_t5_share, "method 'OnClickView'");
    landShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, com.velviria.R.id.i_layer_land_t5_fast_forward, "method 'OnClickView'");
    landFastForwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, com.velviria.R.id.i_layer_land_t5_rewind, "method 'OnClickView'");
    landRewindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    // Last of the fourteen click bindings; each one pairs a binder field with a listener that
    // unbind must clear.
    view = Utils.findRequiredView(source, com.velviria.R.id.comments, "method 'OnClickView'");
    commentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoT5DetailActivity target = this.target;
    // A second unbind throws instead of passing silently, because target was already cleared on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work, so if a step below throws, a retry still reports the bindings
    // as cleared.
    this.target = null;

    // Nulls the activity's fields in constructor order, including views that also have a binder
    // field, such as mTvPeriodsNum.
    target.mTvTitle = null;
    target.mTvPeriodsNum = null;
    target.mRcvRecommend = null;
    target.mRlRecommended = null;
    target.rlTopTitle = null;
    target.localPlaySeekBar = null;
    target.playerView = null;
    target.mSlidingLayout = null;
    target.mViewPager = null;
    target.controlGroupView = null;
    target.portControlLayer = null;
    target.portDownload = null;
    target.landControlLayer = null;
    target.landTitle = null;
    target.landDownload = null;
    target.landSpeed = null;
    target.loopArticle = null;
    target.portSpeed = null;
    target.shutter = null;
    target.ivSplsh = null;
    target.mNoData = null;
    target.mRcvNotes = null;
    target.linList = null;
    target.rootView = null;
    target.framePlayerView = null;
    target.buyBanner = null;
    target.ivBuy = null;

    // Each anonymous listener captures the final target, so removing the listeners keeps the views
    // from holding the activity after unbind; these fields are never null here when the
    // constructor completed.
    periodsNumView.setOnClickListener(null);
    periodsNumView = null;
    portDownloadView.setOnClickListener(null);
    portDownloadView = null;
    landDownloadView.setOnClickListener(null);
    landDownloadView = null;
    landSpeedView.setOnClickListener(null);
    landSpeedView = null;
    loopArticleView.setOnClickListener(null);
    loopArticleView = null;
    portSpeedView.setOnClickListener(null);
    portSpeedView = null;
    shutterView.setOnClickListener(null);
    shutterView = null;
    portBackView.setOnClickListener(null);
    portBackView = null;
    portShareView.setOnClickListener(null);
    portShareView = null;
    landBackView.setOnClickListener(null);
    landBackView = null;
    landShareView.setOnClickListener(null);
    landShareView = null;
    landFastForwardView.setOnClickListener(null);
    landFastForwardView = null;
    landRewindView.setOnClickListener(null);
    landRewindView = null;
    // Only the listener is removed; the comments view itself stays in the layout.
    commentsView.setOnClickListener(null);
    commentsView = null;
  }
}
