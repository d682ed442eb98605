/*
 * Binds the frag_recite_word_speak_fill_blank layout to typed fields. inflate creates the layout
 * root and bind checks each required child below it. Only when every child is found does the
 * private constructor store them. The root also serves as the bg field, and a child that cannot be
 * found ends binding with a NullPointerException naming its ID.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.flowlayout.FlowLayout;
import com.velviria.R;
import com.evbedor.lib.widget.SineWave;

public final class FragReciteWordSpeakFillBlankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bg;

  @NonNull
  public final AppCompatImageView btnRecord;

  @NonNull
  public final AppCompatImageView ivSpellRight;

  @NonNull
  public final FlowLayout layoutSpellWord;

  /**
   * Declared as a plain View, so any view class under the maskView ID passes the lookup without a
   * ClassCastException.
   */
  @NonNull
  public final View maskView;

  @NonNull
  public final SineWave sineWave;

  @NonNull
  public final TextView tvCn;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitleDesc;

  private FragReciteWordSpeakFillBlankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bg, @NonNull AppCompatImageView btnRecord,
      @NonNull AppCompatImageView ivSpellRight, @NonNull FlowLayout layoutSpellWord,
      @NonNull View maskView, @NonNull SineWave sineWave, @NonNull TextView tvCn,
      @NonNull TextView tvTips, @NonNull TextView tvTitleDesc) {
    this.rootView = rootView;
    this.bg = bg;
    this.btnRecord = btnRecord;
    this.ivSpellRight = ivSpellRight;
    this.layoutSpellWord = layoutSpellWord;
    this.maskView = maskView;
    this.sineWave = sineWave;
    this.tvCn = tvCn;
    this.tvTips = tvTips;
    this.tvTitleDesc = tvTitleDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragReciteWordSpeakFillBlankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragReciteWordSpeakFillBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root rather than parent is returned and can be cast in
    // bind. Attaching is done separately, and it needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.frag_recite_word_speak_fill_blank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragReciteWordSpeakFillBlankBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing-view message.
      ConstraintLayout bg = (ConstraintLayout) rootView;

      // Lookups run in this order, and the first missing one is the only one reported.
      id = R.id.btnRecord;
      AppCompatImageView btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.ivSpellRight;
      AppCompatImageView ivSpellRight = ViewBindings.findChildViewById(rootView, id);
      if (ivSpellRight == null) {
        break missingId;
      }

      id = R.id.layoutSpellWord;
      FlowLayout layoutSpellWord = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpellWord == null) {
        break missingId;
      }

      id = R.id.maskView;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      // The ID is sine_wave while the field is sineWave, so the layout and this line must change
      // together.
      id = R.id.sine_wave;
      SineWave sineWave = ViewBindings.findChildViewById(rootView, id);
      if (sineWave == null) {
        break missingId;
      }

      id = R.id.tvCn;
      TextView tvCn = ViewBindings.findChildViewById(rootView, id);
      if (tvCn == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvTitleDesc;
      TextView tvTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDesc == null) {
        break missingId;
      }

      // rootView and bg here are the same object.
      return new FragReciteWordSpeakFillBlankBinding((ConstraintLayout) rootView, bg, btnRecord,
          ivSpellRight, layoutSpellWord, maskView, sineWave, tvCn, tvTips, tvTitleDesc);
    }
    // A missing tvTips, for example, gives a message ending in id/tvTips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
