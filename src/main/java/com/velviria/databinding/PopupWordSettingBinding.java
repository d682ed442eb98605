/*
 * Exposes the popup_word_setting layout's controls as fields: a LinearLayout root, one CheckBox,
 * two RadioGroup views and five RadioButton views. Each inflate overload produces the views and
 * delegates to bind, which resolves all eight controls by id in a fixed order before constructing
 * the object. Because the constructor is private, bind is the only place that checks the views
 * exist, and a missing one raises an exception naming it.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class PopupWordSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox autoPlay;

  @NonNull
  public final RadioButton modeQueue;

  @NonNull
  public final RadioButton modeRandom;

  @NonNull
  public final RadioGroup playMode;

  @NonNull
  public final RadioButton spacing10;

  @NonNull
  public final RadioButton spacing3;

  @NonNull
  public final RadioButton spacing5;

  @NonNull
  public final RadioGroup spacingTime;

  private PopupWordSettingBinding(@NonNull LinearLayout rootView, @NonNull CheckBox autoPlay,
      @NonNull RadioButton modeQueue, @NonNull RadioButton modeRandom,
      @NonNull RadioGroup playMode, @NonNull RadioButton spacing10, @NonNull RadioButton spacing3,
      @NonNull RadioButton spacing5, @NonNull RadioGroup spacingTime) {
    this.rootView = rootView;
    this.autoPlay = autoPlay;
    this.modeQueue = modeQueue;
    this.modeRandom = modeRandom;
    this.playMode = playMode;
    this.spacing10 = spacing10;
    this.spacing3 = spacing3;
    this.spacing5 = spacing5;
    this.spacingTime = spacingTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWordSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses parent only for layout parameters; the explicit addView keeps the returned view
   * as the layout root, so bind searches the right tree. A null parent with attachToParent true
   * throws when addView is called.
   */
  @NonNull
  public static PopupWordSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_word_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWordSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Eight lookups run in order, auto_play first and spacing_time last, and the first null one
    // ends the block. For instance, if spacing_3 is missing, id holds R.id.spacing_3, spacing_5
    // and spacing_time are not searched, and the message names spacing_3 even if those are missing
    // too.
    missingId: {
      id = R.id.auto_play;
      CheckBox autoPlay = ViewBindings.findChildViewById(rootView, id);
      if (autoPlay == null) {
        break missingId;
      }

      id = R.id.mode_queue;
      RadioButton modeQueue = ViewBindings.findChildViewById(rootView, id);
      if (modeQueue == null) {
        break missingId;
      }

      id = R.id.mode_random;
      RadioButton modeRandom = ViewBindings.findChildViewById(rootView, id);
      if (modeRandom == null) {
        break missingId;
      }

      id = R.id.play_mode;
      RadioGroup playMode = ViewBindings.findChildViewById(rootView, id);
      if (playMode == null) {
        break missingId;
      }

      id = R.id.spacing_10;
      RadioButton spacing10 = ViewBindings.findChildViewById(rootView, id);
      if (spacing10 == null) {
        break missingId;
      }

      id = R.id.spacing_3;
      RadioButton spacing3 = ViewBindings.findChildViewById(rootView, id);
      if (spacing3 == null) {
        break missingId;
      }

      id = R.id.spacing_5;
      RadioButton spacing5 = ViewBindings.findChildViewById(rootView, id);
      if (spacing5 == null) {
        break missingId;
      }

      id = R.id.spacing_time;
      RadioGroup spacingTime = ViewBindings.findChildViewById(rootView, id);
      if (spacingTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException here,
      // after all lookups have passed.
      return new PopupWordSettingBinding((LinearLayout) rootView, autoPlay, modeQueue, modeRandom,
          playMode, spacing10, spacing3, spacing5, spacingTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
