/*
 * Binds the landscape top bar layout and exposes its eight views as public final fields, including
 * the root LinearLayout under a second name. inflate always builds the tree detached, adds it to
 * the parent only on request, and passes the root to bind. bind checks seven children by id in a
 * fixed order before constructing the binding. Any missing child stops the checks at once and
 * becomes a NullPointerException naming that id, so a binding never holds a null field.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.media.video.jplayer.widget.JFocusedTextView;
import com.media.video.jplayer.widget.JVPSwitcher;

public final class JvPluginLandTopViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView jvAspectRatioIv;

  @NonNull
  public final AppCompatImageView jvBackIv;

  @NonNull
  public final ImageView jvCollectIv;

  @NonNull
  public final JVPSwitcher jvLandTopSwitcher;

  /**
   * Same object as rootView; bind fills it from the root cast rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout jvPluginLandTopView;

  @NonNull
  public final ImageView jvSeriesIv;

  @NonNull
  public final ImageView jvShareIv;

  @NonNull
  public final JFocusedTextView jvTitleTv;

  private JvPluginLandTopViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView jvAspectRatioIv, @NonNull AppCompatImageView jvBackIv,
      @NonNull ImageView jvCollectIv, @NonNull JVPSwitcher jvLandTopSwitcher,
      @NonNull LinearLayout jvPluginLandTopView, @NonNull ImageView jvSeriesIv,
      @NonNull ImageView jvShareIv, @NonNull JFocusedTextView jvTitleTv) {
    this.rootView = rootView;
    this.jvAspectRatioIv = jvAspectRatioIv;
    this.jvBackIv = jvBackIv;
    this.jvCollectIv = jvCollectIv;
    this.jvLandTopSwitcher = jvLandTopSwitcher;
    this.jvPluginLandTopView = jvPluginLandTopView;
    this.jvSeriesIv = jvSeriesIv;
    this.jvShareIv = jvShareIv;
    this.jvTitleTv = jvTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JvPluginLandTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: parent is null and nothing is attached, so the caller must add
    // getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JvPluginLandTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jv_plugin_land_top_view, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException before any
    // binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JvPluginLandTopViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.jv_aspect_ratio_iv;
      ImageView jvAspectRatioIv = ViewBindings.findChildViewById(rootView, id);
      if (jvAspectRatioIv == null) {
        break missingId;
      }

      id = R.id.jv_back_iv;
      AppCompatImageView jvBackIv = ViewBindings.findChildViewById(rootView, id);
      if (jvBackIv == null) {
        break missingId;
      }

      id = R.id.jv_collect_iv;
      ImageView jvCollectIv = ViewBindings.findChildViewById(rootView, id);
      if (jvCollectIv == null) {
        break missingId;
      }

      id = R.id.jv_land_top_switcher;
      JVPSwitcher jvLandTopSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (jvLandTopSwitcher == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a root of the wrong type throws ClassCastException
      // only after the four earlier children were found.
      LinearLayout jvPluginLandTopView = (LinearLayout) rootView;

      id = R.id.jv_series_iv;
      ImageView jvSeriesIv = ViewBindings.findChildViewById(rootView, id);
      if (jvSeriesIv == null) {
        break missingId;
      }

      id = R.id.jv_share_iv;
      ImageView jvShareIv = ViewBindings.findChildViewById(rootView, id);
      if (jvShareIv == null) {
        break missingId;
      }

      id = R.id.jv_title_tv;
      JFocusedTextView jvTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (jvTitleTv == null) {
        break missingId;
      }

      return new JvPluginLandTopViewBinding((LinearLayout) rootView, jvAspectRatioIv, jvBackIv,
          jvCollectIv, jvLandTopSwitcher, jvPluginLandTopView, jvSeriesIv, jvShareIv, jvTitleTv);
    }
    // Example: if jv_series_iv is absent, id was last set to that resource and the message ends
    // with id/jv_series_iv. Later children such as jv_title_tv are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
