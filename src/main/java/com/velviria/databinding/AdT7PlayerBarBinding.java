/*
 * Wraps the inflated ad_t7_player_bar layout. It keeps a final reference to the LinearLayout root
 * and to 32 child views found by id. Both inflate overloads end in bind, and a view that is
 * already inflated can be passed straight to bind. bind looks up every child by resource id in a
 * fixed order. It builds the object only when all of them are found, and otherwise throws with the
 * name of the first absent id. All fields are final, so the references never change after
 * construction.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

/**
 * Implements ViewBinding so code that only knows that interface can still reach the root through
 * getRoot.
 */
public final class AdT7PlayerBarBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, whose LinearLayout return type matches the cast bind
   * applies to the root.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is non-null once an instance exists, because bind throws before the
   * constructor runs if any lookup fails.
   */
  @NonNull
  public final ImageView articleCirculationBtnIv;

  @NonNull
  public final RelativeLayout articleFilling;

  @NonNull
  public final ImageView articleFillingIv;

  @NonNull
  public final TextView articleFillingTv;

  @NonNull
  public final RelativeLayout articleListener;

  @NonNull
  public final TextView kDurationTv;

  @NonNull
  public final ImageView kPause;

  @NonNull
  public final ImageView kPlay;

  @NonNull
  public final TextView kPositionTv;

  @NonNull
  public final SeekBar kProgressBar;

  @NonNull
  public final ProgressBar pBarBuffer;

  @NonNull
  public final RelativeLayout pBarDown;

  @NonNull
  public final ImageView pBarDownIv;

  @NonNull
  public final TextView pBarDownText;

  @NonNull
  public final ImageView pBarMenu;

  @NonNull
  public final LinearLayout pBarMenuBlock;

  @NonNull
  public final ImageView pBarNext;

  @NonNull
  public final FrameLayout pBarPlayPause;

  @NonNull
  public final ImageView pBarPrev;

  @NonNull
  public final RelativeLayout pBarReadAfter;

  @NonNull
  public final ImageView pBarRecordAfterIv;

  @NonNull
  public final ImageView pBarSentencesPlayMode;

  @NonNull
  public final RelativeLayout pBarSpeed;

  @NonNull
  public final ImageView pBarSpeedIv;

  @NonNull
  public final RelativeLayout pBarSubtitleSize;

  @NonNull
  public final ImageView pBarSubtitleSizeIv;

  @NonNull
  public final RelativeLayout pBarSudoku;

  @NonNull
  public final ImageView pBarSudokuIv;

  @NonNull
  public final RelativeLayout pBarTiming;

  @NonNull
  public final ImageView pBarTimingIv;

  @NonNull
  public final ImageView pBarVolume;

  @NonNull
  public final LinearLayout seekbarPlayContent;

  /**
   * Private, so bind is the only way to create an instance. Parameters follow the field
   * declaration order and bind passes its locals in that same order. Reordering one side alone
   * would not compile where the types differ, and where two views share a type (two ImageViews,
   * say) they would be silently swapped.
   */
  private AdT7PlayerBarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView articleCirculationBtnIv, @NonNull RelativeLayout articleFilling,
      @NonNull ImageView articleFillingIv, @NonNull TextView articleFillingTv,
      @NonNull RelativeLayout articleListener, @NonNull TextView kDurationTv,
      @NonNull ImageView kPause, @NonNull ImageView kPlay, @NonNull TextView kPositionTv,
      @NonNull SeekBar kProgressBar, @NonNull ProgressBar pBarBuffer,
      @NonNull RelativeLayout pBarDown, @NonNull ImageView pBarDownIv,
      @NonNull TextView pBarDownText, @NonNull ImageView pBarMenu,
      @NonNull LinearLayout pBarMenuBlock, @NonNull ImageView pBarNext,
      @NonNull FrameLayout pBarPlayPause, @NonNull ImageView pBarPrev,
      @NonNull RelativeLayout pBarReadAfter, @NonNull ImageView pBarRecordAfterIv,
      @NonNull ImageView pBarSentencesPlayMode, @NonNull RelativeLayout pBarSpeed,
      @NonNull ImageView pBarSpeedIv, @NonNull RelativeLayout pBarSubtitleSize,
      @NonNull ImageView pBarSubtitleSizeIv, @NonNull RelativeLayout pBarSudoku,
      @NonNull ImageView pBarSudokuIv, @NonNull RelativeLayout pBarTiming,
      @NonNull ImageView pBarTimingIv, @NonNull ImageView pBarVolume,
      @NonNull LinearLayout seekbarPlayContent) {
    this.rootView = rootView;
    this.articleCirculationBtnIv = articleCirculationBtnIv;
    this.articleFilling = articleFilling;
    this.articleFillingIv = articleFillingIv;
    this.articleFillingTv = articleFillingTv;
    this.articleListener = articleListener;
    this.kDurationTv = kDurationTv;
    this.kPause = kPause;
    this.kPlay = kPlay;
    this.kPositionTv = kPositionTv;
    this.kProgressBar = kProgressBar;
    this.pBarBuffer = pBarBuffer;
    this.pBarDown = pBarDown;
    this.pBarDownIv = pBarDownIv;
    this.pBarDownText = pBarDownText;
    this.pBarMenu = pBarMenu;
    this.pBarMenuBlock = pBarMenuBlock;
    this.pBarNext = pBarNext;
    this.pBarPlayPause = pBarPlayPause;
    this.pBarPrev = pBarPrev;
    this.pBarReadAfter = pBarReadAfter;
    this.pBarRecordAfterIv = pBarRecordAfterIv;
    this.pBarSentencesPlayMode = pBarSentencesPlayMode;
    this.pBarSpeed = pBarSpeed;
    this.pBarSpeedIv = pBarSpeedIv;
    this.pBarSubtitleSize = pBarSubtitleSize;
    this.pBarSubtitleSizeIv = pBarSubtitleSizeIv;
    this.pBarSudoku = pBarSudoku;
    this.pBarSudokuIv = pBarSudokuIv;
    this.pBarTiming = pBarTiming;
    this.pBarTimingIv = pBarTimingIv;
    this.pBarVolume = pBarVolume;
    this.seekbarPlayContent = seekbarPlayContent;
  }

  /**
   * Returns the exact LinearLayout handed to bind; this is the view to place into a window or
   * parent, not one of the children.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false), so the result has no parent and LayoutInflater has no
   * parent type to resolve the root's layout attributes against.
   */
  @NonNull
  public static AdT7PlayerBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the caller must pass a non-null parent, since parent.addView on a
   * null parent throws NullPointerException.
   */
  @NonNull
  public static AdT7PlayerBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets LayoutInflater build the root's layout parameters from the
    // parent type without attaching. Attaching is done separately below, so bind receives the
    // inflated root and not the parent, which is what inflate would return if it attached.
    View root = inflater.inflate(R.layout.ad_t7_player_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated tree goes through the same id checks as any other view, so a layout
    // that lost an id fails here, naming that id.
    return bind(root);
  }

  /**
   * Inflates nothing: it accepts any view that is itself a LinearLayout and whose children carry
   * all 32 ids.
   */
  @NonNull
  public static AdT7PlayerBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so at any break it holds the failing id. The return at
    // the end of the block runs only when every lookup succeeded, and falling out of the block
    // means failure.
    missingId: {
      // Lookups run in field order. If both k_play and p_bar_next were absent, only k_play would
      // be reported, because the first break ends the search.
      id = R.id.article_circulation_btn_iv;
      ImageView articleCirculationBtnIv = ViewBindings.findChildViewById(rootView, id);
      if (articleCirculationBtnIv == null) {
        break missingId;
      }

      id = R.id.article_filling;
      RelativeLayout articleFilling = ViewBindings.findChildViewById(rootView, id);
      if (articleFilling == null) {
        break missingId;
      }

      id = R.id.article_filling_iv;
      ImageView articleFillingIv = ViewBindings.findChildViewById(rootView, id);
      if (articleFillingIv == null) {
        break missingId;
      }

      id = R.id.article_filling_tv;
      TextView articleFillingTv = ViewBindings.findChildViewById(rootView, id);
      if (articleFillingTv == null) {
        break missingId;
      }

      id = R.id.article_listener;
      RelativeLayout articleListener = ViewBindings.findChildViewById(rootView, id);
      if (articleListener == null) {
        break missingId;
      }

      id = R.id.k_duration_tv;
      TextView kDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (kDurationTv == null) {
        break missingId;
      }

      id = R.id.k_pause;
      ImageView kPause = ViewBindings.findChildViewById(rootView, id);
      if (kPause == null) {
        break missingId;
      }

      id = R.id.k_play;
      ImageView kPlay = ViewBindings.findChildViewById(rootView, id);
      if (kPlay == null) {
        break missingId;
      }

      id = R.id.k_position_tv;
      TextView kPositionTv = ViewBindings.findChildViewById(rootView, id);
      if (kPositionTv == null) {
        break missingId;
      }

      id = R.id.k_progress_bar;
      // findChildViewById is generic, so the view's class is checked only by the cast on this
      // assignment; a non-SeekBar view under k_progress_bar throws ClassCastException here rather
      // than a missing-view error.
      SeekBar kProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (kProgressBar == null) {
        break missingId;
      }

      id = R.id.p_bar_buffer;
      ProgressBar pBarBuffer = ViewBindings.findChildViewById(rootView, id);
      if (pBarBuffer == null) {
        break missingId;
      }

      id = R.id.p_bar_down;
      RelativeLayout pBarDown = ViewBindings.findChildViewById(rootView, id);
      if (pBarDown == null) {
        break missingId;
      }

      id = R.id.p_bar_down_iv;
      ImageView pBarDownIv = ViewBindings.findChildViewById(rootView, id);
      if (pBarDownIv == null) {
        break missingId;
      }

      id = R.id.p_bar_down_text;
      TextView pBarDownText = ViewBindings.findChildViewById(rootView, id);
      if (pBarDownText == null) {
        break missingId;
      }

      id = R.id.p_bar_menu;
      ImageView pBarMenu = ViewBindings.findChildViewById(rootView, id);
      if (pBarMenu == null) {
        break missingId;
      }

      id = R.id.p_bar_menu_block;
      LinearLayout pBarMenuBlock = ViewBindings.findChildViewById(rootView, id);
      if (pBarMenuBlock == null) {
        break missingId;
      }

      id = R.id.p_bar_next;
      ImageView pBarNext = ViewBindings.findChildViewById(rootView, id);
      if (pBarNext == null) {
        break missingId;
      }

      id = R.id.p_bar_play_pause;
      FrameLayout pBarPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (pBarPlayPause == null) {
        break missingId;
      }

      id = R.id.p_bar_prev;
      ImageView pBarPrev = ViewBindings.findChildViewById(rootView, id);
      if (pBarPrev == null) {
        break missingId;
      }

      id = R.id.p_bar_read_after;
      RelativeLayout pBarReadAfter = ViewBindings.findChildViewById(rootView, id);
      if (pBarReadAfter == null) {
        break missingId;
      }

      id = R.id.p_bar_record_after_iv;
      ImageView pBarRecordAfterIv = ViewBindings.findChildViewById(rootView, id);
      if (pBarRecordAfterIv == null) {
        break missingId;
      }

      id = R.id.p_bar_sentences_play_mode;
      ImageView pBarSentencesPlayMode = ViewBindings.findChildViewById(rootView, id);
      if (pBarSentencesPlayMode == null) {
        break missingId;
      }

      id = R.id.p_bar_speed;
      RelativeLayout pBarSpeed = ViewBindings.findChildViewById(rootView, id);
      if (pBarSpeed == null) {
        break missingId;
      }

      id = R.id.p_bar_speed_iv;
      ImageView pBarSpeedIv = ViewBindings.findChildViewById(rootView, id);
      if (pBarSpeedIv == null) {
        break missingId;
      }

      id = R.id.p_bar_subtitle_size;
      RelativeLayout pBarSubtitleSize = ViewBindings.findChildViewById(rootView, id);
      if (pBarSubtitleSize == null) {
        break missingId;
      }

      id = R.id.p_bar_subtitle_size_iv;
      ImageView pBarSubtitleSizeIv = ViewBindings.findChildViewById(rootView, id);
      if (pBarSubtitleSizeIv == null) {
        break missingId;
      }

      id = R.id.p_bar_sudoku;
      RelativeLayout pBarSudoku = ViewBindings.findChildViewById(rootView, id);
      if (pBarSudoku == null) {
        break missingId;
      }

      id = R.id.p_bar_sudoku_iv;
      ImageView pBarSudokuIv = ViewBindings.findChildViewById(rootView, id);
      if (pBarSudokuIv == null) {
        break missingId;
      }

      id = R.id.p_bar_timing;
      RelativeLayout pBarTiming = ViewBindings.findChildViewById(rootView, id);
      if (pBarTiming == null) {
        break missingId;
      }

      id = R.id.p_bar_timing_iv;
      ImageView pBarTimingIv = ViewBindings.findChildViewById(rootView, id);
      if (pBarTimingIv == null) {
        break missingId;
      }

      id = R.id.p_bar_volume;
      ImageView pBarVolume = ViewBindings.findChildViewById(rootView, id);
      if (pBarVolume == null) {
        break missingId;
      }

      id = R.id.seekbar_play_content;
      LinearLayout seekbarPlayContent = ViewBindings.findChildViewById(rootView, id);
      if (seekbarPlayContent == null) {
        break missingId;
      }

      // The root is cast rather than looked up because it is the layout's own top view. A root of
      // another class throws ClassCastException here, even after all 32 children were found.
      return new AdT7PlayerBarBinding((LinearLayout) rootView, articleCirculationBtnIv,
          articleFilling, articleFillingIv, articleFillingTv, articleListener, kDurationTv, kPause,
          kPlay, kPositionTv, kProgressBar, pBarBuffer, pBarDown, pBarDownIv, pBarDownText, pBarMenu,
          pBarMenuBlock, pBarNext, pBarPlayPause, pBarPrev, pBarReadAfter, pBarRecordAfterIv,
          pBarSentencesPlayMode, pBarSpeed, pBarSpeedIv, pBarSubtitleSize, pBarSubtitleSizeIv,
          pBarSudoku, pBarSudokuIv, pBarTiming, pBarTimingIv, pBarVolume, seekbarPlayContent);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message, and
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // An absent view surfaces as a NullPointerException whose message ends in the resource name,
    // for example one ending in id/k_play.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
