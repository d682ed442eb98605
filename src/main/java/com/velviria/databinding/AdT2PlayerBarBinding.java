/*
 * Binds the twenty-five child views of the ad_t2_player_bar layout, whose root is a LinearLayout,
 * to public fields: twelve image views, six RelativeLayout containers, three text views, two
 * nested LinearLayouts, a ProgressBar and a SeekBar. Both inflate overloads create the tree and
 * pass it to bind, which resolves every id once in a fixed sequence. It either returns a fully
 * populated binding or throws, naming the first absent id. Instances keep only these references,
 * so reading or changing the player bar views goes through the fields and getRoot.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class AdT2PlayerBarBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot so the root is exposed with its concrete
   * LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView articleCirculationBtnIv;

  @NonNull
  public final RelativeLayout articleDownBtn;

  @NonNull
  public final RelativeLayout articleFullBtn;

  @NonNull
  public final ImageView articleFullIv;

  @NonNull
  public final RelativeLayout articlePlayMode;

  @NonNull
  public final RelativeLayout articlePlaySpeed;

  @NonNull
  public final RelativeLayout articleReadAfterBtn;

  @NonNull
  public final ImageView articleRecordIv;

  @NonNull
  public final ImageView articleSpeedBtnIv;

  @NonNull
  public final RelativeLayout articleTimingBtn;

  @NonNull
  public final ImageView articleTimingIv;

  @NonNull
  public final ImageView downLoadIv;

  @NonNull
  public final TextView downLoadText;

  @NonNull
  public final ImageView imVolume;

  @NonNull
  public final ImageView mp3Play;

  /**
   * Like every field here this is a descendant found by id; the lookup searches below the root and
   * never returns the root itself.
   */
  @NonNull
  public final LinearLayout mp3PlayContent;

  @NonNull
  public final TextView palyCurrentTime;

  @NonNull
  public final TextView palyEndTime;

  @NonNull
  public final ProgressBar playCache;

  @NonNull
  public final SeekBar playMp3Seekbar;

  @NonNull
  public final ImageView playerMenu;

  @NonNull
  public final ImageView playerNext;

  @NonNull
  public final ImageView playerPrev;

  @NonNull
  public final LinearLayout seekbarPlayContent;

  @NonNull
  public final ImageView sentencesPlayMode;

  /**
   * Private so instances come only from bind, which has already found every argument; parameters
   * follow the same order as the lookups.
   */
  private AdT2PlayerBarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView articleCirculationBtnIv, @NonNull RelativeLayout articleDownBtn,
      @NonNull RelativeLayout articleFullBtn, @NonNull ImageView articleFullIv,
      @NonNull RelativeLayout articlePlayMode, @NonNull RelativeLayout articlePlaySpeed,
      @NonNull RelativeLayout articleReadAfterBtn, @NonNull ImageView articleRecordIv,
      @NonNull ImageView articleSpeedBtnIv, @NonNull RelativeLayout articleTimingBtn,
      @NonNull ImageView articleTimingIv, @NonNull ImageView downLoadIv,
      @NonNull TextView downLoadText, @NonNull ImageView imVolume, @NonNull ImageView mp3Play,
      @NonNull LinearLayout mp3PlayContent, @NonNull TextView palyCurrentTime,
      @NonNull TextView palyEndTime, @NonNull ProgressBar playCache,
      @NonNull SeekBar playMp3Seekbar, @NonNull ImageView playerMenu, @NonNull ImageView playerNext,
      @NonNull ImageView playerPrev, @NonNull LinearLayout seekbarPlayContent,
      @NonNull ImageView sentencesPlayMode) {
    this.rootView = rootView;
    this.articleCirculationBtnIv = articleCirculationBtnIv;
    this.articleDownBtn = articleDownBtn;
    this.articleFullBtn = articleFullBtn;
    this.articleFullIv = articleFullIv;
    this.articlePlayMode = articlePlayMode;
    this.articlePlaySpeed = articlePlaySpeed;
    this.articleReadAfterBtn = articleReadAfterBtn;
    this.articleRecordIv = articleRecordIv;
    this.articleSpeedBtnIv = articleSpeedBtnIv;
    this.articleTimingBtn = articleTimingBtn;
    this.articleTimingIv = articleTimingIv;
    this.downLoadIv = downLoadIv;
    this.downLoadText = downLoadText;
    this.imVolume = imVolume;
    this.mp3Play = mp3Play;
    this.mp3PlayContent = mp3PlayContent;
    this.palyCurrentTime = palyCurrentTime;
    this.palyEndTime = palyEndTime;
    this.playCache = playCache;
    this.playMp3Seekbar = playMp3Seekbar;
    this.playerMenu = playerMenu;
    this.playerNext = playerNext;
    this.playerPrev = playerPrev;
    this.seekbarPlayContent = seekbarPlayContent;
    this.sentencesPlayMode = sentencesPlayMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdT2PlayerBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout params written on the root in the XML are dropped and the view is
    // not attached; the three-argument form with a parent keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdT2PlayerBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the bar itself, which bind needs; parent still
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.ad_t2_player_bar, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdT2PlayerBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The twenty-five lookups run in the constructor's parameter order, each overwriting id
      // before it is checked, so on exit id holds exactly the id that was not found.
      id = R.id.article_circulation_btn_iv;
      ImageView articleCirculationBtnIv = ViewBindings.findChildViewById(rootView, id);
      if (articleCirculationBtnIv == null) {
        break missingId;
      }

      id = R.id.article_down_btn;
      RelativeLayout articleDownBtn = ViewBindings.findChildViewById(rootView, id);
      if (articleDownBtn == null) {
        break missingId;
      }

      id = R.id.article_full_btn;
      RelativeLayout articleFullBtn = ViewBindings.findChildViewById(rootView, id);
      if (articleFullBtn == null) {
        break missingId;
      }

      id = R.id.article_full_iv;
      ImageView articleFullIv = ViewBindings.findChildViewById(rootView, id);
      if (articleFullIv == null) {
        break missingId;
      }

      id = R.id.article_play_mode;
      RelativeLayout articlePlayMode = ViewBindings.findChildViewById(rootView, id);
      if (articlePlayMode == null) {
        break missingId;
      }

      id = R.id.article_play_speed;
      RelativeLayout articlePlaySpeed = ViewBindings.findChildViewById(rootView, id);
      if (articlePlaySpeed == null) {
        break missingId;
      }

      id = R.id.article_read_after_btn;
      RelativeLayout articleReadAfterBtn = ViewBindings.findChildViewById(rootView, id);
      if (articleReadAfterBtn == null) {
        break missingId;
      }

      id = R.id.article_record_iv;
      ImageView articleRecordIv = ViewBindings.findChildViewById(rootView, id);
      if (articleRecordIv == null) {
        break missingId;
      }

      id = R.id.article_speed_btn_iv;
      ImageView articleSpeedBtnIv = ViewBindings.findChildViewById(rootView, id);
      if (articleSpeedBtnIv == null) {
        break missingId;
      }

      id = R.id.article_timing_btn;
      RelativeLayout articleTimingBtn = ViewBindings.findChildViewById(rootView, id);
      if (articleTimingBtn == null) {
        break missingId;
      }

      id = R.id.article_timing_iv;
      ImageView articleTimingIv = ViewBindings.findChildViewById(rootView, id);
      if (articleTimingIv == null) {
        break missingId;
      }

      // From here the sequence moves to the download, volume and playback views; a layout lacking
      // both down_load_iv and im_volume reports down_load_iv because it is checked first.
      id = R.id.down_load_iv;
      ImageView downLoadIv = ViewBindings.findChildViewById(rootView, id);
      if (downLoadIv == null) {
        break missingId;
      }

      id = R.id.down_load_text;
      TextView downLoadText = ViewBindings.findChildViewById(rootView, id);
      if (downLoadText == null) {
        break missingId;
      }

      id = R.id.im_volume;
      ImageView imVolume = ViewBindings.findChildViewById(rootView, id);
      if (imVolume == null) {
        break missingId;
      }

      id = R.id.mp3_play;
      ImageView mp3Play = ViewBindings.findChildViewById(rootView, id);
      if (mp3Play == null) {
        break missingId;
      }

      id = R.id.mp3_play_content;
      LinearLayout mp3PlayContent = ViewBindings.findChildViewById(rootView, id);
      if (mp3PlayContent == null) {
        break missingId;
      }

      id = R.id.paly_current_time;
      TextView palyCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (palyCurrentTime == null) {
        break missingId;
      }

      id = R.id.paly_end_time;
      TextView palyEndTime = ViewBindings.findChildViewById(rootView, id);
      if (palyEndTime == null) {
        break missingId;
      }

      id = R.id.play_cache;
      // The declared type comes from the assignment, so a view with this id that is not a
      // ProgressBar raises ClassCastException at this line instead of being reported as missing.
      ProgressBar playCache = ViewBindings.findChildViewById(rootView, id);
      if (playCache == null) {
        break missingId;
      }

      id = R.id.play_mp3_seekbar;
      SeekBar playMp3Seekbar = ViewBindings.findChildViewById(rootView, id);
      if (playMp3Seekbar == null) {
        break missingId;
      }

      id = R.id.player_menu;
      ImageView playerMenu = ViewBindings.findChildViewById(rootView, id);
      if (playerMenu == null) {
        break missingId;
      }

      id = R.id.player_next;
      ImageView playerNext = ViewBindings.findChildViewById(rootView, id);
      if (playerNext == null) {
        break missingId;
      }

      id = R.id.player_prev;
      ImageView playerPrev = ViewBindings.findChildViewById(rootView, id);
      if (playerPrev == null) {
        break missingId;
      }

      id = R.id.seekbar_play_content;
      LinearLayout seekbarPlayContent = ViewBindings.findChildViewById(rootView, id);
      if (seekbarPlayContent == null) {
        break missingId;
      }

      // Last check; reaching the return below means all twenty-five views exist, so no field of
      // the result can be null.
      id = R.id.sentences_play_mode;
      ImageView sentencesPlayMode = ViewBindings.findChildViewById(rootView, id);
      if (sentencesPlayMode == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException when bind is given a root of another
      // type, even if all children matched.
      return new AdT2PlayerBarBinding((LinearLayout) rootView, articleCirculationBtnIv,
          articleDownBtn, articleFullBtn, articleFullIv, articlePlayMode, articlePlaySpeed,
          articleReadAfterBtn, articleRecordIv, articleSpeedBtnIv, articleTimingBtn, articleTimingIv,
          downLoadIv, downLoadText, imVolume, mp3Play, mp3PlayContent, palyCurrentTime, palyEndTime,
          playCache, playMp3Seekbar, playerMenu, playerNext, playerPrev, seekbarPlayContent,
          sentencesPlayMode);
    }
    // The id is turned into a name of the form package:id/entry, e.g. ending in id/player_prev
    // when that lookup failed; getResources is reached only on failure, so the success path does
    // no resource-name work.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name signals a layout that lacks a required
    // view, as opposed to one whose view has the wrong type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
