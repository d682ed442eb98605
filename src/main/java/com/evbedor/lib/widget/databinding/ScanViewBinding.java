/*
 * Binds the scan layout: a RelativeLayout root holding two AppCompatImageViews. Each inflate
 * overload inflates R.layout.scan_view and delegates to bind. bind checks iv_sweep, then
 * iv_sweep_top, and throws NullPointerException naming the first missing one before any instance
 * is built.
 */
package com.evbedor.lib.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.evbedor.lib.widget.R;

public final class ScanViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivSweep;

  @NonNull
  public final AppCompatImageView ivSweepTop;

  private ScanViewBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView ivSweep,
      @NonNull AppCompatImageView ivSweepTop) {
    this.rootView = rootView;
    this.ivSweep = ivSweep;
    this.ivSweepTop = ivSweepTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView below attaches, so attachToParent set to
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.scan_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_sweep;
      // The layout must declare AppCompatImageView or a subclass under this id, otherwise the cast
      // throws before the null check runs.
      AppCompatImageView ivSweep = (AppCompatImageView) rootView.findViewById(id);
      if (ivSweep == null) {
        break missingId;
      }

      id = R.id.iv_sweep_top;
      AppCompatImageView ivSweepTop = (AppCompatImageView) rootView.findViewById(id);
      if (ivSweepTop == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; other root types throw ClassCastException even after
      // both images are found.
      return new ScanViewBinding((RelativeLayout) rootView, ivSweep, ivSweepTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
