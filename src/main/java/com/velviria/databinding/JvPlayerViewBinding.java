/*
 * Binds the jv_player_view layout, a RelativeLayout root, to its five required children: a
 * LandscapePG, a PortraitPG, a JVideoView, a JSplashView and a FrameLayout. Each way of getting an
 * instance ends in bind. bind checks jv_plugin_group_land, jv_plugin_group_port, jvideo_view,
 * splash_view and web_layout in that order and builds the holder only when all five exist.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.media.video.jplayer.plugin.group.LandscapePG;
import com.media.video.jplayer.plugin.group.PortraitPG;
import com.media.video.jplayer.view.JSplashView;
import com.media.video.jplayer.view.JVideoView;

public final class JvPlayerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LandscapePG jvPluginGroupLand;

  @NonNull
  public final PortraitPG jvPluginGroupPort;

  @NonNull
  public final JVideoView jvideoView;

  @NonNull
  public final JSplashView splashView;

  @NonNull
  public final FrameLayout webLayout;

  /**
   * Reached only from bind, after all five lookups have returned non-null views.
   */
  private JvPlayerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LandscapePG jvPluginGroupLand, @NonNull PortraitPG jvPluginGroupPort,
      @NonNull JVideoView jvideoView, @NonNull JSplashView splashView,
      @NonNull FrameLayout webLayout) {
    this.rootView = rootView;
    this.jvPluginGroupLand = jvPluginGroupLand;
    this.jvPluginGroupPort = jvPluginGroupPort;
    this.jvideoView = jvideoView;
    this.splashView = splashView;
    this.webLayout = webLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JvPlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root is not attached and the inflater applies no container layout
    // parameters to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JvPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters; attaching happens in the next step,
    // and only on request.
    View root = inflater.inflate(R.layout.jv_player_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JvPlayerViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.jv_plugin_group_land;
      // findChildViewById searches below rootView only. A view under this id that is not a
      // LandscapePG fails with a ClassCastException at this assignment rather than through the
      // null check.
      LandscapePG jvPluginGroupLand = ViewBindings.findChildViewById(rootView, id);
      if (jvPluginGroupLand == null) {
        break missingId;
      }

      id = R.id.jv_plugin_group_port;
      PortraitPG jvPluginGroupPort = ViewBindings.findChildViewById(rootView, id);
      if (jvPluginGroupPort == null) {
        break missingId;
      }

      id = R.id.jvideo_view;
      JVideoView jvideoView = ViewBindings.findChildViewById(rootView, id);
      if (jvideoView == null) {
        break missingId;
      }

      id = R.id.splash_view;
      JSplashView splashView = ViewBindings.findChildViewById(rootView, id);
      if (splashView == null) {
        break missingId;
      }

      id = R.id.web_layout;
      // Any FrameLayout or subclass of it under web_layout satisfies this lookup.
      FrameLayout webLayout = ViewBindings.findChildViewById(rootView, id);
      if (webLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; another root type fails this cast.
      return new JvPlayerViewBinding((RelativeLayout) rootView, jvPluginGroupLand, jvPluginGroupPort,
          jvideoView, splashView, webLayout);
    }
    // Only a break reaches this. If splash_view is the first absent view, id is R.id.splash_view
    // and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
