/*
 * Binds the item_speech_review layout, whose LinearLayout root holds sixteen descendant views,
 * from plain layouts and image views to the custom SineWave and ExtractWordTextView. Both inflate
 * overloads build the tree and call bind, which resolves all sixteen ids in a fixed order before
 * passing them to the private constructor. If any id is missing, no binding is made; the first
 * missing id is named in a NullPointerException. The fields are public and final, so callers use
 * the views directly and cannot reassign them; only the root stays private behind getRoot.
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

import com.quaviza.widget.ExtractWordTextView;
import com.velviria.R;
import com.evbedor.lib.widget.SineWave;

public final class ItemSpeechReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomPosition;

  /**
   * Declared as a plain View, so any widget class under R.id.content binds without a cast failure;
   * callers must cast it themselves to use anything beyond View.
   */
  @NonNull
  public final View content;

  @NonNull
  public final RelativeLayout controller;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final TextView position;

  @NonNull
  public final AppCompatImageView record;

  @NonNull
  public final AppCompatImageView repeatPlay;

  /**
   * repeatScore, repeatScore2 and repeatScore3 are three separate views under three ids; none is
   * an alias of another.
   */
  @NonNull
  public final AppCompatTextView repeatScore;

  @NonNull
  public final AppCompatTextView repeatScore2;

  @NonNull
  public final AppCompatTextView repeatScore3;

  @NonNull
  public final RelativeLayout sineLayout;

  @NonNull
  public final SineWave sineWave;

  @NonNull
  public final TextView tbStop;

  @NonNull
  public final TextView textCn;

  @NonNull
  public final ExtractWordTextView textEn;

  @NonNull
  public final TextView total;

  /**
   * The parameters follow field order, and several share a type (three AppCompatImageViews, three
   * AppCompatTextViews, five TextViews), so swapping two in the call from bind would compile and
   * bind the wrong views.
   */
  private ItemSpeechReviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomPosition, @NonNull View content,
      @NonNull RelativeLayout controller, @NonNull AppCompatImageView ivPlay,
      @NonNull TextView position, @NonNull AppCompatImageView record,
      @NonNull AppCompatImageView repeatPlay, @NonNull AppCompatTextView repeatScore,
      @NonNull AppCompatTextView repeatScore2, @NonNull AppCompatTextView repeatScore3,
      @NonNull RelativeLayout sineLayout, @NonNull SineWave sineWave, @NonNull TextView tbStop,
      @NonNull TextView textCn, @NonNull ExtractWordTextView textEn, @NonNull TextView total) {
    this.rootView = rootView;
    this.bottomPosition = bottomPosition;
    this.content = content;
    this.controller = controller;
    this.ivPlay = ivPlay;
    this.position = position;
    this.record = record;
    this.repeatPlay = repeatPlay;
    this.repeatScore = repeatScore;
    this.repeatScore2 = repeatScore2;
    this.repeatScore3 = repeatScore3;
    this.sineLayout = sineLayout;
    this.sineWave = sineWave;
    this.tbStop = tbStop;
    this.textCn = textCn;
    this.textEn = textEn;
    this.total = total;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpeechReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpeechReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is held back so inflate returns the item root; a non-null parent still supplies the
    // root's layout params.
    View root = inflater.inflate(R.layout.item_speech_review, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpeechReviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      id = R.id.bottom_position;
      // bottom_position is checked first; a layout missing it and later ids reports only
      // bottom_position.
      LinearLayout bottomPosition = ViewBindings.findChildViewById(rootView, id);
      if (bottomPosition == null) {
        break missingId;
      }

      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.controller;
      RelativeLayout controller = ViewBindings.findChildViewById(rootView, id);
      if (controller == null) {
        break missingId;
      }

      id = R.id.iv_play;
      // iv_play is an AppCompatImageView here, while item_sound_choose uses the same id for an
      // AnimationImageView; each binding resolves the id only inside its own root, so the types do
      // not clash.
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.record;
      AppCompatImageView record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
        break missingId;
      }

      id = R.id.repeat_play;
      AppCompatImageView repeatPlay = ViewBindings.findChildViewById(rootView, id);
      if (repeatPlay == null) {
        break missingId;
      }

      id = R.id.repeat_score;
      AppCompatTextView repeatScore = ViewBindings.findChildViewById(rootView, id);
      if (repeatScore == null) {
        break missingId;
      }

      id = R.id.repeat_score2;
      AppCompatTextView repeatScore2 = ViewBindings.findChildViewById(rootView, id);
      if (repeatScore2 == null) {
        break missingId;
      }

      id = R.id.repeat_score3;
      AppCompatTextView repeatScore3 = ViewBindings.findChildViewById(rootView, id);
      if (repeatScore3 == null) {
        break missingId;
      }

      id = R.id.sine_layout;
      RelativeLayout sineLayout = ViewBindings.findChildViewById(rootView, id);
      if (sineLayout == null) {
        break missingId;
      }

      id = R.id.sine_wave;
      // The lookup checks only that a view exists under sine_wave and that it casts to SineWave.
      SineWave sineWave = ViewBindings.findChildViewById(rootView, id);
      if (sineWave == null) {
        break missingId;
      }

      id = R.id.tb_stop;
      TextView tbStop = ViewBindings.findChildViewById(rootView, id);
      if (tbStop == null) {
        break missingId;
      }

      id = R.id.text_cn;
      TextView textCn = ViewBindings.findChildViewById(rootView, id);
      if (textCn == null) {
        break missingId;
      }

      id = R.id.text_en;
      // A view under text_en that is not an ExtractWordTextView throws ClassCastException at this
      // assignment rather than breaking out.
      ExtractWordTextView textEn = ViewBindings.findChildViewById(rootView, id);
      if (textEn == null) {
        break missingId;
      }

      id = R.id.total;
      // total is checked last: if only it is missing, the fifteen views found before it are
      // discarded and the error names total.
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemSpeechReviewBinding((LinearLayout) rootView, bottomPosition, content,
          controller, ivPlay, position, record, repeatPlay, repeatScore, repeatScore2, repeatScore3,
          sineLayout, sineWave, tbStop, textCn, textEn, total);
    }
    // getResourceName turns the int id held at the break into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
