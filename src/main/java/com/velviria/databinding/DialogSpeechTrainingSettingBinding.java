/*
 * Binds the views of the dialog_speech_training_setting layout to typed, non-null fields: four
 * text views, ten check boxes and one toggle widget, plus the LinearLayout root returned by
 * getRoot. Both inflate overloads inflate that layout and finish in bind. bind finds each of the
 * fifteen child IDs under the root and builds the instance only when all of them are present.
 * Otherwise it stops with an exception naming the first absent ID, so no instance with null fields
 * exists.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.evbedor.lib.widget.ToggleButton;

public final class DialogSpeechTrainingSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView contentWordAutoAdd;

  /**
   * This ToggleButton is the class imported from the separate widget library, not
   * android.widget.ToggleButton; the layout element must be of that class for the assignment in
   * bind to succeed.
   */
  @NonNull
  public final ToggleButton showTranslation;

  /**
   * The check boxes are only handed over: this class sets no checked state or listeners, and
   * nothing here makes any of them mutually exclusive.
   */
  @NonNull
  public final CheckBox spellAm;

  @NonNull
  public final CheckBox spellEn;

  @NonNull
  public final CheckBox tv05;

  @NonNull
  public final CheckBox tv08;

  @NonNull
  public final CheckBox tv10;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final CheckBox tvDifficulty;

  @NonNull
  public final CheckBox tvL;

  @NonNull
  public final CheckBox tvM;

  @NonNull
  public final CheckBox tvS;

  @NonNull
  public final CheckBox tvSimple;

  /**
   * Private, so only bind builds instances, and only after all fifteen lookups returned non-null
   * views.
   */
  private DialogSpeechTrainingSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView close,
      @NonNull TextView contentWordAutoAdd, @NonNull ToggleButton showTranslation,
      @NonNull CheckBox spellAm, @NonNull CheckBox spellEn, @NonNull CheckBox tv05,
      @NonNull CheckBox tv08, @NonNull CheckBox tv10, @NonNull TextView tv2, @NonNull TextView tv3,
      @NonNull CheckBox tvDifficulty, @NonNull CheckBox tvL, @NonNull CheckBox tvM,
      @NonNull CheckBox tvS, @NonNull CheckBox tvSimple) {
    this.rootView = rootView;
    this.close = close;
    this.contentWordAutoAdd = contentWordAutoAdd;
    this.showTranslation = showTranslation;
    this.spellAm = spellAm;
    this.spellEn = spellEn;
    this.tv05 = tv05;
    this.tv08 = tv08;
    this.tv10 = tv10;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvDifficulty = tvDifficulty;
    this.tvL = tvL;
    this.tvM = tvM;
    this.tvS = tvS;
    this.tvSimple = tvSimple;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpeechTrainingSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpeechTrainingSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the code below, so root is always the layout's own root view, which
    // bind later casts to LinearLayout.
    View root = inflater.inflate(R.layout.dialog_speech_training_setting, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws NullPointerException
    // before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpeechTrainingSettingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Each step stores its ID in id before looking it up, so a break carries the failing ID out of
    // the block. If tv08 is absent, the lookups stop there and tv10 through tvSimple are never
    // searched.
    missingId: {
      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // Layout IDs here are snake_case while fields are camelCase, so renaming an ID in the layout
      // means changing the matching R.id reference in this lookup as well.
      id = R.id.content_word_auto_add;
      TextView contentWordAutoAdd = ViewBindings.findChildViewById(rootView, id);
      if (contentWordAutoAdd == null) {
        break missingId;
      }

      id = R.id.show_translation;
      ToggleButton showTranslation = ViewBindings.findChildViewById(rootView, id);
      if (showTranslation == null) {
        break missingId;
      }

      id = R.id.spell_am;
      CheckBox spellAm = ViewBindings.findChildViewById(rootView, id);
      if (spellAm == null) {
        break missingId;
      }

      id = R.id.spell_en;
      CheckBox spellEn = ViewBindings.findChildViewById(rootView, id);
      if (spellEn == null) {
        break missingId;
      }

      id = R.id.tv05;
      CheckBox tv05 = ViewBindings.findChildViewById(rootView, id);
      if (tv05 == null) {
        break missingId;
      }

      id = R.id.tv08;
      CheckBox tv08 = ViewBindings.findChildViewById(rootView, id);
      if (tv08 == null) {
        break missingId;
      }

      id = R.id.tv10;
      CheckBox tv10 = ViewBindings.findChildViewById(rootView, id);
      if (tv10 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tvDifficulty;
      CheckBox tvDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (tvDifficulty == null) {
        break missingId;
      }

      id = R.id.tvL;
      CheckBox tvL = ViewBindings.findChildViewById(rootView, id);
      if (tvL == null) {
        break missingId;
      }

      id = R.id.tvM;
      CheckBox tvM = ViewBindings.findChildViewById(rootView, id);
      if (tvM == null) {
        break missingId;
      }

      id = R.id.tvS;
      CheckBox tvS = ViewBindings.findChildViewById(rootView, id);
      if (tvS == null) {
        break missingId;
      }

      id = R.id.tvSimple;
      CheckBox tvSimple = ViewBindings.findChildViewById(rootView, id);
      if (tvSimple == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; another root type throws
      // ClassCastException rather than the missing-view error.
      return new DialogSpeechTrainingSettingBinding((LinearLayout) rootView, close,
          contentWordAutoAdd, showTranslation, spellAm, spellEn, tv05, tv08, tv10, tv2, tv3,
          tvDifficulty, tvL, tvM, tvS, tvSimple);
    }
    // getResourceName turns the integer ID into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
