/*
 * Binds the ctrl_window_play_control layout, whose root is a RelativeLayout, to typed references
 * for the previous, play and next image views, the two RelativeLayout areas, a ProgressBar, and
 * the colorbtn and lockbtn image views. inflate builds the view tree and passes its root to bind.
 * bind resolves the eight children by ID in declaration order, and the constructor only stores
 * them. A binding exists only when every child was found, so callers can use each field without
 * null checks.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class CtrlWindowPlayControlBinding implements ViewBinding {
  /**
   * Returned by getRoot. Unlike the children, it is not exposed as a public field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView colorbtn;

  @NonNull
  public final RelativeLayout controlArea;

  @NonNull
  public final ImageView controlAreaNext;

  @NonNull
  public final ImageView controlAreaPlay;

  @NonNull
  public final ImageView controlAreaPrevious;

  @NonNull
  public final RelativeLayout controlPlayArea;

  @NonNull
  public final ProgressBar controlPlayCache;

  @NonNull
  public final ImageView lockbtn;

  private CtrlWindowPlayControlBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView colorbtn, @NonNull RelativeLayout controlArea,
      @NonNull ImageView controlAreaNext, @NonNull ImageView controlAreaPlay,
      @NonNull ImageView controlAreaPrevious, @NonNull RelativeLayout controlPlayArea,
      @NonNull ProgressBar controlPlayCache, @NonNull ImageView lockbtn) {
    this.rootView = rootView;
    this.colorbtn = colorbtn;
    this.controlArea = controlArea;
    this.controlAreaNext = controlAreaNext;
    this.controlAreaPlay = controlAreaPlay;
    this.controlAreaPrevious = controlAreaPrevious;
    this.controlPlayArea = controlPlayArea;
    this.controlPlayCache = controlPlayCache;
    this.lockbtn = lockbtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CtrlWindowPlayControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CtrlWindowPlayControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself. With attachToParent true, the view is added
    // afterwards, and that step needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.ctrl_window_play_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CtrlWindowPlayControlBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    // Each lookup sets id before it searches, so a break here leaves id on the first view that was
    // not found.
    missingId: {
      id = R.id.colorbtn;
      ImageView colorbtn = ViewBindings.findChildViewById(rootView, id);
      if (colorbtn == null) {
        break missingId;
      }

      id = R.id.control_area;
      RelativeLayout controlArea = ViewBindings.findChildViewById(rootView, id);
      if (controlArea == null) {
        break missingId;
      }

      id = R.id.control_area_next;
      ImageView controlAreaNext = ViewBindings.findChildViewById(rootView, id);
      if (controlAreaNext == null) {
        break missingId;
      }

      id = R.id.control_area_play;
      ImageView controlAreaPlay = ViewBindings.findChildViewById(rootView, id);
      if (controlAreaPlay == null) {
        break missingId;
      }

      id = R.id.control_area_previous;
      ImageView controlAreaPrevious = ViewBindings.findChildViewById(rootView, id);
      if (controlAreaPrevious == null) {
        break missingId;
      }

      id = R.id.control_play_area;
      RelativeLayout controlPlayArea = ViewBindings.findChildViewById(rootView, id);
      if (controlPlayArea == null) {
        break missingId;
      }

      id = R.id.control_play_cache;
      // This is the only ProgressBar lookup. A view of another class under control_play_cache
      // throws ClassCastException at this assignment rather than the missing-view exception.
      ProgressBar controlPlayCache = ViewBindings.findChildViewById(rootView, id);
      if (controlPlayCache == null) {
        break missingId;
      }

      id = R.id.lockbtn;
      ImageView lockbtn = ViewBindings.findChildViewById(rootView, id);
      if (lockbtn == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind receives a view that is not a
      // RelativeLayout.
      return new CtrlWindowPlayControlBinding((RelativeLayout) rootView, colorbtn, controlArea,
          controlAreaNext, controlAreaPlay, controlAreaPrevious, controlPlayArea, controlPlayCache,
          lockbtn);
    }
    // For example, if control_area_play is absent, the five views before it were found, id is
    // R.id.control_area_play, and the message gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
