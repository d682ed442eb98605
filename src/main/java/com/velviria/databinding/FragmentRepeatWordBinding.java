/*
 * Gives typed access to the views of the repeat-word fragment layout, which has a LinearLayout
 * root and thirteen child fields. The children are a LinearLayout, two AnimationImageViews, six
 * TextViews, an AppCompatImageView, a RelativeLayout, a SineWave and a RoundedImageView. inflate
 * builds the tree from R.layout.fragment_repeat_word and delegates to bind. bind fetches the
 * children in a fixed order, stops at the first one not found, and otherwise builds the instance
 * through the private constructor. Holding a binding therefore means every public field refers to
 * a non-null view of its declared type.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.evbedor.lib.widget.AnimationImageView;
import com.evbedor.lib.widget.SineWave;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentRepeatWordBinding implements ViewBinding {
  /**
   * Reached only through getRoot. bind casts the root to LinearLayout, so the layout must have a
   * LinearLayout at its top.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * itemLayout has the same type as the root but is a separate field, filled from the lookup under
   * R.id.item_layout.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final AnimationImageView ivPlay;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final TextView phonetic;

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
  public final SineWave sineWave;

  @NonNull
  public final RoundedImageView userPic;

  @NonNull
  public final TextView wordDesc;

  @NonNull
  public final TextView wordEn;

  /**
   * Parameter order matches bind's lookup order. With six TextViews and two AnimationImageViews
   * among them, a misplaced argument still compiles but silently binds a view to the wrong field.
   */
  private FragmentRepeatWordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemLayout, @NonNull AnimationImageView ivPlay,
      @NonNull TextView nextBtn, @NonNull TextView phonetic,
      @NonNull AnimationImageView playSelf, @NonNull AppCompatImageView record,
      @NonNull TextView recordDesc, @NonNull RelativeLayout recordLayout, @NonNull TextView score,
      @NonNull SineWave sineWave, @NonNull RoundedImageView userPic, @NonNull TextView wordDesc,
      @NonNull TextView wordEn) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.ivPlay = ivPlay;
    this.nextBtn = nextBtn;
    this.phonetic = phonetic;
    this.playSelf = playSelf;
    this.record = record;
    this.recordDesc = recordDesc;
    this.recordLayout = recordLayout;
    this.score = score;
    this.sineWave = sineWave;
    this.userPic = userPic;
    this.wordDesc = wordDesc;
    this.wordEn = wordEn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRepeatWordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRepeatWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the call returns the layout root, which bind can cast, and not
    // parent. The parent only contributes layout params, and addView below does the attaching, so
    // a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_repeat_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRepeatWordBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.item_layout;
      // The generic lookup is cast to LinearLayout on assignment. A view of another class under
      // item_layout throws ClassCastException before the null check.
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.iv_play;
      AnimationImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.next_btn;
      TextView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.phonetic;
      TextView phonetic = ViewBindings.findChildViewById(rootView, id);
      if (phonetic == null) {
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

      id = R.id.sine_wave;
      SineWave sineWave = ViewBindings.findChildViewById(rootView, id);
      if (sineWave == null) {
        break missingId;
      }

      id = R.id.user_pic;
      RoundedImageView userPic = ViewBindings.findChildViewById(rootView, id);
      if (userPic == null) {
        break missingId;
      }

      id = R.id.word_desc;
      TextView wordDesc = ViewBindings.findChildViewById(rootView, id);
      if (wordDesc == null) {
        break missingId;
      }

      id = R.id.word_en;
      TextView wordEn = ViewBindings.findChildViewById(rootView, id);
      if (wordEn == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded.
      return new FragmentRepeatWordBinding((LinearLayout) rootView, itemLayout, ivPlay, nextBtn,
          phonetic, playSelf, record, recordDesc, recordLayout, score, sineWave, userPic, wordDesc,
          wordEn);
    }
    // id holds the first ID, in lookup order, whose view was absent. For example, if phonetic is
    // missing, item_layout, iv_play and next_btn pass, the fourth lookup breaks out, and the
    // message names phonetic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
