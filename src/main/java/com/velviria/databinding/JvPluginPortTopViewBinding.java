/*
 * Binds the portrait top bar layout, exposing its LinearLayout root under the extra field name
 * jvPluginPortTopView plus four required children. It follows the same pattern as the landscape
 * top bar binding, but has one right-hand image in place of several icons and no switcher.
 * Inflation never attaches the root; it is added to the parent afterwards when asked, and then
 * bind looks up each child by id.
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

public final class JvPluginPortTopViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView jvAspectRatioIv;

  @NonNull
  public final AppCompatImageView jvBackIv;

  @NonNull
  public final LinearLayout jvPluginPortTopView;

  @NonNull
  public final ImageView jvPortTopRightIv;

  @NonNull
  public final JFocusedTextView jvTitleTv;

  private JvPluginPortTopViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView jvAspectRatioIv, @NonNull AppCompatImageView jvBackIv,
      @NonNull LinearLayout jvPluginPortTopView, @NonNull ImageView jvPortTopRightIv,
      @NonNull JFocusedTextView jvTitleTv) {
    this.rootView = rootView;
    this.jvAspectRatioIv = jvAspectRatioIv;
    this.jvBackIv = jvBackIv;
    this.jvPluginPortTopView = jvPluginPortTopView;
    this.jvPortTopRightIv = jvPortTopRightIv;
    this.jvTitleTv = jvTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JvPluginPortTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JvPluginPortTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root matching layout params.
    // Attaching is done by the addView call below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.jv_plugin_port_top_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JvPluginPortTopViewBinding bind(@NonNull View rootView) {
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

      // Taken from the root rather than looked up, so jvPluginPortTopView and getRoot() are one
      // object; the cast throws ClassCastException for a root that is not a LinearLayout.
      LinearLayout jvPluginPortTopView = (LinearLayout) rootView;

      id = R.id.jv_port_top_right_iv;
      ImageView jvPortTopRightIv = ViewBindings.findChildViewById(rootView, id);
      if (jvPortTopRightIv == null) {
        break missingId;
      }

      id = R.id.jv_title_tv;
      JFocusedTextView jvTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (jvTitleTv == null) {
        break missingId;
      }

      return new JvPluginPortTopViewBinding((LinearLayout) rootView, jvAspectRatioIv, jvBackIv,
          jvPluginPortTopView, jvPortTopRightIv, jvTitleTv);
    }
    // Reached only when a lookup returned null; id names that child, for example
    // jv_port_top_right_iv when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
