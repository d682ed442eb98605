/*
 * Wraps the inflated phone exam step 1 layout, whose root is a LinearLayout, in a holder that
 * exposes six child views as final fields. Callers either inflate through one of the two inflate
 * overloads, which both end in bind, or call bind on a view they inflated themselves. bind
 * resolves every required id and either builds the holder or throws naming the first missing view,
 * so a returned holder has no null field.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.evbedor.lib.widget.AnimationImageView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentPhoneExam1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AnimationImageView icPlay;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final TextView phonetic;

  @NonNull
  public final RoundedImageView topImage;

  @NonNull
  public final TextView wordCn;

  @NonNull
  public final TextView wordEn;

  /**
   * Private, so holders come only from bind, after every lookup has succeeded.
   */
  private FragmentPhoneExam1Binding(@NonNull LinearLayout rootView,
      @NonNull AnimationImageView icPlay, @NonNull TextView nextBtn, @NonNull TextView phonetic,
      @NonNull RoundedImageView topImage, @NonNull TextView wordCn, @NonNull TextView wordEn) {
    this.rootView = rootView;
    this.icPlay = icPlay;
    this.nextBtn = nextBtn;
    this.phonetic = phonetic;
    this.topImage = topImage;
    this.wordCn = wordCn;
    this.wordEn = wordEn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneExam1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneExam1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives layout params from it, and attaching happens
    // separately below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_phone_exam_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneExam1Binding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so on a break the id variable holds exactly the id
    // that failed. The order only decides which id is reported when several are missing: with
    // next_btn and phonetic both absent, the message names next_btn.
    missingId: {
      id = R.id.ic_play;
      AnimationImageView icPlay = ViewBindings.findChildViewById(rootView, id);
      if (icPlay == null) {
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

      id = R.id.top_image;
      RoundedImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.word_cn;
      TextView wordCn = ViewBindings.findChildViewById(rootView, id);
      if (wordCn == null) {
        break missingId;
      }

      id = R.id.word_en;
      TextView wordEn = ViewBindings.findChildViewById(rootView, id);
      if (wordEn == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout, and any other root type fails with
      // a ClassCastException.
      return new FragmentPhoneExam1Binding((LinearLayout) rootView, icPlay, nextBtn, phonetic,
          topImage, wordCn, wordEn);
    }
    // Turns the numeric id into its resource name so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
