/*
 * Holds typed references to the views of the activity_article_t7_landscape layout, so callers
 * reach them without their own id lookups. An instance comes from inflate, which builds the view
 * tree from the layout resource, or from bind, which wraps a tree that already exists. Both paths
 * end in bind, the only caller of the private constructor. bind looks up every required id under
 * the root in a fixed order and throws as soon as one is absent, so an instance exists only when
 * every field found its view. The object keeps no other state, and getRoot hands back the
 * ConstraintLayout that was bound.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaroria.kmedia.video.ControlGroupView;
import com.quaroria.kmedia.video.PlayerView;
import com.quaviza.media.video.LandT7ControlLayer;
import com.quaviza.media.video.PortT7ControlLayer;
import com.velviria.R;

/**
 * Final, and built only through the static factories, so the set of fields is fixed once bind has
 * succeeded and no reference is reassigned after construction.
 */
public final class ActivityArticleT7LandscapeBinding implements ViewBinding {
  /**
   * The bound root itself. bind casts the incoming View to ConstraintLayout, so a layout whose top
   * element is another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the view whose id is its name in snake case, for example abCancel for
   * R.id.ab_cancel. The fields are final and never null once bind returns, so callers need no null
   * checks before using them.
   */
  @NonNull
  public final TextView abCancel;

  @NonNull
  public final ConstraintLayout abLayout;

  @NonNull
  public final TextView abReset;

  @NonNull
  public final TextView abTitle;

  /**
   * Declared as plain View, so only View methods are available without a cast; the same holds for
   * editBg and spaceView.
   */
  @NonNull
  public final View bottomBackground;

  @NonNull
  public final TextView btPublish;

  @NonNull
  public final AppCompatCheckedTextView btnListen;

  @NonNull
  public final AppCompatImageView btnMore;

  @NonNull
  public final CheckedTextView btnRate;

  @NonNull
  public final AppCompatImageView btnRatePeriodical;

  @NonNull
  public final CheckedTextView btnRepeat;

  @NonNull
  public final AppCompatImageView btnSingleRepeat;

  @NonNull
  public final CheckedTextView btnSuduku;

  @NonNull
  public final CheckedTextView btnWord;

  @NonNull
  public final CheckedTextView btnWrite;

  @NonNull
  public final AppCompatImageView cancelRate;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ConstraintLayout controlLayout;

  @NonNull
  public final AppCompatImageView controlPause;

  @NonNull
  public final AppCompatImageView controlPlay;

  @NonNull
  public final LinearLayout controller;

  @NonNull
  public final View editBg;

  @NonNull
  public final AppCompatEditText editContent;

  /**
   * A ConstraintLayout Group holds no children of its own. Its visibility and elevation are
   * applied to the views it references, so changing its visibility affects those views rather than
   * a container.
   */
  @NonNull
  public final Group editGroup;

  @NonNull
  public final AppCompatImageView enToCn;

  @NonNull
  public final ControlGroupView kCtrlGroup;

  @NonNull
  public final LandT7ControlLayer kCtrlLayerLand;

  @NonNull
  public final PortT7ControlLayer kCtrlLayerPort;

  @NonNull
  public final RelativeLayout menuLayout;

  @NonNull
  public final ProgressBar playCache;

  @NonNull
  public final TextView playCurrentTime;

  @NonNull
  public final TextView playEndTime;

  @NonNull
  public final FrameLayout playGroup;

  @NonNull
  public final AppCompatSeekBar playMp3SeekBar;

  @NonNull
  public final AppCompatImageView playerNext;

  @NonNull
  public final AppCompatImageView playerPrev;

  @NonNull
  public final PlayerView playerView;

  /**
   * These six checked views are separate fields, and nothing in this class links them. Any rule
   * that only one of them is checked at a time has to be kept by the caller, because a
   * CheckedTextView does not uncheck its siblings.
   */
  @NonNull
  public final AppCompatCheckedTextView rate05;

  @NonNull
  public final AppCompatCheckedTextView rate08;

  @NonNull
  public final AppCompatCheckedTextView rate10;

  @NonNull
  public final AppCompatCheckedTextView rate12;

  @NonNull
  public final AppCompatCheckedTextView rate15;

  @NonNull
  public final AppCompatCheckedTextView rate20;

  @NonNull
  public final LinearLayout rateLayout;

  @NonNull
  public final View spaceView;

  @NonNull
  public final TextView subtitleLoadingTv;

  /**
   * Private, so that only bind creates instances, and only after it has proved every argument
   * non-null. The arguments arrive in the order the fields are declared, and each is stored
   * unchanged.
   */
  private ActivityArticleT7LandscapeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView abCancel, @NonNull ConstraintLayout abLayout, @NonNull TextView abReset,
      @NonNull TextView abTitle, @NonNull View bottomBackground, @NonNull TextView btPublish,
      @NonNull AppCompatCheckedTextView btnListen, @NonNull AppCompatImageView btnMore,
      @NonNull CheckedTextView btnRate, @NonNull AppCompatImageView btnRatePeriodical,
      @NonNull CheckedTextView btnRepeat, @NonNull AppCompatImageView btnSingleRepeat,
      @NonNull CheckedTextView btnSuduku, @NonNull CheckedTextView btnWord,
      @NonNull CheckedTextView btnWrite, @NonNull AppCompatImageView cancelRate,
      @NonNull FrameLayout container, @NonNull ConstraintLayout controlLayout,
      @NonNull AppCompatImageView controlPause, @NonNull AppCompatImageView controlPlay,
      @NonNull LinearLayout controller, @NonNull View editBg, @NonNull AppCompatEditText editContent,
      @NonNull Group editGroup, @NonNull AppCompatImageView enToCn,
      @NonNull ControlGroupView kCtrlGroup, @NonNull LandT7ControlLayer kCtrlLayerLand,
      @NonNull PortT7ControlLayer kCtrlLayerPort, @NonNull RelativeLayout menuLayout,
      @NonNull ProgressBar playCache, @NonNull TextView playCurrentTime,
      @NonNull TextView playEndTime, @NonNull FrameLayout playGroup,
      @NonNull AppCompatSeekBar playMp3SeekBar, @NonNull AppCompatImageView playerNext,
      @NonNull AppCompatImageView playerPrev, @NonNull PlayerView playerView,
      @NonNull AppCompatCheckedTextView rate05, @NonNull AppCompatCheckedTextView rate08,
      @NonNull AppCompatCheckedTextView rate10, @NonNull AppCompatCheckedTextView rate12,
      @NonNull AppCompatCheckedTextView rate15, @NonNull AppCompatCheckedTextView rate20,
      @NonNull LinearLayout rateLayout, @NonNull View spaceView,
      @NonNull TextView subtitleLoadingTv) {
    this.rootView = rootView;
    this.abCancel = abCancel;
    this.abLayout = abLayout;
    this.abReset = abReset;
    this.abTitle = abTitle;
    this.bottomBackground = bottomBackground;
    this.btPublish = btPublish;
    this.btnListen = btnListen;
    this.btnMore = btnMore;
    this.btnRate = btnRate;
    this.btnRatePeriodical = btnRatePeriodical;
    this.btnRepeat = btnRepeat;
    this.btnSingleRepeat = btnSingleRepeat;
    this.btnSuduku = btnSuduku;
    this.btnWord = btnWord;
    this.btnWrite = btnWrite;
    this.cancelRate = cancelRate;
    this.container = container;
    this.controlLayout = controlLayout;
    this.controlPause = controlPause;
    this.controlPlay = controlPlay;
    this.controller = controller;
    this.editBg = editBg;
    this.editContent = editContent;
    this.editGroup = editGroup;
    this.enToCn = enToCn;
    this.kCtrlGroup = kCtrlGroup;
    this.kCtrlLayerLand = kCtrlLayerLand;
    this.kCtrlLayerPort = kCtrlLayerPort;
    this.menuLayout = menuLayout;
    this.playCache = playCache;
    this.playCurrentTime = playCurrentTime;
    this.playEndTime = playEndTime;
    this.playGroup = playGroup;
    this.playMp3SeekBar = playMp3SeekBar;
    this.playerNext = playerNext;
    this.playerPrev = playerPrev;
    this.playerView = playerView;
    this.rate05 = rate05;
    this.rate08 = rate08;
    this.rate10 = rate10;
    this.rate12 = rate12;
    this.rate15 = rate15;
    this.rate20 = rate20;
    this.rateLayout = rateLayout;
    this.spaceView = spaceView;
    this.subtitleLoadingTv = subtitleLoadingTv;
  }

  /**
   * Satisfies ViewBinding with the narrower ConstraintLayout return type, so callers get
   * constraint-specific methods without a cast. It returns the same object on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes are not turned
   * into LayoutParams here. A parent that later receives the view supplies default parameters when
   * it is added.
   */
  @NonNull
  public static ActivityArticleT7LandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attachToParent is true. The parent is then used
   * only to build matching LayoutParams, and the view is added by hand afterwards. This way the
   * returned root is always the inflated view rather than the parent, which LayoutInflater would
   * return if it attached. attachToParent true with a null parent ends in a NullPointerException
   * at addView.
   */
  @NonNull
  public static ActivityArticleT7LandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_article_t7_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment, so a layout missing a required id throws while its
    // view is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityArticleT7LandscapeBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Every lookup below follows one pattern: set id, search the descendants of rootView, and
    // break out on null. The break skips the return, so control reaches the exception code only
    // with id pointing at the first missing view in this order.
    missingId: {
      id = R.id.ab_cancel;
      // ViewBindings.findChildViewById searches the child subtrees of rootView, not rootView
      // itself. Its generic result is cast at this assignment, so a view found under this id but
      // of another class raises ClassCastException here instead of a break.
      TextView abCancel = ViewBindings.findChildViewById(rootView, id);
      if (abCancel == null) {
        break missingId;
      }

      // Example: if ab_cancel is found but ab_layout is absent, id now equals R.id.ab_layout and
      // the null check breaks. The message then names ab_layout, and later ids such as ab_reset
      // are never searched.
      id = R.id.ab_layout;
      ConstraintLayout abLayout = ViewBindings.findChildViewById(rootView, id);
      if (abLayout == null) {
        break missingId;
      }

      id = R.id.ab_reset;
      TextView abReset = ViewBindings.findChildViewById(rootView, id);
      if (abReset == null) {
        break missingId;
      }

      id = R.id.ab_title;
      TextView abTitle = ViewBindings.findChildViewById(rootView, id);
      if (abTitle == null) {
        break missingId;
      }

      id = R.id.bottom_background;
      View bottomBackground = ViewBindings.findChildViewById(rootView, id);
      if (bottomBackground == null) {
        break missingId;
      }

      id = R.id.bt_publish;
      TextView btPublish = ViewBindings.findChildViewById(rootView, id);
      if (btPublish == null) {
        break missingId;
      }

      id = R.id.btn_listen;
      AppCompatCheckedTextView btnListen = ViewBindings.findChildViewById(rootView, id);
      if (btnListen == null) {
        break missingId;
      }

      id = R.id.btn_more;
      AppCompatImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_rate;
      CheckedTextView btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.btn_rate_periodical_;
      AppCompatImageView btnRatePeriodical = ViewBindings.findChildViewById(rootView, id);
      if (btnRatePeriodical == null) {
        break missingId;
      }

      id = R.id.btn_repeat;
      CheckedTextView btnRepeat = ViewBindings.findChildViewById(rootView, id);
      if (btnRepeat == null) {
        break missingId;
      }

      id = R.id.btn_single_repeat;
      AppCompatImageView btnSingleRepeat = ViewBindings.findChildViewById(rootView, id);
      if (btnSingleRepeat == null) {
        break missingId;
      }

      id = R.id.btn_suduku;
      CheckedTextView btnSuduku = ViewBindings.findChildViewById(rootView, id);
      if (btnSuduku == null) {
        break missingId;
      }

      id = R.id.btn_word;
      CheckedTextView btnWord = ViewBindings.findChildViewById(rootView, id);
      if (btnWord == null) {
        break missingId;
      }

      id = R.id.btn_write;
      CheckedTextView btnWrite = ViewBindings.findChildViewById(rootView, id);
      if (btnWrite == null) {
        break missingId;
      }

      id = R.id.cancel_rate;
      AppCompatImageView cancelRate = ViewBindings.findChildViewById(rootView, id);
      if (cancelRate == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.control_layout;
      ConstraintLayout controlLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlLayout == null) {
        break missingId;
      }

      id = R.id.control_pause;
      AppCompatImageView controlPause = ViewBindings.findChildViewById(rootView, id);
      if (controlPause == null) {
        break missingId;
      }

      id = R.id.control_play;
      AppCompatImageView controlPlay = ViewBindings.findChildViewById(rootView, id);
      if (controlPlay == null) {
        break missingId;
      }

      id = R.id.controller;
      LinearLayout controller = ViewBindings.findChildViewById(rootView, id);
      if (controller == null) {
        break missingId;
      }

      id = R.id.edit_bg;
      View editBg = ViewBindings.findChildViewById(rootView, id);
      if (editBg == null) {
        break missingId;
      }

      id = R.id.edit_content;
      AppCompatEditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.edit_group;
      Group editGroup = ViewBindings.findChildViewById(rootView, id);
      if (editGroup == null) {
        break missingId;
      }

      id = R.id.en_to_cn;
      AppCompatImageView enToCn = ViewBindings.findChildViewById(rootView, id);
      if (enToCn == null) {
        break missingId;
      }

      // All three of these fields are required, so a layout that omits any one of them fails the
      // whole bind even when every other view is present.
      id = R.id.k_ctrl_group;
      ControlGroupView kCtrlGroup = ViewBindings.findChildViewById(rootView, id);
      if (kCtrlGroup == null) {
        break missingId;
      }

      id = R.id.k_ctrl_layer_land;
      LandT7ControlLayer kCtrlLayerLand = ViewBindings.findChildViewById(rootView, id);
      if (kCtrlLayerLand == null) {
        break missingId;
      }

      id = R.id.k_ctrl_layer_port;
      PortT7ControlLayer kCtrlLayerPort = ViewBindings.findChildViewById(rootView, id);
      if (kCtrlLayerPort == null) {
        break missingId;
      }

      id = R.id.menu_layout;
      RelativeLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.play_cache;
      ProgressBar playCache = ViewBindings.findChildViewById(rootView, id);
      if (playCache == null) {
        break missingId;
      }

      id = R.id.play_current_time;
      TextView playCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (playCurrentTime == null) {
        break missingId;
      }

      id = R.id.play_end_time;
      TextView playEndTime = ViewBindings.findChildViewById(rootView, id);
      if (playEndTime == null) {
        break missingId;
      }

      id = R.id.play_group;
      FrameLayout playGroup = ViewBindings.findChildViewById(rootView, id);
      if (playGroup == null) {
        break missingId;
      }

      id = R.id.play_mp3_seek_bar;
      AppCompatSeekBar playMp3SeekBar = ViewBindings.findChildViewById(rootView, id);
      if (playMp3SeekBar == null) {
        break missingId;
      }

      id = R.id.player_next;
      AppCompatImageView playerNext = ViewBindings.findChildViewById(rootView, id);
      if (playerNext == null) {
        break missingId;
      }

      id = R.id.player_prev;
      AppCompatImageView playerPrev = ViewBindings.findChildViewById(rootView, id);
      if (playerPrev == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.rate_05;
      AppCompatCheckedTextView rate05 = ViewBindings.findChildViewById(rootView, id);
      if (rate05 == null) {
        break missingId;
      }

      id = R.id.rate_08;
      AppCompatCheckedTextView rate08 = ViewBindings.findChildViewById(rootView, id);
      if (rate08 == null) {
        break missingId;
      }

      id = R.id.rate_10;
      AppCompatCheckedTextView rate10 = ViewBindings.findChildViewById(rootView, id);
      if (rate10 == null) {
        break missingId;
      }

      id = R.id.rate_12;
      AppCompatCheckedTextView rate12 = ViewBindings.findChildViewById(rootView, id);
      if (rate12 == null) {
        break missingId;
      }

      id = R.id.rate_15;
      AppCompatCheckedTextView rate15 = ViewBindings.findChildViewById(rootView, id);
      if (rate15 == null) {
        break missingId;
      }

      id = R.id.rate_20;
      AppCompatCheckedTextView rate20 = ViewBindings.findChildViewById(rootView, id);
      if (rate20 == null) {
        break missingId;
      }

      id = R.id.rate_layout;
      LinearLayout rateLayout = ViewBindings.findChildViewById(rootView, id);
      if (rateLayout == null) {
        break missingId;
      }

      id = R.id.space_view;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.subtitle_loading_tv;
      // This is the last of the 46 lookups; getting past its check means every required view was
      // found.
      TextView subtitleLoadingTv = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLoadingTv == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of rootView to ConstraintLayout is the
      // final check, and if it fails the result is a ClassCastException rather than the missing-id
      // message.
      return new ActivityArticleT7LandscapeBinding((ConstraintLayout) rootView, abCancel, abLayout,
          abReset, abTitle, bottomBackground, btPublish, btnListen, btnMore, btnRate,
          btnRatePeriodical, btnRepeat, btnSingleRepeat, btnSuduku, btnWord, btnWrite, cancelRate,
          container, controlLayout, controlPause, controlPlay, controller, editBg, editContent,
          editGroup, enToCn, kCtrlGroup, kCtrlLayerLand, kCtrlLayerPort, menuLayout, playCache,
          playCurrentTime, playEndTime, playGroup, playMp3SeekBar, playerNext, playerPrev,
          playerView, rate05, rate08, rate10, rate12, rate15, rate20, rateLayout, spaceView,
          subtitleLoadingTv);
    }
    // getResourceName returns the full name in package:type/entry form, so the message identifies
    // the missing view by name rather than by its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding object exists, so a partly filled instance never escapes. Callers
    // see a NullPointerException whose message names the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
