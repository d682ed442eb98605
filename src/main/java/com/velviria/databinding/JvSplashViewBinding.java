/*
 * Binds the splash layout: a FrameLayout root with three required image children, handed out as
 * final fields. inflate produces a detached tree, adds it to the parent only when attachToParent
 * is true, and then runs bind. bind is also the entry point for a root inflated elsewhere.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class JvSplashViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView curtainIv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final ImageView splashIv;

  private JvSplashViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView curtainIv,
      @NonNull ImageView iconIv, @NonNull ImageView splashIv) {
    this.rootView = rootView;
    this.curtainIv = curtainIv;
    this.iconIv = iconIv;
    this.splashIv = splashIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JvSplashViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JvSplashViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jv_splash_view, parent, false);
    // A true flag with a null parent throws NullPointerException here, since parent is
    // dereferenced without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JvSplashViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.curtain_iv;
      ImageView curtainIv = ViewBindings.findChildViewById(rootView, id);
      if (curtainIv == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.splash_iv;
      ImageView splashIv = ViewBindings.findChildViewById(rootView, id);
      if (splashIv == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all three ids resolved, so a wrong root type is
      // reported as ClassCastException, not as a missing view.
      return new JvSplashViewBinding((FrameLayout) rootView, curtainIv, iconIv, splashIv);
    }
    // curtain_iv, icon_iv and splash_iv are checked in that order, and only the first missing one
    // is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
