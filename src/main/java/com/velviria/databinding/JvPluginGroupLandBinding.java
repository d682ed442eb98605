/*
 * Holds typed references into the jv_plugin_group_land layout, whose root is a RelativeLayout. The
 * children are two TextViews, an ImageView and three views of the classes RightView, Locker and
 * MiddleView. Inflation and direct binding both go through bind. bind fetches interact_right_tv,
 * jv_plugin_land_subtitle, lock_left, plugin_full_right_view, plugin_locker and
 * plugin_player_middle_view in that order and throws at the first missing one.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.media.video.jplayer.plugin.common.MiddleView;
import com.media.video.jplayer.plugin.landscape.Locker;
import com.media.video.jplayer.plugin.landscape.RightView;

public final class JvPluginGroupLandBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView interactRightTv;

  @NonNull
  public final TextView jvPluginLandSubtitle;

  @NonNull
  public final ImageView lockLeft;

  @NonNull
  public final RightView pluginFullRightView;

  @NonNull
  public final Locker pluginLocker;

  @NonNull
  public final MiddleView pluginPlayerMiddleView;

  /**
   * Private, so instances come only from bind, with all six views already checked for null.
   */
  private JvPluginGroupLandBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView interactRightTv, @NonNull TextView jvPluginLandSubtitle,
      @NonNull ImageView lockLeft, @NonNull RightView pluginFullRightView,
      @NonNull Locker pluginLocker, @NonNull MiddleView pluginPlayerMiddleView) {
    this.rootView = rootView;
    this.interactRightTv = interactRightTv;
    this.jvPluginLandSubtitle = jvPluginLandSubtitle;
    this.lockLeft = lockLeft;
    this.pluginFullRightView = pluginFullRightView;
    this.pluginLocker = pluginLocker;
    this.pluginPlayerMiddleView = pluginPlayerMiddleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JvPluginGroupLandBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent, so the root comes back detached and without
    // layout parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JvPluginGroupLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only shapes the root's layout parameters, and the
    // explicit addView below runs when attachToParent is true.
    View root = inflater.inflate(R.layout.jv_plugin_group_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JvPluginGroupLandBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // findChildViewById looks only below rootView, and its result is cast to the declared type.
      // A matching id on a view of the wrong class raises ClassCastException here rather than
      // returning null.
      id = R.id.interact_right_tv;
      TextView interactRightTv = ViewBindings.findChildViewById(rootView, id);
      if (interactRightTv == null) {
        break missingId;
      }

      id = R.id.jv_plugin_land_subtitle;
      TextView jvPluginLandSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (jvPluginLandSubtitle == null) {
        break missingId;
      }

      id = R.id.lock_left;
      ImageView lockLeft = ViewBindings.findChildViewById(rootView, id);
      if (lockLeft == null) {
        break missingId;
      }

      id = R.id.plugin_full_right_view;
      RightView pluginFullRightView = ViewBindings.findChildViewById(rootView, id);
      if (pluginFullRightView == null) {
        break missingId;
      }

      id = R.id.plugin_locker;
      // Locker, RightView and MiddleView are checked by class at assignment, so replacing one of
      // them in the layout with a different widget type shows up as a ClassCastException in bind.
      Locker pluginLocker = ViewBindings.findChildViewById(rootView, id);
      if (pluginLocker == null) {
        break missingId;
      }

      id = R.id.plugin_player_middle_view;
      MiddleView pluginPlayerMiddleView = ViewBindings.findChildViewById(rootView, id);
      if (pluginPlayerMiddleView == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout.
      return new JvPluginGroupLandBinding((RelativeLayout) rootView, interactRightTv,
          jvPluginLandSubtitle, lockLeft, pluginFullRightView, pluginLocker,
          pluginPlayerMiddleView);
    }
    // For example, with the first three views present and plugin_full_right_view missing, id is
    // R.id.plugin_full_right_view and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
