/*
 * Wraps the landscape bottom-controls layout and exposes its nine children as typed final fields,
 * with the root LinearLayout kept private behind getRoot. Both inflate overloads funnel into bind,
 * so every instance comes from one lookup pass. That pass resolves each required child by id and
 * fails as a whole if any child is absent. The root is inflated without attaching and only added
 * to the parent afterwards, so bind always sees the finished tree before the caller gets the
 * binding.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.media.video.jplayer.widget.JVPSwitcher;

public final class JvPluginLandBottomViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar jvControllerProgress;

  @NonNull
  public final TextView jvControllerTimeTv;

  @NonNull
  public final JVPSwitcher jvLandBottomSwitcher;

  @NonNull
  public final ImageView jvLandDownload;

  @NonNull
  public final ImageView jvNextIv;

  @NonNull
  public final ImageView jvPauseIv;

  @NonNull
  public final LinearLayout jvPluginLandBottomView;

  @NonNull
  public final ImageView jvShrink;

  @NonNull
  public final ImageView rewIv;

  private JvPluginLandBottomViewBinding(@NonNull LinearLayout rootView,
      @NonNull SeekBar jvControllerProgress, @NonNull TextView jvControllerTimeTv,
      @NonNull JVPSwitcher jvLandBottomSwitcher, @NonNull ImageView jvLandDownload,
      @NonNull ImageView jvNextIv, @NonNull ImageView jvPauseIv,
      @NonNull LinearLayout jvPluginLandBottomView, @NonNull ImageView jvShrink,
      @NonNull ImageView rewIv) {
    this.rootView = rootView;
    this.jvControllerProgress = jvControllerProgress;
    this.jvControllerTimeTv = jvControllerTimeTv;
    this.jvLandBottomSwitcher = jvLandBottomSwitcher;
    this.jvLandDownload = jvLandDownload;
    this.jvNextIv = jvNextIv;
    this.jvPauseIv = jvPauseIv;
    this.jvPluginLandBottomView = jvPluginLandBottomView;
    this.jvShrink = jvShrink;
    this.rewIv = rewIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JvPluginLandBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JvPluginLandBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from the
    // parent without adding the view; the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.jv_plugin_land_bottom_view, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly; the
    // one-argument inflate avoids this by passing null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JvPluginLandBottomViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.jv_controller_progress;
      SeekBar jvControllerProgress = ViewBindings.findChildViewById(rootView, id);
      if (jvControllerProgress == null) {
        break missingId;
      }

      id = R.id.jv_controller_time_tv;
      TextView jvControllerTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (jvControllerTimeTv == null) {
        break missingId;
      }

      id = R.id.jv_land_bottom_switcher;
      JVPSwitcher jvLandBottomSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (jvLandBottomSwitcher == null) {
        break missingId;
      }

      id = R.id.jv_land_download;
      ImageView jvLandDownload = ViewBindings.findChildViewById(rootView, id);
      if (jvLandDownload == null) {
        break missingId;
      }

      id = R.id.jv_next_iv;
      ImageView jvNextIv = ViewBindings.findChildViewById(rootView, id);
      if (jvNextIv == null) {
        break missingId;
      }

      id = R.id.jv_pause_iv;
      ImageView jvPauseIv = ViewBindings.findChildViewById(rootView, id);
      if (jvPauseIv == null) {
        break missingId;
      }

      // No lookup here: this field is the root itself, so it and getRoot return the same
      // LinearLayout. The cast throws ClassCastException if bind is given a root of another type.
      LinearLayout jvPluginLandBottomView = (LinearLayout) rootView;

      id = R.id.jv_shrink;
      ImageView jvShrink = ViewBindings.findChildViewById(rootView, id);
      if (jvShrink == null) {
        break missingId;
      }

      id = R.id.rew_iv;
      ImageView rewIv = ViewBindings.findChildViewById(rootView, id);
      if (rewIv == null) {
        break missingId;
      }

      return new JvPluginLandBottomViewBinding((LinearLayout) rootView, jvControllerProgress,
          jvControllerTimeTv, jvLandBottomSwitcher, jvLandDownload, jvNextIv, jvPauseIv,
          jvPluginLandBottomView, jvShrink, rewIv);
    }
    // Reached only through a break, with id holding the first child that failed in the lookup
    // order above; for example, a missing rew_iv yields a message ending in id/rew_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
