/*
 * Binds the views of the dialog_extract_word_voice_info layout to typed fields. Either inflate
 * overload builds the tree and passes its root to bind, which looks up each required id in a fixed
 * order and constructs the binding only when all are found. Otherwise bind throws a
 * NullPointerException naming the first id it could not find. Apart from these view references,
 * the binding holds no state.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.evbedor.lib.widget.AnimationImageView;
import com.evbedor.lib.widget.SineWave;

public final class DialogExtractWordVoiceInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This layout's add_word view is held as a TextView, unlike the ImageView under the same id in
   * DialogExtractWordBinding, so each binding's cast must match its own layout.
   */
  @NonNull
  public final TextView addWord;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final AppCompatImageView playWord;

  @NonNull
  public final AppCompatImageView recordBtn;

  @NonNull
  public final AnimationImageView recordPlay;

  @NonNull
  public final AppCompatTextView recordScore;

  @NonNull
  public final RelativeLayout rlRecord;

  @NonNull
  public final SineWave sineWave;

  @NonNull
  public final TextView tvMeaning;

  @NonNull
  public final TextView tvSpell;

  @NonNull
  public final TextView tvWord;

  @NonNull
  public final TextView wordDetail;

  @NonNull
  public final AnimationImageView wordPlay;

  /**
   * Private, so bind is the only way to get an instance, and it passes views only after every
   * lookup succeeded; argument order must stay in step with this parameter list.
   */
  private DialogExtractWordVoiceInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addWord, @NonNull LinearLayout itemLayout,
      @NonNull AppCompatImageView playWord, @NonNull AppCompatImageView recordBtn,
      @NonNull AnimationImageView recordPlay, @NonNull AppCompatTextView recordScore,
      @NonNull RelativeLayout rlRecord, @NonNull SineWave sineWave, @NonNull TextView tvMeaning,
      @NonNull TextView tvSpell, @NonNull TextView tvWord, @NonNull TextView wordDetail,
      @NonNull AnimationImageView wordPlay) {
    this.rootView = rootView;
    this.addWord = addWord;
    this.itemLayout = itemLayout;
    this.playWord = playWord;
    this.recordBtn = recordBtn;
    this.recordPlay = recordPlay;
    this.recordScore = recordScore;
    this.rlRecord = rlRecord;
    this.sineWave = sineWave;
    this.tvMeaning = tvMeaning;
    this.tvSpell = tvSpell;
    this.tvWord = tvWord;
    this.wordDetail = wordDetail;
    this.wordPlay = wordPlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExtractWordVoiceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExtractWordVoiceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build suitable layout params for the root;
    // attachToRoot stays false, and attaching is done below.
    View root = inflater.inflate(R.layout.dialog_extract_word_voice_info, parent, false);
    // With attachToParent true, parent must be non-null, and it keeps the root even if bind then
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExtractWordVoiceInfoBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves the id of the missing view for the
      // error code after the block.
      id = R.id.add_word;
      TextView addWord = ViewBindings.findChildViewById(rootView, id);
      if (addWord == null) {
        break missingId;
      }

      id = R.id.item_layout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.play_word;
      // play_word and word_play are two distinct ids with distinct classes here: an
      // AppCompatImageView and an AnimationImageView.
      AppCompatImageView playWord = ViewBindings.findChildViewById(rootView, id);
      if (playWord == null) {
        break missingId;
      }

      id = R.id.record_btn;
      AppCompatImageView recordBtn = ViewBindings.findChildViewById(rootView, id);
      if (recordBtn == null) {
        break missingId;
      }

      id = R.id.record_play;
      AnimationImageView recordPlay = ViewBindings.findChildViewById(rootView, id);
      if (recordPlay == null) {
        break missingId;
      }

      id = R.id.record_score;
      AppCompatTextView recordScore = ViewBindings.findChildViewById(rootView, id);
      if (recordScore == null) {
        break missingId;
      }

      id = R.id.rlRecord;
      RelativeLayout rlRecord = ViewBindings.findChildViewById(rootView, id);
      if (rlRecord == null) {
        break missingId;
      }

      id = R.id.sine_wave;
      SineWave sineWave = ViewBindings.findChildViewById(rootView, id);
      if (sineWave == null) {
        break missingId;
      }

      id = R.id.tv_meaning;
      TextView tvMeaning = ViewBindings.findChildViewById(rootView, id);
      if (tvMeaning == null) {
        break missingId;
      }

      id = R.id.tv_spell;
      TextView tvSpell = ViewBindings.findChildViewById(rootView, id);
      if (tvSpell == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.word_detail;
      TextView wordDetail = ViewBindings.findChildViewById(rootView, id);
      if (wordDetail == null) {
        break missingId;
      }

      id = R.id.word_play;
      AnimationImageView wordPlay = ViewBindings.findChildViewById(rootView, id);
      if (wordPlay == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups pass, so a root of another class
      // gives ClassCastException instead of the missing-view error.
      return new DialogExtractWordVoiceInfoBinding((LinearLayout) rootView, addWord, itemLayout,
          playWord, recordBtn, recordPlay, recordScore, rlRecord, sineWave, tvMeaning, tvSpell,
          tvWord, wordDetail, wordPlay);
    }
    // Builds the readable package:id/entry name for the message; only the first missing id is
    // named, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
