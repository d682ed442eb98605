/*
 * Binds the activity_article_t12 layout, whose root is a ConstraintLayout, to 29 typed public
 * fields, one of which is a nested binding. inflate only builds the view tree and hands it to
 * bind. bind looks up each required child in declaration order and stops at the first missing one
 * with a single named error. The included banner is found as a plain view and then wrapped at once
 * in its own binding. That binding, not the raw view, is what the constructor stores. After a
 * successful bind, every field is non-null and is set only once.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class ActivityArticleT12Binding implements ViewBinding {
  /**
   * Private and exposed through getRoot; bind casts the root to ConstraintLayout before storing it
   * here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final View bottomLayout;

  @NonNull
  public final TextView btPublish;

  @NonNull
  public final AppCompatCheckedTextView btnRate;

  @NonNull
  public final TextView btnRatePeriodical;

  /**
   * Unlike the other fields, this holds a binding built from the included view. Its children are
   * reached through it rather than by searching this layout again.
   */
  @NonNull
  public final BuyVipBottomBannerBinding buyBanner;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final View editBg;

  @NonNull
  public final AppCompatEditText editContent;

  @NonNull
  public final Group editGroup;

  @NonNull
  public final AppCompatImageView enToCn;

  @NonNull
  public final LinearLayout layoutSpeed;

  @NonNull
  public final AppCompatImageView menuMore;

  @NonNull
  public final AppCompatImageView menuWord;

  @NonNull
  public final AppCompatImageView mp3Play;

  @NonNull
  public final AppCompatImageView periodicalRepeat;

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

  @NonNull
  public final View space;

  @NonNull
  public final View spaceView;

  @NonNull
  public final View temp;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatCheckedTextView tvSpeed;

  /**
   * Called only from the end of bind, after every lookup has succeeded. Many parameters share a
   * type (nine AppCompatImageView, five plain View), so the argument order in bind must match this
   * list or views will land in the wrong fields without any compile error.
   */
  private ActivityArticleT12Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull View bottomLayout, @NonNull TextView btPublish,
      @NonNull AppCompatCheckedTextView btnRate, @NonNull TextView btnRatePeriodical,
      @NonNull BuyVipBottomBannerBinding buyBanner, @NonNull FrameLayout container,
      @NonNull View editBg, @NonNull AppCompatEditText editContent, @NonNull Group editGroup,
      @NonNull AppCompatImageView enToCn, @NonNull LinearLayout layoutSpeed,
      @NonNull AppCompatImageView menuMore, @NonNull AppCompatImageView menuWord,
      @NonNull AppCompatImageView mp3Play, @NonNull AppCompatImageView periodicalRepeat,
      @NonNull ProgressBar playCache, @NonNull ConstraintLayout playController,
      @NonNull TextView playCurrentTime, @NonNull TextView playEndTime,
      @NonNull AppCompatSeekBar playMp3SeekBar, @NonNull AppCompatImageView playerMenu,
      @NonNull AppCompatImageView playerNext, @NonNull AppCompatImageView playerPrev,
      @NonNull View space, @NonNull View spaceView, @NonNull View temp, @NonNull TextView title,
      @NonNull AppCompatCheckedTextView tvSpeed) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bottomLayout = bottomLayout;
    this.btPublish = btPublish;
    this.btnRate = btnRate;
    this.btnRatePeriodical = btnRatePeriodical;
    this.buyBanner = buyBanner;
    this.container = container;
    this.editBg = editBg;
    this.editContent = editContent;
    this.editGroup = editGroup;
    this.enToCn = enToCn;
    this.layoutSpeed = layoutSpeed;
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
    this.space = space;
    this.spaceView = spaceView;
    this.temp = temp;
    this.title = title;
    this.tvSpeed = tvSpeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to the constructor, the same view that was inflated or passed to
    // bind.
    return rootView;
  }

  @NonNull
  public static ActivityArticleT12Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the caller places getRoot() itself, for example
    // as an activity content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleT12Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation; parent is used only to build layout params, and
    // attaching, when requested, happens just below.
    View root = inflater.inflate(R.layout.activity_article_t12, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleT12Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every null lookup breaks out to the shared throw, and id keeps the value that failed.
    missingId: {
      // Lookups run in this fixed order, so with several views missing only the first is named.
      // For example, if both back_btn and tvSpeed are absent, back_btn is reported.
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // Declared as plain View, so a view of any class with this id passes; the same holds for
      // editBg, space, spaceView and temp.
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
      AppCompatCheckedTextView btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      // The id name ends in an underscore that the field name lacks, so searching by field name
      // does not turn up this layout entry.
      id = R.id.btn_rate_periodical_;
      TextView btnRatePeriodical = ViewBindings.findChildViewById(rootView, id);
      if (btnRatePeriodical == null) {
        break missingId;
      }

      id = R.id.buyBanner;
      // The included banner is first found as a plain View, so a missing include is reported like
      // any other missing view.
      View buyBanner = ViewBindings.findChildViewById(rootView, id);
      if (buyBanner == null) {
        break missingId;
      }
      // The nested bind runs at once, before the remaining lookups here, so whatever it does with
      // a bad banner layout happens first. Its result is what reaches the buyBanner field.
      BuyVipBottomBannerBinding binding_buyBanner = BuyVipBottomBannerBinding.bind(buyBanner);

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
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
      // A Group is found by id like any other view, so it must carry this id inside the layout
      // tree. The generic lookup also casts it, and a non-Group view with this id throws
      // ClassCastException.
      Group editGroup = ViewBindings.findChildViewById(rootView, id);
      if (editGroup == null) {
        break missingId;
      }

      id = R.id.en_to_cn;
      AppCompatImageView enToCn = ViewBindings.findChildViewById(rootView, id);
      if (enToCn == null) {
        break missingId;
      }

      id = R.id.layoutSpeed;
      LinearLayout layoutSpeed = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpeed == null) {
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

      id = R.id.play_controller;
      // The lookup searches below each child of the root, so this view is found whether it sits
      // directly under the root or deeper.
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      // The last required lookup; once it succeeds, no path through the block can break out.
      AppCompatCheckedTextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      // Passes binding_buyBanner rather than the raw banner view. The cast throws
      // ClassCastException unless the inflated root is a ConstraintLayout.
      return new ActivityArticleT12Binding((ConstraintLayout) rootView, backBtn, bottomLayout,
          btPublish, btnRate, btnRatePeriodical, binding_buyBanner, container, editBg, editContent,
          editGroup, enToCn, layoutSpeed, menuMore, menuWord, mp3Play, periodicalRepeat, playCache,
          playController, playCurrentTime, playEndTime, playMp3SeekBar, playerMenu, playerNext,
          playerPrev, space, spaceView, temp, title, tvSpeed);
    }
    // Turns the failing id into its full resource name so the message names the layout entry
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
