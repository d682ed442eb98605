/*
 * Wraps the lock_screen_activity layout, whose root must be a ConstraintLayout, and exposes three
 * of its children as typed fields. Either inflate overload inflates the layout, optionally
 * attaches it, and passes the root to bind. bind finds the three children in order, and on the
 * first miss it throws a NullPointerException carrying that view's resource name.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.DrawableBackgroundText;
import com.quaviza.widget.JazzyViewPager;
import com.velviria.R;

public final class LockScreenActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawableBackgroundText changeBg;

  @NonNull
  public final JazzyViewPager jvLockScreen;

  @NonNull
  public final ImageView lockScreen;

  private LockScreenActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableBackgroundText changeBg, @NonNull JazzyViewPager jvLockScreen,
      @NonNull ImageView lockScreen) {
    this.rootView = rootView;
    this.changeBg = changeBg;
    this.jvLockScreen = jvLockScreen;
    this.lockScreen = lockScreen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LockScreenActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockScreenActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params.
    // The addView below is skipped unless asked for.
    View root = inflater.inflate(R.layout.lock_screen_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockScreenActivityBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      // The requested types come from the variable declarations. A view with this id but a
      // different class causes a ClassCastException here, not the missing-view error.
      id = R.id.change_bg;
      DrawableBackgroundText changeBg = ViewBindings.findChildViewById(rootView, id);
      if (changeBg == null) {
        break missingId;
      }

      id = R.id.jv_lock_screen;
      JazzyViewPager jvLockScreen = ViewBindings.findChildViewById(rootView, id);
      if (jvLockScreen == null) {
        break missingId;
      }

      id = R.id.lockScreen;
      ImageView lockScreen = ViewBindings.findChildViewById(rootView, id);
      if (lockScreen == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The cast fails if the root is not a
      // ConstraintLayout.
      return new LockScreenActivityBinding((ConstraintLayout) rootView, changeBg, jvLockScreen,
          lockScreen);
    }
    // For example, if jv_lock_screen is absent, change_bg was found first and the message names
    // jv_lock_screen.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
