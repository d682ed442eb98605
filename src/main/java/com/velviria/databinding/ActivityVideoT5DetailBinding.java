/*
 * Gives typed access to the views of the activity_video_t5_detail layout. Both inflate overloads
 * build the view tree from that layout and pass its root to bind, which can also be called on a
 * tree inflated elsewhere. bind looks up each required child id in a fixed order. It then either
 * builds one instance holding every view or throws, naming the first id it did not find. The
 * instance keeps no other state: its fields are final and set once in the private constructor, so
 * bind is the only way to get one.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.quaroria.kmedia.video.ControlGroupView;
import com.quaroria.kmedia.video.PlayerView;
import com.quaviza.media.video.LandT5ControlLayer;
import com.quaviza.media.video.PortT5ControlLayer;
import com.velviria.R;
import com.evbedor.lib.widget.Pager2SlidingTabStrip;

public final class ActivityVideoT5DetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. It holds the same object as rootView below, because bind passes two casts
   * of the one root view.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout buy;

  @NonNull
  public final LinearLayout comments;

  @NonNull
  public final ImageView curtainIv;

  @NonNull
  public final ConstraintLayout framePlayerView;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final ImageView ivBuy;

  @NonNull
  public final ImageView ivJoin;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ControlGroupView kCtrlGroup;

  @NonNull
  public final LandT5ControlLayer kCtrlLayerLand;

  @NonNull
  public final PortT5ControlLayer kCtrlLayerPort;

  @NonNull
  public final FrameLayout kShutterT5;

  @NonNull
  public final LinearLayout linList;

  @NonNull
  public final AppCompatSeekBar localProgressBar;

  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final RecyclerView rcvNotes;

  @NonNull
  public final RecyclerView rcvRecommend;

  @NonNull
  public final RelativeLayout rlRecommended;

  @NonNull
  public final RelativeLayout rlTopTitle;

  /**
   * Not looked up by id. bind fills it with the root view itself cast to LinearLayout, so it
   * refers to the same view as root.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Pager2SlidingTabStrip slidingLayout;

  @NonNull
  public final ImageView splashIv;

  @NonNull
  public final TextView tvPeriodsNum;

  @NonNull
  public final TextView tvRights;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final FrameLayout webLayout;

  /**
   * Private, so a binding exists only after bind has found every view. It stores each argument
   * unchecked; bind never passes null because it throws on the first missing view.
   */
  private ActivityVideoT5DetailBinding(@NonNull LinearLayout root, @NonNull LinearLayout buy,
      @NonNull LinearLayout comments, @NonNull ImageView curtainIv,
      @NonNull ConstraintLayout framePlayerView, @NonNull ImageView iconIv,
      @NonNull ImageView ivBuy, @NonNull ImageView ivJoin, @NonNull ImageView ivVip,
      @NonNull ControlGroupView kCtrlGroup, @NonNull LandT5ControlLayer kCtrlLayerLand,
      @NonNull PortT5ControlLayer kCtrlLayerPort, @NonNull FrameLayout kShutterT5,
      @NonNull LinearLayout linList, @NonNull AppCompatSeekBar localProgressBar,
      @NonNull LinearLayout noData, @NonNull PlayerView playerView, @NonNull RecyclerView rcvNotes,
      @NonNull RecyclerView rcvRecommend, @NonNull RelativeLayout rlRecommended,
      @NonNull RelativeLayout rlTopTitle, @NonNull LinearLayout rootView,
      @NonNull Pager2SlidingTabStrip slidingLayout, @NonNull ImageView splashIv,
      @NonNull TextView tvPeriodsNum, @NonNull TextView tvRights, @NonNull TextView tvTitle,
      @NonNull View vLine, @NonNull ViewPager2 viewPager, @NonNull FrameLayout webLayout) {
    this.root = root;
    this.buy = buy;
    this.comments = comments;
    this.curtainIv = curtainIv;
    this.framePlayerView = framePlayerView;
    this.iconIv = iconIv;
    this.ivBuy = ivBuy;
    this.ivJoin = ivJoin;
    this.ivVip = ivVip;
    this.kCtrlGroup = kCtrlGroup;
    this.kCtrlLayerLand = kCtrlLayerLand;
    this.kCtrlLayerPort = kCtrlLayerPort;
    this.kShutterT5 = kShutterT5;
    this.linList = linList;
    this.localProgressBar = localProgressBar;
    this.noData = noData;
    this.playerView = playerView;
    this.rcvNotes = rcvNotes;
    this.rcvRecommend = rcvRecommend;
    this.rlRecommended = rlRecommended;
    this.rlTopTitle = rlTopTitle;
    this.rootView = rootView;
    this.slidingLayout = slidingLayout;
    this.splashIv = splashIv;
    this.tvPeriodsNum = tvPeriodsNum;
    this.tvRights = tvRights;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
    this.viewPager = viewPager;
    this.webLayout = webLayout;
  }

  /**
   * Returns the root LinearLayout that was given to bind, as the ViewBinding interface requires.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params from a container, and nothing is
   * attached.
   */
  @NonNull
  public static ActivityVideoT5DetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is then called on it.
   */
  @NonNull
  public static ActivityVideoT5DetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so parent only supplies layout params. Attaching is done by the
    // explicit addView below, which keeps the value handed to bind the inflated layout root rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_video_t5_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing required view makes bind throw, so inflate never returns a partial binding.
    return bind(root);
  }

  /**
   * Checks ids in source order and stops at the first miss. For example, if both ivBuy and
   * tv_title are absent, the message names only ivBuy, because tv_title is never reached.
   */
  @NonNull
  public static ActivityVideoT5DetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // id is reassigned before every lookup, so on a break it holds exactly the id whose lookup
      // failed.
      id = R.id.buy;
      // The found view is returned as the declared type, so a view with this id but of another
      // class fails here with ClassCastException rather than being reported missing.
      LinearLayout buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.comments;
      LinearLayout comments = ViewBindings.findChildViewById(rootView, id);
      if (comments == null) {
        break missingId;
      }

      id = R.id.curtain_iv;
      ImageView curtainIv = ViewBindings.findChildViewById(rootView, id);
      if (curtainIv == null) {
        break missingId;
      }

      id = R.id.framePlayerView;
      ConstraintLayout framePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (framePlayerView == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.ivBuy;
      ImageView ivBuy = ViewBindings.findChildViewById(rootView, id);
      if (ivBuy == null) {
        break missingId;
      }

      id = R.id.ivJoin;
      ImageView ivJoin = ViewBindings.findChildViewById(rootView, id);
      if (ivJoin == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.k_ctrl_group;
      ControlGroupView kCtrlGroup = ViewBindings.findChildViewById(rootView, id);
      if (kCtrlGroup == null) {
        break missingId;
      }

      id = R.id.k_ctrl_layer_land;
      LandT5ControlLayer kCtrlLayerLand = ViewBindings.findChildViewById(rootView, id);
      if (kCtrlLayerLand == null) {
        break missingId;
      }

      id = R.id.k_ctrl_layer_port;
      PortT5ControlLayer kCtrlLayerPort = ViewBindings.findChildViewById(rootView, id);
      if (kCtrlLayerPort == null) {
        break missingId;
      }

      id = R.id.k_shutter_t5;
      FrameLayout kShutterT5 = ViewBindings.findChildViewById(rootView, id);
      if (kShutterT5 == null) {
        break missingId;
      }

      id = R.id.linList;
      LinearLayout linList = ViewBindings.findChildViewById(rootView, id);
      if (linList == null) {
        break missingId;
      }

      id = R.id.local_progress_bar;
      AppCompatSeekBar localProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (localProgressBar == null) {
        break missingId;
      }

      id = R.id.no_data;
      LinearLayout noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.rcv_notes;
      RecyclerView rcvNotes = ViewBindings.findChildViewById(rootView, id);
      if (rcvNotes == null) {
        break missingId;
      }

      id = R.id.rcv_recommend;
      RecyclerView rcvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rcvRecommend == null) {
        break missingId;
      }

      id = R.id.rl_recommended;
      RelativeLayout rlRecommended = ViewBindings.findChildViewById(rootView, id);
      if (rlRecommended == null) {
        break missingId;
      }

      id = R.id.rl_top_title;
      RelativeLayout rlTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTopTitle == null) {
        break missingId;
      }

      // The root is cast in the middle of the lookups. A root that is not a LinearLayout therefore
      // raises ClassCastException only after every lookup above has succeeded, and before
      // sliding_layout is checked.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.sliding_layout;
      Pager2SlidingTabStrip slidingLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingLayout == null) {
        break missingId;
      }

      id = R.id.splash_iv;
      ImageView splashIv = ViewBindings.findChildViewById(rootView, id);
      if (splashIv == null) {
        break missingId;
      }

      id = R.id.tv_periods_num;
      TextView tvPeriodsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodsNum == null) {
        break missingId;
      }

      id = R.id.tvRights;
      TextView tvRights = ViewBindings.findChildViewById(rootView, id);
      if (tvRights == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      // Declared as a plain View, so unlike the typed lookups any view class with this id is
      // accepted.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.web_layout;
      FrameLayout webLayout = ViewBindings.findChildViewById(rootView, id);
      if (webLayout == null) {
        break missingId;
      }

      // rootView is passed twice, once cast for root and once as rootView1, so both fields hold
      // the same view.
      return new ActivityVideoT5DetailBinding((LinearLayout) rootView, buy, comments, curtainIv,
          framePlayerView, iconIv, ivBuy, ivJoin, ivVip, kCtrlGroup, kCtrlLayerLand, kCtrlLayerPort,
          kShutterT5, linList, localProgressBar, noData, playerView, rcvNotes, rcvRecommend,
          rlRecommended, rlTopTitle, rootView1, slidingLayout, splashIv, tvPeriodsNum, tvRights,
          tvTitle, vLine, viewPager, webLayout);
    }
    // Reached only by a break. getResourceName turns the numeric id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception rather than returning null means callers never hold a binding with
    // missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
