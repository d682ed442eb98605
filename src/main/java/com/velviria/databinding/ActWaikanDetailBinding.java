/*
 * Binds the views of the act_waikan_detail layout to typed final fields so callers reach them
 * without repeated id lookups. Either inflate overload creates the layout and hands its root to
 * bind. bind looks up every required child by id in a fixed order and only then calls the private
 * constructor, so a binding never exists with a missing view. A missing child stops the lookups at
 * once and raises a NullPointerException naming its resource id. getRoot returns the inflated
 * root, which must be a DrawableBackgroundConstraintLayout for bind's final cast to succeed.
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
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.DrawableBackgroundConstraintLayout;
import com.velviria.R;

public final class ActWaikanDetailBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, whose return type narrows ViewBinding's View to
   * the layout's actual root class so callers need no cast.
   */
  @NonNull
  private final DrawableBackgroundConstraintLayout rootView;

  @NonNull
  public final TextView abCancel;

  @NonNull
  public final ConstraintLayout abLayout;

  @NonNull
  public final TextView abReset;

  @NonNull
  public final TextView abTitle;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final TextView btPublish;

  @NonNull
  public final AppCompatCheckedTextView btnListen;

  @NonNull
  public final AppCompatImageView btnMore;

  @NonNull
  public final AppCompatCheckedTextView btnRate;

  @NonNull
  public final AppCompatImageView btnRatePeriodical;

  @NonNull
  public final AppCompatCheckedTextView btnRepeat;

  @NonNull
  public final AppCompatImageView btnSingleRepeat;

  @NonNull
  public final AppCompatCheckedTextView btnSuduku;

  @NonNull
  public final AppCompatCheckedTextView btnWord;

  @NonNull
  public final AppCompatCheckedTextView btnWrite;

  /**
   * Holds a nested binding for an included layout, not the included view itself; that layout's
   * views are reached through this object, whose root is the view bind found under the buyBanner
   * id.
   */
  @NonNull
  public final BuyVipBottomBannerBinding buyBanner;

  @NonNull
  public final AppCompatImageView cancelRate;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ConstraintLayout controlLayout;

  @NonNull
  public final LinearLayout controller;

  @NonNull
  public final View editBg;

  @NonNull
  public final AppCompatEditText editContent;

  /**
   * A ConstraintLayout Group draws nothing itself and applies its visibility to the views it
   * references, so toggling it shows or hides those views together.
   */
  @NonNull
  public final Group editGroup;

  @NonNull
  public final AppCompatImageView enToCn;

  /**
   * Only found here; no adapter or layout manager is set on it in this class, so it shows no items
   * until the caller attaches them.
   */
  @NonNull
  public final RecyclerView indicator;

  @NonNull
  public final RelativeLayout menuLayout;

  @NonNull
  public final AppCompatImageView menuMore;

  @NonNull
  public final AppCompatImageView mp3Play;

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
  public final View viewControl;

  /**
   * Private, so bind is the only caller that builds an instance; each view arrives already
   * null-checked, which keeps every public field non-null for the binding's lifetime.
   */
  private ActWaikanDetailBinding(@NonNull DrawableBackgroundConstraintLayout rootView,
      @NonNull TextView abCancel, @NonNull ConstraintLayout abLayout, @NonNull TextView abReset,
      @NonNull TextView abTitle, @NonNull AppCompatImageView backBtn,
      @NonNull TextView btPublish, @NonNull AppCompatCheckedTextView btnListen,
      @NonNull AppCompatImageView btnMore, @NonNull AppCompatCheckedTextView btnRate,
      @NonNull AppCompatImageView btnRatePeriodical,
      @NonNull AppCompatCheckedTextView btnRepeat, @NonNull AppCompatImageView btnSingleRepeat,
      @NonNull AppCompatCheckedTextView btnSuduku, @NonNull AppCompatCheckedTextView btnWord,
      @NonNull AppCompatCheckedTextView btnWrite, @NonNull BuyVipBottomBannerBinding buyBanner,
      @NonNull AppCompatImageView cancelRate, @NonNull FrameLayout container,
      @NonNull ConstraintLayout controlLayout, @NonNull LinearLayout controller,
      @NonNull View editBg, @NonNull AppCompatEditText editContent, @NonNull Group editGroup,
      @NonNull AppCompatImageView enToCn, @NonNull RecyclerView indicator,
      @NonNull RelativeLayout menuLayout, @NonNull AppCompatImageView menuMore,
      @NonNull AppCompatImageView mp3Play, @NonNull TextView playCurrentTime,
      @NonNull TextView playEndTime, @NonNull AppCompatSeekBar playMp3SeekBar,
      @NonNull AppCompatImageView playerNext, @NonNull AppCompatImageView playerPrev,
      @NonNull AppCompatCheckedTextView rate05, @NonNull AppCompatCheckedTextView rate08,
      @NonNull AppCompatCheckedTextView rate10, @NonNull AppCompatCheckedTextView rate12,
      @NonNull AppCompatCheckedTextView rate15, @NonNull AppCompatCheckedTextView rate20,
      @NonNull LinearLayout rateLayout, @NonNull View spaceView, @NonNull View viewControl) {
    this.rootView = rootView;
    this.abCancel = abCancel;
    this.abLayout = abLayout;
    this.abReset = abReset;
    this.abTitle = abTitle;
    this.backBtn = backBtn;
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
    this.buyBanner = buyBanner;
    this.cancelRate = cancelRate;
    this.container = container;
    this.controlLayout = controlLayout;
    this.controller = controller;
    this.editBg = editBg;
    this.editContent = editContent;
    this.editGroup = editGroup;
    this.enToCn = enToCn;
    this.indicator = indicator;
    this.menuLayout = menuLayout;
    this.menuMore = menuMore;
    this.mp3Play = mp3Play;
    this.playCurrentTime = playCurrentTime;
    this.playEndTime = playEndTime;
    this.playMp3SeekBar = playMp3SeekBar;
    this.playerNext = playerNext;
    this.playerPrev = playerPrev;
    this.rate05 = rate05;
    this.rate08 = rate08;
    this.rate10 = rate10;
    this.rate12 = rate12;
    this.rate15 = rate15;
    this.rate20 = rate20;
    this.rateLayout = rateLayout;
    this.spaceView = spaceView;
    this.viewControl = viewControl;
  }

  /**
   * Returns the same root instance that bind received, typed as the layout's root class.
   */
  @Override
  @NonNull
  public DrawableBackgroundConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the XML layout parameters of the root are not resolved against any
   * container and the caller sets them when adding the view.
   */
  @NonNull
  public static ActWaikanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActWaikanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the inflater returns the inflated
    // root rather than the parent; passing parent still lets it build the root's layout parameters
    // from the XML.
    View root = inflater.inflate(R.layout.act_waikan_detail, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly; the view is added before bind runs, so it is already attached if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks that every required child exists before creating the binding, so a layout edit that
   * removes or renames an id fails here instead of leaving a null field. The cast of rootView to
   * DrawableBackgroundConstraintLayout happens only after all lookups succeed, and a root of
   * another class throws ClassCastException there.
   */
  @NonNull
  public static ActWaikanDetailBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Lookups run in constructor-argument order, and only the first absent id is reported. If
    // ab_cancel is found but ab_layout is not, id still holds R.id.ab_layout when the block is
    // left, and the later views are never searched.
    missingId: {
      id = R.id.ab_cancel;
      // findChildViewById returns null when no matching view exists under rootView. Its generic
      // result is cast to the declared type, so a view of an incompatible class throws
      // ClassCastException instead of breaking out.
      TextView abCancel = ViewBindings.findChildViewById(rootView, id);
      if (abCancel == null) {
        break missingId;
      }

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

      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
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
      AppCompatCheckedTextView btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      // The id name carries a trailing underscore that the field name drops; the lookup must use
      // the id exactly as the layout declares it.
      id = R.id.btn_rate_periodical_;
      AppCompatImageView btnRatePeriodical = ViewBindings.findChildViewById(rootView, id);
      if (btnRatePeriodical == null) {
        break missingId;
      }

      id = R.id.btn_repeat;
      AppCompatCheckedTextView btnRepeat = ViewBindings.findChildViewById(rootView, id);
      if (btnRepeat == null) {
        break missingId;
      }

      id = R.id.btn_single_repeat;
      AppCompatImageView btnSingleRepeat = ViewBindings.findChildViewById(rootView, id);
      if (btnSingleRepeat == null) {
        break missingId;
      }

      id = R.id.btn_suduku;
      AppCompatCheckedTextView btnSuduku = ViewBindings.findChildViewById(rootView, id);
      if (btnSuduku == null) {
        break missingId;
      }

      id = R.id.btn_word;
      AppCompatCheckedTextView btnWord = ViewBindings.findChildViewById(rootView, id);
      if (btnWord == null) {
        break missingId;
      }

      id = R.id.btn_write;
      AppCompatCheckedTextView btnWrite = ViewBindings.findChildViewById(rootView, id);
      if (btnWrite == null) {
        break missingId;
      }

      id = R.id.buyBanner;
      // Looked up as a plain View rather than a widget type, because the view is then wrapped by
      // the included layout's own binding class.
      View buyBanner = ViewBindings.findChildViewById(rootView, id);
      if (buyBanner == null) {
        break missingId;
      }
      // Wrapping happens right after the null check and before the remaining lookups, so any
      // exception from the nested bind surfaces ahead of later missing ids.
      BuyVipBottomBannerBinding binding_buyBanner = BuyVipBottomBannerBinding.bind(buyBanner);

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
      // A Group is a helper object that still carries an id in the hierarchy, so it is found like
      // an ordinary child.
      Group editGroup = ViewBindings.findChildViewById(rootView, id);
      if (editGroup == null) {
        break missingId;
      }

      id = R.id.en_to_cn;
      AppCompatImageView enToCn = ViewBindings.findChildViewById(rootView, id);
      if (enToCn == null) {
        break missingId;
      }

      id = R.id.indicator;
      RecyclerView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.menu_layout;
      RelativeLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.menu_more;
      AppCompatImageView menuMore = ViewBindings.findChildViewById(rootView, id);
      if (menuMore == null) {
        break missingId;
      }

      id = R.id.mp3_play;
      AppCompatImageView mp3Play = ViewBindings.findChildViewById(rootView, id);
      if (mp3Play == null) {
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

      // A few ids, such as this one and buyBanner, use camelCase while most use snake_case; each
      // constant must match the XML id name exactly.
      id = R.id.viewControl;
      View viewControl = ViewBindings.findChildViewById(rootView, id);
      if (viewControl == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the nested binding_buyBanner is passed in place
      // of the raw buyBanner view.
      return new ActWaikanDetailBinding((DrawableBackgroundConstraintLayout) rootView, abCancel,
          abLayout, abReset, abTitle, backBtn, btPublish, btnListen, btnMore, btnRate,
          btnRatePeriodical, btnRepeat, btnSingleRepeat, btnSuduku, btnWord, btnWrite, binding_buyBanner,
          cancelRate, container, controlLayout, controller, editBg, editContent, editGroup, enToCn,
          indicator, menuLayout, menuMore, mp3Play, playCurrentTime, playEndTime, playMp3SeekBar,
          playerNext, playerPrev, rate05, rate08, rate10, rate12, rate15, rate20, rateLayout,
          spaceView, viewControl);
    }
    // Runs only after a break. getResourceName turns the numeric id into a package:type/entry
    // string ending in, for example, id/ab_layout, so the message names the view rather than an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps bind's @NonNull contract; the message reads
    // "Missing required view with ID:" followed by that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
