/*
 * Gives typed access to the views of the repeat-sentence fragment layout, whose root is a
 * LinearLayout. Its twelve child fields are two AnimationImageViews, an AppCompatImageView, five
 * TextViews, a RelativeLayout, a FrameLayout, a SineWave and a RoundedImageView. Both inflate
 * methods inflate R.layout.fragment_repeat_sentence and forward the result to bind. bind resolves
 * the children in a fixed order and stops at the first absent one, throwing with that view's
 * resource name. The constructor is private, so an instance only comes out of bind, with every
 * field set and non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.evbedor.lib.widget.AnimationImageView;
import com.evbedor.lib.widget.SineWave;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentRepeatSentenceBinding implements ViewBinding {
  /**
   * Reached through getRoot. It is typed as LinearLayout because bind casts the inflated root to
   * that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * ivPlay and playSelf share the AnimationImageView type and differ only by the ID they were
   * found under, so nothing but their positions keeps them apart in the constructor call.
   */
  @NonNull
  public final AnimationImageView ivPlay;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final AnimationImageView playSelf;

  @NonNull
  public final AppCompatImageView record;

  @NonNull
  public final TextView recordDesc;

  @NonNull
  public final RelativeLayout recordLayout;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView sentenceCn;

  @NonNull
  public final TextView sentenceEn;

  @NonNull
  public final SineWave sineWave;

  @NonNull
  public final FrameLayout textContent;

  @NonNull
  public final RoundedImageView userPic;

  /**
   * Parameters follow the order of bind's lookups. Several share a type (five TextViews, two
   * AnimationImageViews), so a swapped argument still compiles but binds the wrong view to a
   * field.
   */
  private FragmentRepeatSentenceBinding(@NonNull LinearLayout rootView,
      @NonNull AnimationImageView ivPlay, @NonNull TextView nextBtn,
      @NonNull AnimationImageView playSelf, @NonNull AppCompatImageView record,
      @NonNull TextView recordDesc, @NonNull RelativeLayout recordLayout, @NonNull TextView score,
      @NonNull TextView sentenceCn, @NonNull TextView sentenceEn, @NonNull SineWave sineWave,
      @NonNull FrameLayout textContent, @NonNull RoundedImageView userPic) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.nextBtn = nextBtn;
    this.playSelf = playSelf;
    this.record = record;
    this.recordDesc = recordDesc;
    this.recordLayout = recordLayout;
    this.score = score;
    this.sentenceCn = sentenceCn;
    this.sentenceEn = sentenceEn;
    this.sineWave = sineWave;
    this.textContent = textContent;
    this.userPic = userPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRepeatSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRepeatSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because with true the inflater would return
    // parent instead of the layout root, and the cast in bind would fail. The parent still
    // supplies layout params. addView below then attaches, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_repeat_sentence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRepeatSentenceBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_play;
      // Assigning the generic result casts it to AnimationImageView. A view of another type under
      // iv_play throws ClassCastException rather than breaking out with a named ID.
      AnimationImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.next_btn;
      TextView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.play_self;
      AnimationImageView playSelf = ViewBindings.findChildViewById(rootView, id);
      if (playSelf == null) {
        break missingId;
      }

      id = R.id.record;
      AppCompatImageView record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
        break missingId;
      }

      id = R.id.record_desc;
      TextView recordDesc = ViewBindings.findChildViewById(rootView, id);
      if (recordDesc == null) {
        break missingId;
      }

      id = R.id.record_layout;
      RelativeLayout recordLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordLayout == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.sentence_cn;
      TextView sentenceCn = ViewBindings.findChildViewById(rootView, id);
      if (sentenceCn == null) {
        break missingId;
      }

      id = R.id.sentence_en;
      TextView sentenceEn = ViewBindings.findChildViewById(rootView, id);
      if (sentenceEn == null) {
        break missingId;
      }

      id = R.id.sine_wave;
      SineWave sineWave = ViewBindings.findChildViewById(rootView, id);
      if (sineWave == null) {
        break missingId;
      }

      id = R.id.text_content;
      FrameLayout textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.user_pic;
      RoundedImageView userPic = ViewBindings.findChildViewById(rootView, id);
      if (userPic == null) {
        break missingId;
      }

      // Reached only after all twelve lookups have returned non-null views of the declared types.
      return new FragmentRepeatSentenceBinding((LinearLayout) rootView, ivPlay, nextBtn, playSelf,
          record, recordDesc, recordLayout, score, sentenceCn, sentenceEn, sineWave, textContent,
          userPic);
    }
    // id still holds the missing ID. For example, if sentence_en is absent, eight lookups pass,
    // the ninth breaks out, the message names sentence_en, and the later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
