/*
 * Gives typed access to the twenty-five child views of the repeat-words fragment layout under a
 * LinearLayout root. The children are four AppCompatImageViews, an IndicatorScoreView, four
 * AnimationImageViews, seven TextViews, three RelativeLayouts, three LinearLayouts, a SineWave and
 * two AppCompatTextViews. Both inflate methods inflate R.layout.fragment_repeat_words and pass the
 * tree to bind. bind looks up each child in a fixed order and either throws with the first absent
 * ID or calls the private constructor with all of them. An existing instance therefore always has
 * every field non-null and of its declared type.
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

import com.quaviza.widget.IndicatorScoreView;
import com.velviria.R;
import com.evbedor.lib.widget.AnimationImageView;
import com.evbedor.lib.widget.SineWave;

public final class FragmentRepeatWordsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the inflated root to LinearLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView followBtnAnim;

  @NonNull
  public final AppCompatImageView indicator;

  @NonNull
  public final AppCompatImageView indicatorBackground;

  @NonNull
  public final IndicatorScoreView indicatorLayout;

  /**
   * Numbered fields come in same-typed pairs, each bound from its own ID, such as R.id.iv_play1
   * and R.id.iv_play2. The class offers no indexed access, so callers choosing between 1 and 2
   * must map the number to the field themselves.
   */
  @NonNull
  public final AnimationImageView ivPlay1;

  @NonNull
  public final AnimationImageView ivPlay2;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final AppCompatImageView record;

  @NonNull
  public final TextView recordDesc;

  @NonNull
  public final RelativeLayout recordLayout;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView score1;

  @NonNull
  public final TextView score2;

  @NonNull
  public final LinearLayout scoreLayout;

  @NonNull
  public final SineWave sineWave;

  @NonNull
  public final TextView speechDesc;

  @NonNull
  public final AnimationImageView userPlay1;

  @NonNull
  public final AnimationImageView userPlay2;

  @NonNull
  public final LinearLayout userPlayLayout1;

  @NonNull
  public final LinearLayout userPlayLayout2;

  /**
   * Declared as AppCompatTextView, which is narrower than the TextView fields, so the views under
   * word1 and word2 must be AppCompatTextView instances.
   */
  @NonNull
  public final AppCompatTextView word1;

  @NonNull
  public final AppCompatTextView word2;

  @NonNull
  public final RelativeLayout wordLayout1;

  @NonNull
  public final RelativeLayout wordLayout2;

  /**
   * Takes twenty-six views in bind's lookup order. Seven TextViews, four AppCompatImageViews and
   * four AnimationImageViews share types, so a misplaced argument in the call below compiles yet
   * binds a view to the wrong field.
   */
  private FragmentRepeatWordsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView followBtnAnim, @NonNull AppCompatImageView indicator,
      @NonNull AppCompatImageView indicatorBackground, @NonNull IndicatorScoreView indicatorLayout,
      @NonNull AnimationImageView ivPlay1, @NonNull AnimationImageView ivPlay2,
      @NonNull TextView leftText, @NonNull TextView nextBtn, @NonNull AppCompatImageView record,
      @NonNull TextView recordDesc, @NonNull RelativeLayout recordLayout,
      @NonNull TextView rightText, @NonNull TextView score1, @NonNull TextView score2,
      @NonNull LinearLayout scoreLayout, @NonNull SineWave sineWave, @NonNull TextView speechDesc,
      @NonNull AnimationImageView userPlay1, @NonNull AnimationImageView userPlay2,
      @NonNull LinearLayout userPlayLayout1, @NonNull LinearLayout userPlayLayout2,
      @NonNull AppCompatTextView word1, @NonNull AppCompatTextView word2,
      @NonNull RelativeLayout wordLayout1, @NonNull RelativeLayout wordLayout2) {
    this.rootView = rootView;
    this.followBtnAnim = followBtnAnim;
    this.indicator = indicator;
    this.indicatorBackground = indicatorBackground;
    this.indicatorLayout = indicatorLayout;
    this.ivPlay1 = ivPlay1;
    this.ivPlay2 = ivPlay2;
    this.leftText = leftText;
    this.nextBtn = nextBtn;
    this.record = record;
    this.recordDesc = recordDesc;
    this.recordLayout = recordLayout;
    this.rightText = rightText;
    this.score1 = score1;
    this.score2 = score2;
    this.scoreLayout = scoreLayout;
    this.sineWave = sineWave;
    this.speechDesc = speechDesc;
    this.userPlay1 = userPlay1;
    this.userPlay2 = userPlay2;
    this.userPlayLayout1 = userPlayLayout1;
    this.userPlayLayout2 = userPlayLayout2;
    this.word1 = word1;
    this.word2 = word2;
    this.wordLayout1 = wordLayout1;
    this.wordLayout2 = wordLayout2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRepeatWordsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent layout params and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRepeatWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than parent, which bind's
    // cast needs. The parent only lends layout params, and addView below attaches, requiring a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_repeat_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRepeatWordsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.follow_btn_anim;
      // Each assignment casts the generic lookup result to the local's type. A view of another
      // class under follow_btn_anim, or under any later ID, throws ClassCastException instead of
      // breaking out with a named ID.
      AppCompatImageView followBtnAnim = ViewBindings.findChildViewById(rootView, id);
      if (followBtnAnim == null) {
        break missingId;
      }

      id = R.id.indicator;
      AppCompatImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.indicator_background;
      AppCompatImageView indicatorBackground = ViewBindings.findChildViewById(rootView, id);
      if (indicatorBackground == null) {
        break missingId;
      }

      id = R.id.indicator_layout;
      // IndicatorScoreView is cast the same way, so the layout's indicator_layout element must be
      // that class or a subclass.
      IndicatorScoreView indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.iv_play1;
      AnimationImageView ivPlay1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay1 == null) {
        break missingId;
      }

      id = R.id.iv_play2;
      AnimationImageView ivPlay2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay2 == null) {
        break missingId;
      }

      id = R.id.left_text;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.next_btn;
      TextView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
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

      id = R.id.right_text;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.score1;
      TextView score1 = ViewBindings.findChildViewById(rootView, id);
      if (score1 == null) {
        break missingId;
      }

      id = R.id.score2;
      TextView score2 = ViewBindings.findChildViewById(rootView, id);
      if (score2 == null) {
        break missingId;
      }

      id = R.id.score_layout;
      LinearLayout scoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.sine_wave;
      SineWave sineWave = ViewBindings.findChildViewById(rootView, id);
      if (sineWave == null) {
        break missingId;
      }

      id = R.id.speech_desc;
      TextView speechDesc = ViewBindings.findChildViewById(rootView, id);
      if (speechDesc == null) {
        break missingId;
      }

      id = R.id.user_play1;
      AnimationImageView userPlay1 = ViewBindings.findChildViewById(rootView, id);
      if (userPlay1 == null) {
        break missingId;
      }

      id = R.id.user_play2;
      AnimationImageView userPlay2 = ViewBindings.findChildViewById(rootView, id);
      if (userPlay2 == null) {
        break missingId;
      }

      id = R.id.user_play_layout1;
      LinearLayout userPlayLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (userPlayLayout1 == null) {
        break missingId;
      }

      id = R.id.user_play_layout2;
      LinearLayout userPlayLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (userPlayLayout2 == null) {
        break missingId;
      }

      id = R.id.word1;
      // The cast to AppCompatTextView here fails with ClassCastException if the view under word1
      // is a plain TextView.
      AppCompatTextView word1 = ViewBindings.findChildViewById(rootView, id);
      if (word1 == null) {
        break missingId;
      }

      id = R.id.word2;
      AppCompatTextView word2 = ViewBindings.findChildViewById(rootView, id);
      if (word2 == null) {
        break missingId;
      }

      id = R.id.word_layout1;
      RelativeLayout wordLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (wordLayout1 == null) {
        break missingId;
      }

      id = R.id.word_layout2;
      RelativeLayout wordLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (wordLayout2 == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups have returned views.
      return new FragmentRepeatWordsBinding((LinearLayout) rootView, followBtnAnim, indicator,
          indicatorBackground, indicatorLayout, ivPlay1, ivPlay2, leftText, nextBtn, record,
          recordDesc, recordLayout, rightText, score1, score2, scoreLayout, sineWave, speechDesc,
          userPlay1, userPlay2, userPlayLayout1, userPlayLayout2, word1, word2, wordLayout1,
          wordLayout2);
    }
    // id holds the ID that failed. For example, if score_layout is absent, the first fourteen
    // lookups pass, the fifteenth breaks out, the message names score_layout, and the ten later
    // IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
