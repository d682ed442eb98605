/*
 * Exposes the current-speed text, the speed SeekBar and a CheckBox from the
 * dialog_playback_speed_setting layout, rooted in a LinearLayout. Callers either inflate the
 * layout or pass an existing root to bind. bind finds tvCurrentSpeed, speedSlider and cbCurrent in
 * that order and builds the binding only when all three exist.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

/**
 * Views of layout dialog_playback_speed_setting.
 */
public final class DialogPlaybackSpeedSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCurrentSpeed;

  /**
   * Only the reference is kept; this class sets no range, progress or listener on the SeekBar.
   */
  @NonNull
  public final SeekBar speedSlider;

  @NonNull
  public final CheckBox cbCurrent;

  private DialogPlaybackSpeedSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCurrentSpeed, @NonNull SeekBar speedSlider, @NonNull CheckBox cbCurrent) {
    this.rootView = rootView;
    this.tvCurrentSpeed = tvCurrentSpeed;
    this.speedSlider = speedSlider;
    this.cbCurrent = cbCurrent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlaybackSpeedSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlaybackSpeedSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater give the root the parent's
    // layout parameters, without adding it twice when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_playback_speed_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlaybackSpeedSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup writes id first, so on failure the exception names exactly the view that was
      // missing. For example, if only speedSlider is absent, the message ends in id/speedSlider.
      id = R.id.tvCurrentSpeed;
      TextView tvCurrentSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentSpeed == null) {
        break missingId;
      }

      id = R.id.speedSlider;
      SeekBar speedSlider = ViewBindings.findChildViewById(rootView, id);
      if (speedSlider == null) {
        break missingId;
      }

      id = R.id.cbCurrent;
      CheckBox cbCurrent = ViewBindings.findChildViewById(rootView, id);
      if (cbCurrent == null) {
        break missingId;
      }

      return new DialogPlaybackSpeedSettingBinding((LinearLayout) rootView, tvCurrentSpeed, speedSlider, cbCurrent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
