/*
 * Binds the jv_plugin_group_port layout, a RelativeLayout root, to three children: two TextViews
 * and a MiddleView. Both inflate overloads end in bind. bind looks up interact_Left_tv,
 * jv_plugin_port_subtitle and plugin_player_middle_view in that order and throws at the first one
 * it cannot find.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.media.video.jplayer.plugin.common.MiddleView;

public final class JvPluginGroupPortBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView interactLeftTv;

  @NonNull
  public final TextView jvPluginPortSubtitle;

  @NonNull
  public final MiddleView pluginPlayerMiddleView;

  /**
   * Private, so bind is the only caller, and it passes only views that it has already checked.
   */
  private JvPluginGroupPortBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView interactLeftTv, @NonNull TextView jvPluginPortSubtitle,
      @NonNull MiddleView pluginPlayerMiddleView) {
    this.rootView = rootView;
    this.interactLeftTv = interactLeftTv;
    this.jvPluginPortSubtitle = jvPluginPortSubtitle;
    this.pluginPlayerMiddleView = pluginPlayerMiddleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JvPluginGroupPortBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JvPluginGroupPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the root is added to it below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.jv_plugin_group_port, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JvPluginGroupPortBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The id keeps its mixed-case spelling interact_Left_tv, which must match the layout
      // exactly; the field is named interactLeftTv.
      id = R.id.interact_Left_tv;
      TextView interactLeftTv = ViewBindings.findChildViewById(rootView, id);
      if (interactLeftTv == null) {
        break missingId;
      }

      id = R.id.jv_plugin_port_subtitle;
      TextView jvPluginPortSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (jvPluginPortSubtitle == null) {
        break missingId;
      }

      // JvPluginGroupLandBinding looks up this same id, plugin_player_middle_view. Each binding
      // searches only below its own root, so each layout can carry its own view with this id.
      id = R.id.plugin_player_middle_view;
      MiddleView pluginPlayerMiddleView = ViewBindings.findChildViewById(rootView, id);
      if (pluginPlayerMiddleView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new JvPluginGroupPortBinding((RelativeLayout) rootView, interactLeftTv,
          jvPluginPortSubtitle, pluginPlayerMiddleView);
    }
    // Only a break reaches this. If interact_Left_tv is present but jv_plugin_port_subtitle is
    // missing, id names jv_plugin_port_subtitle in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
