/*
 * Binds the dailog_group_apply_manager layout, whose root is a LinearLayout, to its bt_ok TextView
 * and its et_apply_msg EditText. inflate delegates to bind, which resolves both views by ID and
 * throws an exception naming the first one that is missing.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class DailogGroupApplyManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btOk;

  @NonNull
  public final EditText etApplyMsg;

  private DailogGroupApplyManagerBinding(@NonNull LinearLayout rootView, @NonNull TextView btOk,
      @NonNull EditText etApplyMsg) {
    this.rootView = rootView;
    this.btOk = btOk;
    this.etApplyMsg = etApplyMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailogGroupApplyManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogGroupApplyManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here. With attachToParent true, the view is added
    // below, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.dailog_group_apply_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailogGroupApplyManagerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    // A break leaves id on the view that was not found, and the second lookup is skipped if the
    // first one fails.
    missingId: {
      id = R.id.bt_ok;
      TextView btOk = ViewBindings.findChildViewById(rootView, id);
      if (btOk == null) {
        break missingId;
      }

      id = R.id.et_apply_msg;
      // A view under et_apply_msg that is not an EditText throws ClassCastException at this
      // assignment.
      EditText etApplyMsg = ViewBindings.findChildViewById(rootView, id);
      if (etApplyMsg == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a LinearLayout.
      return new DailogGroupApplyManagerBinding((LinearLayout) rootView, btOk, etApplyMsg);
    }
    // For example, if bt_ok is absent, the message names R.id.bt_ok by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
