/*
 * Binds the dialog_app_redirect layout: the inflate overloads inflate it, and bind finds four
 * required children (tv2, tv3, tvCancel and tvGo) under a LinearLayout root. A missing child stops
 * bind with a NullPointerException that names its id, so a built instance never holds a null view.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.DrawableBackgroundText;
import com.velviria.R;

/**
 * Views of layout dialog_app_redirect.
 */
public final class DialogAppRedirectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  /**
   * Typed as DrawableBackgroundText while tvGo is a plain TextView; the layout must use that class
   * under id tvCancel or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DrawableBackgroundText tvCancel;

  @NonNull
  public final TextView tvGo;

  private DialogAppRedirectBinding(@NonNull LinearLayout rootView, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull DrawableBackgroundText tvCancel, @NonNull TextView tvGo) {
    this.rootView = rootView;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvCancel = tvCancel;
    this.tvGo = tvGo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppRedirectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppRedirectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent forced to false so the parent only supplies layout params;
    // attaching happens below, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_app_redirect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppRedirectBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in declaration order and id is updated before each one, so the exception
    // after this block reports the first absent view. Example: with tv2 present and tv3 absent,
    // the message names tv3, and tvCancel and tvGo are not looked up.
    missingId: {
      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      DrawableBackgroundText tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvGo;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other view class makes this cast fail.
      return new DialogAppRedirectBinding((LinearLayout) rootView, tv2, tv3, tvCancel, tvGo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
