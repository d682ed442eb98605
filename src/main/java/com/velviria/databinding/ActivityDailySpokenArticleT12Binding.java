/*
 * Binds the activity_daily_spoken_article_t12 layout: thirty-nine required child views plus the
 * ConstraintLayout root, each held in a final field typed to the class the code expects. Both
 * inflate overloads end in bind, which resolves the children one at a time in a fixed order. It
 * records each id before its lookup so the first absent one can be named. Only when every lookup
 * succeeds is the private constructor called, so callers get either a fully populated binding or a
 * NullPointerException; there is no partial result and no state beyond the fields.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

/**
 * Holds view references only and has no behaviour after construction.
 */
public final class ActivityDailySpokenArticleT12Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  /**
   * Typed as plain View, so only View methods are available without a cast, and the layout may use
   * any view class under this id.
   */
  @NonNull
  public final View bottomLayout;

  @NonNull
  public final TextView btPublish;

  @NonNull
  public final AppCompatImageView btnRate;

  @NonNull
  public final AppCompatImageView btnRatePeriodical;

  @NonNull
  public final FrameLayout container;

  /**
   * Found among rootView's descendants, so this is a ConstraintLayout nested under the root rather
   * than the root itself.
   */
  @NonNull
  public final ConstraintLayout deriveLock;

  @NonNull
  public final View editBg;

  @NonNull
  public final AppCompatEditText editContent;

  /**
   * A ConstraintLayout Group helper: it is a View, so it is found like the others, and visibility
   * set on it applies to the views it references.
   */
  @NonNull
  public final Group editGroup;

  @NonNull
  public final AppCompatImageView enToCn;

  @NonNull
  public final ImageView ivUnLock;

  @NonNull
  public final AppCompatImageView ivUpgradeVip;

  @NonNull
  public final AppCompatImageView menuMore;

  @NonNull
  public final AppCompatImageView menuWord;

  @NonNull
  public final AppCompatImageView mp3Play;

  @NonNull
  public final AppCompatImageView periodicalRepeat;

  /**
   * This ProgressBar and the AppCompatSeekBar below come back as their own types, so progress and
   * max can be set without casts.
   */
  @NonNull
  public final ProgressBar playCache;

  @NonNull
  public final ConstraintLayout playController;

  @NonNull
  public final TextView playCurrentTime;

  @NonNull
  public final TextView playEndTime;

  @NonNull
  public final AppCompatSeekBar playMp3SeekBar;

  @NonNull
  public final AppCompatImageView playerMenu;

  @NonNull
  public final AppCompatImageView playerNext;

  @NonNull
  public final AppCompatImageView playerPrev;

  /**
   * Six AppCompatCheckedTextView fields follow. Being Checkable, each keeps its own checked state,
   * and nothing in this class links them to one another.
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

  /**
   * A LinearLayout; whether the rate views sit inside it is decided by the layout, not by this
   * class.
   */
  @NonNull
  public final LinearLayout rateLayout;

  /**
   * space, spaceView and temp are plain Views bound like the rest, and the binding requires them
   * to exist even if callers never touch them.
   */
  @NonNull
  public final View space;

  @NonNull
  public final View spaceView;

  @NonNull
  public final View temp;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvRetrial;

  @NonNull
  public final TextView tvVipPrice;

  /**
   * Private and reached only from bind, which passes every argument non-null and in this exact
   * order. Adding a view means changing this signature, the field list and the call in bind
   * together.
   */
  private ActivityDailySpokenArticleT12Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull View bottomLayout, @NonNull TextView btPublish,
      @NonNull AppCompatImageView btnRate, @NonNull AppCompatImageView btnRatePeriodical,
      @NonNull FrameLayout container, @NonNull ConstraintLayout deriveLock, @NonNull View editBg,
      @NonNull AppCompatEditText editContent, @NonNull Group editGroup,
      @NonNull AppCompatImageView enToCn, @NonNull ImageView ivUnLock,
      @NonNull AppCompatImageView ivUpgradeVip, @NonNull AppCompatImageView menuMore,
      @NonNull AppCompatImageView menuWord, @NonNull AppCompatImageView mp3Play,
      @NonNull AppCompatImageView periodicalRepeat, @NonNull ProgressBar playCache,
      @NonNull ConstraintLayout playController, @NonNull TextView playCurrentTime,
      @NonNull TextView playEndTime, @NonNull AppCompatSeekBar playMp3SeekBar,
      @NonNull AppCompatImageView playerMenu, @NonNull AppCompatImageView playerNext,
      @NonNull AppCompatImageView playerPrev, @NonNull AppCompatCheckedTextView rate05,
      @NonNull AppCompatCheckedTextView rate08, @NonNull AppCompatCheckedTextView rate10,
      @NonNull AppCompatCheckedTextView rate12, @NonNull AppCompatCheckedTextView rate15,
      @NonNull AppCompatCheckedTextView rate20, @NonNull LinearLayout rateLayout,
      @NonNull View space, @NonNull View spaceView, @NonNull View temp, @NonNull TextView title,
      @NonNull TextView tvBack, @NonNull TextView tvRetrial, @NonNull TextView tvVipPrice) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bottomLayout = bottomLayout;
    this.btPublish = btPublish;
    this.btnRate = btnRate;
    this.btnRatePeriodical = btnRatePeriodical;
    this.container = container;
    this.deriveLock = deriveLock;
    this.editBg = editBg;
    this.editContent = editContent;
    this.editGroup = editGroup;
    this.enToCn = enToCn;
    this.ivUnLock = ivUnLock;
    this.ivUpgradeVip = ivUpgradeVip;
    this.menuMore = menuMore;
    this.menuWord = menuWord;
    this.mp3Play = mp3Play;
    this.periodicalRepeat = periodicalRepeat;
    this.playCache = playCache;
    this.playController = playController;
    this.playCurrentTime = playCurrentTime;
    this.playEndTime = playEndTime;
    this.playMp3SeekBar = playMp3SeekBar;
    this.playerMenu = playerMenu;
    this.playerNext = playerNext;
    this.playerPrev = playerPrev;
    this.rate05 = rate05;
    this.rate08 = rate08;
    this.rate10 = rate10;
    this.rate12 = rate12;
    this.rate15 = rate15;
    this.rate20 = rate20;
    this.rateLayout = rateLayout;
    this.space = space;
    this.spaceView = spaceView;
    this.temp = temp;
    this.title = title;
    this.tvBack = tvBack;
    this.tvRetrial = tvRetrial;
    this.tvVipPrice = tvVipPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same object bind received, after the ConstraintLayout cast.
    return rootView;
  }

  @NonNull
  public static ActivityDailySpokenArticleT12Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: null parent and false attach, so the root has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailySpokenArticleT12Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only lends layout params. The explicit addView below
    // does the attaching and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_daily_spoken_article_t12, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view is reported only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDailySpokenArticleT12Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before searching, so at any break the variable names exactly the
    // view that failed. With 39 steps, the one reported is the earliest missing in this order, not
    // necessarily the only one.
    missingId: {
      id = R.id.back_btn;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // descendant has the id. Its generic return takes the declared type, so a view of another
      // class throws ClassCastException at this assignment.
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bt_publish;
      TextView btPublish = ViewBindings.findChildViewById(rootView, id);
      if (btPublish == null) {
        break missingId;
      }

      id = R.id.btn_rate;
      AppCompatImageView btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      // The id ends in an underscore that the field name btnRatePeriodical drops; renaming either
      // side must keep R.id.btn_rate_periodical_ in step with the layout.
      id = R.id.btn_rate_periodical_;
      AppCompatImageView btnRatePeriodical = ViewBindings.findChildViewById(rootView, id);
      if (btnRatePeriodical == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Ids such as deriveLock, ivUnLock and tvVipPrice are camelCase in R.id, unlike the
      // snake_case ids around them, and are used exactly as written.
      id = R.id.deriveLock;
      ConstraintLayout deriveLock = ViewBindings.findChildViewById(rootView, id);
      if (deriveLock == null) {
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

      // A Group is found by id like any view, so it must be declared in the layout even though it
      // draws nothing itself.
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

      id = R.id.ivUnLock;
      ImageView ivUnLock = ViewBindings.findChildViewById(rootView, id);
      if (ivUnLock == null) {
        break missingId;
      }

      id = R.id.ivUpgradeVip;
      AppCompatImageView ivUpgradeVip = ViewBindings.findChildViewById(rootView, id);
      if (ivUpgradeVip == null) {
        break missingId;
      }

      id = R.id.menu_more;
      AppCompatImageView menuMore = ViewBindings.findChildViewById(rootView, id);
      if (menuMore == null) {
        break missingId;
      }

      id = R.id.menu_word;
      AppCompatImageView menuWord = ViewBindings.findChildViewById(rootView, id);
      if (menuWord == null) {
        break missingId;
      }

      id = R.id.mp3_play;
      AppCompatImageView mp3Play = ViewBindings.findChildViewById(rootView, id);
      if (mp3Play == null) {
        break missingId;
      }

      id = R.id.periodical_repeat;
      AppCompatImageView periodicalRepeat = ViewBindings.findChildViewById(rootView, id);
      if (periodicalRepeat == null) {
        break missingId;
      }

      id = R.id.play_cache;
      ProgressBar playCache = ViewBindings.findChildViewById(rootView, id);
      if (playCache == null) {
        break missingId;
      }

      // playController is a ConstraintLayout under the root; the lookups for playCurrentTime and
      // later views work whether or not those views sit inside it.
      id = R.id.play_controller;
      ConstraintLayout playController = ViewBindings.findChildViewById(rootView, id);
      if (playController == null) {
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

      id = R.id.player_menu;
      AppCompatImageView playerMenu = ViewBindings.findChildViewById(rootView, id);
      if (playerMenu == null) {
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

      id = R.id.rate_05;
      AppCompatCheckedTextView rate05 = ViewBindings.findChildViewById(rootView, id);
      if (rate05 == null) {
        break missingId;
      }

      // The rate checks run in sequence. If rate_05 is found but rate_08 is not, id is
      // R.id.rate_08 at the break, and rate_10 through rate_20 are never looked up.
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

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.space_view;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.temp;
      View temp = ViewBindings.findChildViewById(rootView, id);
      if (temp == null) {
        break missingId;
      }

      // title, like every other field, is required; a layout without it makes bind throw rather
      // than leave the field null.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvRetrial;
      TextView tvRetrial = ViewBindings.findChildViewById(rootView, id);
      if (tvRetrial == null) {
        break missingId;
      }

      // Final check; reaching the return below means all 39 lookups found a view.
      id = R.id.tvVipPrice;
      TextView tvVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPrice == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; a different root class throws
      // ClassCastException here even though every child was found.
      return new ActivityDailySpokenArticleT12Binding((ConstraintLayout) rootView, backBtn,
          bottomLayout, btPublish, btnRate, btnRatePeriodical, container, deriveLock, editBg,
          editContent, editGroup, enToCn, ivUnLock, ivUpgradeVip, menuMore, menuWord, mp3Play,
          periodicalRepeat, playCache, playController, playCurrentTime, playEndTime, playMp3SeekBar,
          playerMenu, playerNext, playerPrev, rate05, rate08, rate10, rate12, rate15, rate20,
          rateLayout, space, spaceView, temp, title, tvBack, tvRetrial, tvVipPrice);
    }
    // Turns the stored int into its full package:type/entry resource name, e.g. the tvVipPrice id
    // when only that last view is absent, so the exception names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
