/*
 * Binds the phone exam step 3 layout, a LinearLayout root holding eleven children used for
 * playback, recording, a sine wave view, a score and user information. Both inflate overloads lead
 * into bind, which checks the eleven ids in a fixed order. The holder is created only after every
 * check has passed, and the first absent id ends the search with a NullPointerException carrying
 * its resource name. Callers then reach the views through the public final fields and the root
 * through getRoot.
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

public final class FragmentPhoneExam3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView desc;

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
  public final SineWave sineWave;

  @NonNull
  public final RoundedImageView userPic;

  @NonNull
  public final TextView wordEn;

  /**
   * Private, so a holder can exist only after bind has found all eleven views. The parameters are
   * declared in the same order the lookups run.
   */
  private FragmentPhoneExam3Binding(@NonNull LinearLayout rootView, @NonNull TextView desc,
      @NonNull AnimationImageView ivPlay, @NonNull TextView nextBtn,
      @NonNull AnimationImageView playSelf, @NonNull AppCompatImageView record,
      @NonNull TextView recordDesc, @NonNull RelativeLayout recordLayout, @NonNull TextView score,
      @NonNull SineWave sineWave, @NonNull RoundedImageView userPic, @NonNull TextView wordEn) {
    this.rootView = rootView;
    this.desc = desc;
    this.ivPlay = ivPlay;
    this.nextBtn = nextBtn;
    this.playSelf = playSelf;
    this.record = record;
    this.recordDesc = recordDesc;
    this.recordLayout = recordLayout;
    this.score = score;
    this.sineWave = sineWave;
    this.userPic = userPic;
    this.wordEn = wordEn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, not a copy or a new inflation.
    return rootView;
  }

  @NonNull
  public static FragmentPhoneExam3Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with false means the root gets default layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneExam3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted, then adds the root by hand.
    // A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_phone_exam_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneExam3Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run from desc through word_en. Each assigns id first, so when a lookup returns null
    // the break leaves id naming that view. For example, if record and score are both missing,
    // record is checked first and is the one reported.
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.iv_play;
      // ivPlay and playSelf share the AnimationImageView type but come from distinct ids, iv_play
      // and play_self.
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
      // record_layout is bound as a RelativeLayout, so the layout must declare it with that class
      // or a subclass.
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

      id = R.id.word_en;
      TextView wordEn = ViewBindings.findChildViewById(rootView, id);
      if (wordEn == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which fails with a ClassCastException if the layout's
      // outer element changes type.
      return new FragmentPhoneExam3Binding((LinearLayout) rootView, desc, ivPlay, nextBtn,
          playSelf, record, recordDesc, recordLayout, score, sineWave, userPic, wordEn);
    }
    // Maps the id to its resource name so the thrown message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
