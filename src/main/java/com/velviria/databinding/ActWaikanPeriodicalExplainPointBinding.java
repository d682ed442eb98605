/*
 * Holds typed references to the views of the act_waikan_periodical_explain_point layout, whose
 * root is a LinearLayout. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an already inflated root straight to bind. bind looks
 * up twenty-eight child views by id in a fixed order and throws a NullPointerException naming the
 * first id it cannot find. A binding that is returned therefore has every field set, and it keeps
 * no state besides these references.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

/**
 * Instances come only from bind, because the constructor is private. The fields are final, so the
 * references never change after binding, though the views themselves stay mutable.
 */
public final class ActWaikanPeriodicalExplainPointBinding implements ViewBinding {
  /**
   * The layout's root, cast to LinearLayout in bind. The id lookups do not search it, only its
   * descendants, and getRoot hands it out.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomBackground;

  @NonNull
  public final TextView btPublish;

  @NonNull
  public final AppCompatImageView btnRatePeriodical;

  @NonNull
  public final AppCompatImageView btnSingleRepeat;

  @NonNull
  public final LinearLayout controller;

  @NonNull
  public final View editBg;

  @NonNull
  public final AppCompatEditText editContent;

  /**
   * A ConstraintLayout Group applies its visibility and elevation to every view it references, so
   * changing this one view's visibility affects all of its referenced views at once.
   */
  @NonNull
  public final Group editGroup;

  @NonNull
  public final ImageView ivVipBanner;

  @NonNull
  public final AppCompatImageView mp3Play;

  @NonNull
  public final ProgressBar playCache;

  @NonNull
  public final TextView playCurrentTime;

  @NonNull
  public final TextView playEndTime;

  @NonNull
  public final AppCompatSeekBar playMp3SeekBar;

  @NonNull
  public final AppCompatImageView playerNext;

  @NonNull
  public final AppCompatImageView playerPrev;

  @NonNull
  public final AppCompatImageView positionCurrent;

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
  public final RecyclerView rvContent;

  @NonNull
  public final View spaceView;

  @NonNull
  public final RecyclerRefreshLayout srLayout;

  @NonNull
  public final View temp;

  private ActWaikanPeriodicalExplainPointBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomBackground, @NonNull TextView btPublish,
      @NonNull AppCompatImageView btnRatePeriodical, @NonNull AppCompatImageView btnSingleRepeat,
      @NonNull LinearLayout controller, @NonNull View editBg,
      @NonNull AppCompatEditText editContent, @NonNull Group editGroup,
      @NonNull ImageView ivVipBanner, @NonNull AppCompatImageView mp3Play,
      @NonNull ProgressBar playCache, @NonNull TextView playCurrentTime,
      @NonNull TextView playEndTime, @NonNull AppCompatSeekBar playMp3SeekBar,
      @NonNull AppCompatImageView playerNext, @NonNull AppCompatImageView playerPrev,
      @NonNull AppCompatImageView positionCurrent, @NonNull AppCompatCheckedTextView rate05,
      @NonNull AppCompatCheckedTextView rate08, @NonNull AppCompatCheckedTextView rate10,
      @NonNull AppCompatCheckedTextView rate12, @NonNull AppCompatCheckedTextView rate15,
      @NonNull AppCompatCheckedTextView rate20, @NonNull LinearLayout rateLayout,
      @NonNull RecyclerView rvContent, @NonNull View spaceView,
      @NonNull RecyclerRefreshLayout srLayout, @NonNull View temp) {
    this.rootView = rootView;
    this.bottomBackground = bottomBackground;
    this.btPublish = btPublish;
    this.btnRatePeriodical = btnRatePeriodical;
    this.btnSingleRepeat = btnSingleRepeat;
    this.controller = controller;
    this.editBg = editBg;
    this.editContent = editContent;
    this.editGroup = editGroup;
    this.ivVipBanner = ivVipBanner;
    this.mp3Play = mp3Play;
    this.playCache = playCache;
    this.playCurrentTime = playCurrentTime;
    this.playEndTime = playEndTime;
    this.playMp3SeekBar = playMp3SeekBar;
    this.playerNext = playerNext;
    this.playerPrev = playerPrev;
    this.positionCurrent = positionCurrent;
    this.rate05 = rate05;
    this.rate08 = rate08;
    this.rate10 = rate10;
    this.rate12 = rate12;
    this.rate15 = rate15;
    this.rate20 = rate20;
    this.rateLayout = rateLayout;
    this.rvContent = rvContent;
    this.spaceView = spaceView;
    this.srLayout = srLayout;
    this.temp = temp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view bind received, so callers add or display this root rather than one of
    // the child fields.
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching. With no parent, the root's layout_ attributes get
   * no LayoutParams, and the caller must place the returned root into a hierarchy.
   */
  @NonNull
  public static ActWaikanPeriodicalExplainPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActWaikanPeriodicalExplainPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies LayoutParams and
    // inflate returns the layout root. If it were true, inflate would return the parent, and bind
    // would search and cast the wrong view.
    View root = inflater.inflate(R.layout.act_waikan_periodical_explain_point, parent, false);
    // Attaching is done by hand after inflation. parent is dereferenced here, so passing true
    // requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that is already inflated; it inflates nothing itself.
   */
  @NonNull
  public static ActWaikanPeriodicalExplainPointBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so when a lookup returns null and control breaks out of
    // the labeled block, id still holds the failing id. Lookups run in field order, so only the
    // first missing view is reported. Example: if bottom_background exists but bt_publish does
    // not, the second step breaks with id equal to R.id.bt_publish, and the other twenty-six
    // lookups are skipped.
    missingId: {
      id = R.id.bottom_background;
      // findChildViewById walks the root's children in order and returns the first descendant with
      // this id. It returns null when rootView is not a ViewGroup, which makes binding fail at
      // this first step.
      View bottomBackground = ViewBindings.findChildViewById(rootView, id);
      if (bottomBackground == null) {
        break missingId;
      }

      id = R.id.bt_publish;
      // The result is assigned straight to the declared type. If the view with this id has another
      // class, a ClassCastException is raised here instead of the missing-view error.
      TextView btPublish = ViewBindings.findChildViewById(rootView, id);
      if (btPublish == null) {
        break missingId;
      }

      id = R.id.btn_rate_periodical;
      AppCompatImageView btnRatePeriodical = ViewBindings.findChildViewById(rootView, id);
      if (btnRatePeriodical == null) {
        break missingId;
      }

      id = R.id.btn_single_repeat;
      AppCompatImageView btnSingleRepeat = ViewBindings.findChildViewById(rootView, id);
      if (btnSingleRepeat == null) {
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

      id = R.id.ivVipBanner;
      ImageView ivVipBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivVipBanner == null) {
        break missingId;
      }

      id = R.id.mp3_play;
      AppCompatImageView mp3Play = ViewBindings.findChildViewById(rootView, id);
      if (mp3Play == null) {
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

      id = R.id.position_current;
      AppCompatImageView positionCurrent = ViewBindings.findChildViewById(rootView, id);
      if (positionCurrent == null) {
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

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.space_view;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.sr_layout;
      RecyclerRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
      if (srLayout == null) {
        break missingId;
      }

      id = R.id.temp;
      View temp = ViewBindings.findChildViewById(rootView, id);
      if (temp == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups succeeded. The cast throws ClassCastException
      // if the root passed in is not a LinearLayout.
      return new ActWaikanPeriodicalExplainPointBinding((LinearLayout) rootView, bottomBackground,
          btPublish, btnRatePeriodical, btnSingleRepeat, controller, editBg, editContent, editGroup,
          ivVipBanner, mp3Play, playCache, playCurrentTime, playEndTime, playMp3SeekBar, playerNext,
          playerPrev, positionCurrent, rate05, rate08, rate10, rate12, rate15, rate20, rateLayout,
          rvContent, spaceView, srLayout, temp);
    }
    // getResourceName turns the failing id into its package:type/entry form; for example,
    // R.id.temp gives a name ending in id/temp.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a missing view fail at bind time with its id named, rather than as a
    // later null dereference on a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
