/*
 * Binds the other_dubbing_home layout to typed, final references to its 27 required views, with a
 * RelativeLayout as the root. Both inflate overloads inflate the layout and pass its root to bind.
 * bind looks up every id in a fixed order inside one labeled block. It then either builds the
 * binding through the private constructor or throws, naming the first id it could not find.
 * Callers reach the views through getRoot and the public fields, none of which can be reassigned,
 * so one binding always describes the one tree it was built from.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.quaroria.kmedia.video.ControlGroupView;
import com.quaroria.kmedia.video.PlayerView;
import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.media.video.LandDubbingHomeCtrlLayer;
import com.media.video.PortDubbingHomeCtrlLayer;

public final class OtherDubbingHomeBinding implements ViewBinding {
  /**
   * Holds the exact view handed to bind, cast to RelativeLayout; it stays private and is reached
   * only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field below is assigned once in the constructor from a lookup that bind has
   * already checked, so none is null on a binding returned by bind.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView btPublish;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivPraise;

  @NonNull
  public final ControlGroupView kCtrlGroup;

  /**
   * The land and port control layers are looked up and required together, so a layout holding only
   * one of them makes bind throw.
   */
  @NonNull
  public final LandDubbingHomeCtrlLayer kCtrlLayerLand;

  @NonNull
  public final PortDubbingHomeCtrlLayer kCtrlLayerPort;

  @NonNull
  public final TextView playCount;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView scoreAccuracy;

  @NonNull
  public final LinearLayout scoreDesc;

  @NonNull
  public final TextView scoreFluency;

  @NonNull
  public final TextView scoreIntegrity;

  @NonNull
  public final LinearLayout scoreLayout;

  @NonNull
  public final RelativeLayout sendComments;

  @NonNull
  public final TextView startRecord;

  @NonNull
  public final TextView time;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvSubtitleCn;

  @NonNull
  public final TextView tvSubtitleEn;

  @NonNull
  public final RoundedImageView userIcon;

  @NonNull
  public final TextView userName;

  /**
   * Only bind calls this, with arguments in the field order. Many parameters share the TextView
   * type, so two swapped arguments would still compile but would wire the wrong views to the
   * fields.
   */
  private OtherDubbingHomeBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull TextView btPublish, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull FrameLayout container, @NonNull CoordinatorLayout coordinator, @NonNull View divider,
      @NonNull AppCompatImageView ivPraise, @NonNull ControlGroupView kCtrlGroup,
      @NonNull LandDubbingHomeCtrlLayer kCtrlLayerLand,
      @NonNull PortDubbingHomeCtrlLayer kCtrlLayerPort, @NonNull TextView playCount,
      @NonNull PlayerView playerView, @NonNull TextView score, @NonNull TextView scoreAccuracy,
      @NonNull LinearLayout scoreDesc, @NonNull TextView scoreFluency,
      @NonNull TextView scoreIntegrity, @NonNull LinearLayout scoreLayout,
      @NonNull RelativeLayout sendComments, @NonNull TextView startRecord, @NonNull TextView time,
      @NonNull Toolbar toolbar, @NonNull TextView tvPraise, @NonNull TextView tvSubtitleCn,
      @NonNull TextView tvSubtitleEn, @NonNull RoundedImageView userIcon,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btPublish = btPublish;
    this.collapsingToolbar = collapsingToolbar;
    this.container = container;
    this.coordinator = coordinator;
    this.divider = divider;
    this.ivPraise = ivPraise;
    this.kCtrlGroup = kCtrlGroup;
    this.kCtrlLayerLand = kCtrlLayerLand;
    this.kCtrlLayerPort = kCtrlLayerPort;
    this.playCount = playCount;
    this.playerView = playerView;
    this.score = score;
    this.scoreAccuracy = scoreAccuracy;
    this.scoreDesc = scoreDesc;
    this.scoreFluency = scoreFluency;
    this.scoreIntegrity = scoreIntegrity;
    this.scoreLayout = scoreLayout;
    this.sendComments = sendComments;
    this.startRecord = startRecord;
    this.time = time;
    this.toolbar = toolbar;
    this.tvPraise = tvPraise;
    this.tvSubtitleCn = tvSubtitleCn;
    this.tvSubtitleEn = tvSubtitleEn;
    this.userIcon = userIcon;
    this.userName = userName;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind, which satisfies ViewBinding's
   * contract for the top-level view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no parent-derived layout params and is not attached; the
   * caller must add it to a hierarchy.
   */
  @NonNull
  public static OtherDubbingHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherDubbingHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attach set to false, so LayoutInflater still builds layout params
    // from the parent while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.other_dubbing_home, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that contains all 27 ids, including one that was not produced by inflate, as
   * long as that view is a RelativeLayout.
   */
  @NonNull
  public static OtherDubbingHomeBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup currently in progress, so after a break it still names the view
    // that was missing.
    int id;
    // Any failed lookup breaks out of this block and skips to the error path after it, so the
    // constructor is only reached when all 27 lookups succeed.
    missingId: {
      // Lookups run in declaration order, and the first null one ends the search. If every view up
      // to time exists but toolbar is absent, id is R.id.toolbar at the break, and tvPraise
      // through userName are never checked.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bt_publish;
      TextView btPublish = ViewBindings.findChildViewById(rootView, id);
      if (btPublish == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_praise;
      AppCompatImageView ivPraise = ViewBindings.findChildViewById(rootView, id);
      if (ivPraise == null) {
        break missingId;
      }

      id = R.id.k_ctrl_group;
      ControlGroupView kCtrlGroup = ViewBindings.findChildViewById(rootView, id);
      if (kCtrlGroup == null) {
        break missingId;
      }

      id = R.id.k_ctrl_layer_land;
      LandDubbingHomeCtrlLayer kCtrlLayerLand = ViewBindings.findChildViewById(rootView, id);
      if (kCtrlLayerLand == null) {
        break missingId;
      }

      id = R.id.k_ctrl_layer_port;
      PortDubbingHomeCtrlLayer kCtrlLayerPort = ViewBindings.findChildViewById(rootView, id);
      if (kCtrlLayerPort == null) {
        break missingId;
      }

      id = R.id.play_count;
      TextView playCount = ViewBindings.findChildViewById(rootView, id);
      if (playCount == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.score_accuracy;
      TextView scoreAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (scoreAccuracy == null) {
        break missingId;
      }

      id = R.id.score_desc;
      LinearLayout scoreDesc = ViewBindings.findChildViewById(rootView, id);
      if (scoreDesc == null) {
        break missingId;
      }

      id = R.id.score_fluency;
      TextView scoreFluency = ViewBindings.findChildViewById(rootView, id);
      if (scoreFluency == null) {
        break missingId;
      }

      id = R.id.score_integrity;
      TextView scoreIntegrity = ViewBindings.findChildViewById(rootView, id);
      if (scoreIntegrity == null) {
        break missingId;
      }

      id = R.id.score_layout;
      LinearLayout scoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.sendComments;
      RelativeLayout sendComments = ViewBindings.findChildViewById(rootView, id);
      if (sendComments == null) {
        break missingId;
      }

      id = R.id.start_record;
      TextView startRecord = ViewBindings.findChildViewById(rootView, id);
      if (startRecord == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_praise;
      TextView tvPraise = ViewBindings.findChildViewById(rootView, id);
      if (tvPraise == null) {
        break missingId;
      }

      id = R.id.tvSubtitleCn;
      TextView tvSubtitleCn = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleCn == null) {
        break missingId;
      }

      id = R.id.tvSubtitleEn;
      TextView tvSubtitleEn = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleEn == null) {
        break missingId;
      }

      id = R.id.user_icon;
      RoundedImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when every
      // child id was found.
      return new OtherDubbingHomeBinding((RelativeLayout) rootView, appbar, btPublish,
          collapsingToolbar, container, coordinator, divider, ivPraise, kCtrlGroup, kCtrlLayerLand,
          kCtrlLayerPort, playCount, playerView, score, scoreAccuracy, scoreDesc, scoreFluency,
          scoreIntegrity, scoreLayout, sendComments, startRecord, time, toolbar, tvPraise,
          tvSubtitleCn, tvSubtitleEn, userIcon, userName);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception is used, so callers of bind and inflate need no try block, but a
    // layout that lacks a view fails at runtime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
