/*
 * Binds the landscape right-side panel: a FrameLayout root holding a LinearLayout container and a
 * JDropletLoadView, both required. Callers get a binding either by inflating the layout,
 * optionally attached to a parent, or by calling bind on an already inflated root. Both routes run
 * the same id checks in bind.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.media.video.jplayer.widget.JDropletLoadView;

public final class JvPluginLandRightViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout fragmentContainer;

  @NonNull
  public final JDropletLoadView loadingView;

  private JvPluginLandRightViewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout fragmentContainer, @NonNull JDropletLoadView loadingView) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JvPluginLandRightViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JvPluginLandRightViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jv_plugin_land_right_view, parent, false);
    // Attaching happens after inflation, so bind runs whether or not the view ends up in parent;
    // parent must be non-null on this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JvPluginLandRightViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.fragment_container;
      LinearLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.loading_view;
      JDropletLoadView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      return new JvPluginLandRightViewBinding((FrameLayout) rootView, fragmentContainer,
          loadingView);
    }
    // id still holds the child that was missing, and fragment_container is checked first, so if
    // both are absent only fragment_container is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
