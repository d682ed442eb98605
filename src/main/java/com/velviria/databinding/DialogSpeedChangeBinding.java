/*
 * Binds the dialog_speed_change layout, whose LinearLayout root is exposed both through getRoot
 * and as the public llParent field, and whose only looked-up child is a RecyclerView. Both inflate
 * overloads end in bind, which fails with an exception naming rcv_speed if that child is absent.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class DialogSpeedChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, since bind stores the root under both names.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final RecyclerView rcvSpeed;

  private DialogSpeedChangeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llParent,
      @NonNull RecyclerView rcvSpeed) {
    this.rootView = rootView;
    this.llParent = llParent;
    this.rcvSpeed = rcvSpeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpeedChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpeedChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_speed_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpeedChangeBinding bind(@NonNull View rootView) {
    // The root itself is the llParent view; only the RecyclerView has to be looked up.
    LinearLayout llParent = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.rcv_speed;
      // findChildViewById skips the root itself, so this lookup fails even when the root alone
      // carries the rcv_speed ID.
      RecyclerView rcvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (rcvSpeed == null) {
        break missingId;
      }

      return new DialogSpeedChangeBinding((LinearLayout) rootView, llParent, rcvSpeed);
    }
    // The resource name makes the failure message read id/rcv_speed rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
