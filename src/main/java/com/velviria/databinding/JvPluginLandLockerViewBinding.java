/*
 * Binds the landscape locker layout, whose RelativeLayout root holds two required image children,
 * and hands them to callers as final fields set once in the private constructor. The inflate
 * overloads inflate unattached, optionally add the root to the parent, then delegate to bind for
 * the child lookups.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class JvPluginLandLockerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView unlockLeft;

  @NonNull
  public final ImageView unlockRight;

  private JvPluginLandLockerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView unlockLeft, @NonNull ImageView unlockRight) {
    this.rootView = rootView;
    this.unlockLeft = unlockLeft;
    this.unlockRight = unlockRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JvPluginLandLockerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JvPluginLandLockerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only used for layout params here; with attachToParent true it must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.jv_plugin_land_locker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JvPluginLandLockerViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.unlock_left;
      ImageView unlockLeft = ViewBindings.findChildViewById(rootView, id);
      if (unlockLeft == null) {
        break missingId;
      }

      id = R.id.unlock_right;
      ImageView unlockRight = ViewBindings.findChildViewById(rootView, id);
      if (unlockRight == null) {
        break missingId;
      }

      // Both children were found, so the cast is the last check; a root that is not a
      // RelativeLayout fails with ClassCastException instead of the missing-view error.
      return new JvPluginLandLockerViewBinding((RelativeLayout) rootView, unlockLeft, unlockRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
