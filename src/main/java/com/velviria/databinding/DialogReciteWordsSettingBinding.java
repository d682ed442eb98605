/*
 * Binds the dialog_recite_words_setting layout: a LinearLayout root holding a close text, two
 * DrawableBackgroundText voice options and seven ToggleButton switches. The inflate overloads
 * create the tree and call bind, which resolves all ten children in a fixed order. bind stops at
 * the first absent child and throws with its resource name. The constructor then stores every
 * reference in a final field, so a returned binding always has all ten views.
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

import com.evbedor.lib.widget.ToggleButton;
import com.quaviza.widget.DrawableBackgroundText;
import com.velviria.R;

/**
 * Views of layout dialog_recite_words_setting.
 */
public final class DialogReciteWordsSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvClose;

  /**
   * tvVoiceEn and tvVoiceUs are separate views; this class keeps no state about which one is
   * selected.
   */
  @NonNull
  public final DrawableBackgroundText tvVoiceEn;

  @NonNull
  public final DrawableBackgroundText tvVoiceUs;

  @NonNull
  public final ToggleButton toggleAutoSpeak;

  /**
   * The field names mirror the layout IDs toggle1, toggle6 and toggle7 exactly, so renaming one in
   * the layout requires renaming the matching R.id reference in bind.
   */
  @NonNull
  public final ToggleButton toggle1;

  @NonNull
  public final ToggleButton toggleThinking;

  @NonNull
  public final ToggleButton toggleSoundEffect;

  @NonNull
  public final ToggleButton toggle6;

  @NonNull
  public final ToggleButton toggle7;

  @NonNull
  public final ToggleButton toggleNightMode;

  /**
   * Parameter order must match the call at the end of bind. The seven ToggleButton arguments share
   * one type, so swapping two would compile and bind the wrong switch.
   */
  private DialogReciteWordsSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView tvClose, @NonNull DrawableBackgroundText tvVoiceEn, @NonNull DrawableBackgroundText tvVoiceUs, @NonNull ToggleButton toggleAutoSpeak, @NonNull ToggleButton toggle1, @NonNull ToggleButton toggleThinking, @NonNull ToggleButton toggleSoundEffect, @NonNull ToggleButton toggle6, @NonNull ToggleButton toggle7, @NonNull ToggleButton toggleNightMode) {
    this.rootView = rootView;
    this.tvClose = tvClose;
    this.tvVoiceEn = tvVoiceEn;
    this.tvVoiceUs = tvVoiceUs;
    this.toggleAutoSpeak = toggleAutoSpeak;
    this.toggle1 = toggle1;
    this.toggleThinking = toggleThinking;
    this.toggleSoundEffect = toggleSoundEffect;
    this.toggle6 = toggle6;
    this.toggle7 = toggle7;
    this.toggleNightMode = toggleNightMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReciteWordsSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReciteWordsSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters. Adding to parent is done separately
    // when attachToParent is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_recite_words_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReciteWordsSettingBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups share one id variable, each set right before its search. For example, if every
    // view through toggleThinking is found but toggleSoundEffect is not, id still holds
    // R.id.toggleSoundEffect at the break, and toggle6, toggle7 and toggleNightMode are never
    // searched.
    missingId: {
      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvVoiceEn;
      DrawableBackgroundText tvVoiceEn = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceEn == null) {
        break missingId;
      }

      id = R.id.tvVoiceUs;
      DrawableBackgroundText tvVoiceUs = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceUs == null) {
        break missingId;
      }

      id = R.id.toggleAutoSpeak;
      ToggleButton toggleAutoSpeak = ViewBindings.findChildViewById(rootView, id);
      if (toggleAutoSpeak == null) {
        break missingId;
      }

      id = R.id.toggle1;
      ToggleButton toggle1 = ViewBindings.findChildViewById(rootView, id);
      if (toggle1 == null) {
        break missingId;
      }

      id = R.id.toggleThinking;
      ToggleButton toggleThinking = ViewBindings.findChildViewById(rootView, id);
      if (toggleThinking == null) {
        break missingId;
      }

      id = R.id.toggleSoundEffect;
      ToggleButton toggleSoundEffect = ViewBindings.findChildViewById(rootView, id);
      if (toggleSoundEffect == null) {
        break missingId;
      }

      id = R.id.toggle6;
      ToggleButton toggle6 = ViewBindings.findChildViewById(rootView, id);
      if (toggle6 == null) {
        break missingId;
      }

      id = R.id.toggle7;
      ToggleButton toggle7 = ViewBindings.findChildViewById(rootView, id);
      if (toggle7 == null) {
        break missingId;
      }

      id = R.id.toggleNightMode;
      ToggleButton toggleNightMode = ViewBindings.findChildViewById(rootView, id);
      if (toggleNightMode == null) {
        break missingId;
      }

      return new DialogReciteWordsSettingBinding((LinearLayout) rootView, tvClose, tvVoiceEn, tvVoiceUs, toggleAutoSpeak, toggle1, toggleThinking, toggleSoundEffect, toggle6, toggle7, toggleNightMode);
    }
    // getResourceName turns the stored ID into a name of the form package:type/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
