/*
 * Binds the content_menu_t5_t6 layout, whose root is a LinearLayout, to typed references for its
 * connect, program, screen-light, share and time-off entries and their icons and labels. Either
 * inflate overload inflates the layout and hands the root to bind. bind looks up each child by ID
 * in a fixed order and builds the binding only when every lookup succeeds. bind can also be called
 * directly on a root inflated elsewhere. Every reference is final and set once in the private
 * constructor, so a binding always reflects the view tree it was built from.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ContentMenuT5T6Binding implements ViewBinding {
  /**
   * Returned by getRoot. It holds the same object as the public rootView field, because bind
   * passes the cast root for both.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ImageView ivConnect;

  @NonNull
  public final ImageView ivProgram;

  @NonNull
  public final ImageView ivScreenLight;

  @NonNull
  public final LinearLayout llConnect;

  @NonNull
  public final LinearLayout llProgram;

  @NonNull
  public final LinearLayout llScreenLight;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llTimeOff;

  /**
   * Public handle on the root layout itself, which is the same instance getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvConnect;

  @NonNull
  public final TextView tvProgram;

  private ContentMenuT5T6Binding(@NonNull LinearLayout rootView_, @NonNull ImageView ivConnect,
      @NonNull ImageView ivProgram, @NonNull ImageView ivScreenLight,
      @NonNull LinearLayout llConnect, @NonNull LinearLayout llProgram,
      @NonNull LinearLayout llScreenLight, @NonNull LinearLayout llShare,
      @NonNull LinearLayout llTimeOff, @NonNull LinearLayout rootView,
      @NonNull TextView tvConnect, @NonNull TextView tvProgram) {
    this.rootView_ = rootView_;
    this.ivConnect = ivConnect;
    this.ivProgram = ivProgram;
    this.ivScreenLight = ivScreenLight;
    this.llConnect = llConnect;
    this.llProgram = llProgram;
    this.llScreenLight = llScreenLight;
    this.llShare = llShare;
    this.llTimeOff = llTimeOff;
    this.rootView = rootView;
    this.tvConnect = tvConnect;
    this.tvProgram = tvProgram;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ContentMenuT5T6Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMenuT5T6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards lets a given parent supply layout params during
    // inflation without the inflater attaching the view. Passing attachToParent as true with a
    // null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.content_menu_t5_t6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMenuT5T6Binding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block while id still holds the ID being sought,
    // so only the first missing view in this order is reported and later lookups are skipped.
    missingId: {
      id = R.id.iv_connect;
      ImageView ivConnect = ViewBindings.findChildViewById(rootView, id);
      if (ivConnect == null) {
        break missingId;
      }

      id = R.id.iv_program;
      ImageView ivProgram = ViewBindings.findChildViewById(rootView, id);
      if (ivProgram == null) {
        break missingId;
      }

      id = R.id.iv_screen_light;
      ImageView ivScreenLight = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenLight == null) {
        break missingId;
      }

      id = R.id.ll_connect;
      LinearLayout llConnect = ViewBindings.findChildViewById(rootView, id);
      if (llConnect == null) {
        break missingId;
      }

      id = R.id.ll_program;
      LinearLayout llProgram = ViewBindings.findChildViewById(rootView, id);
      if (llProgram == null) {
        break missingId;
      }

      id = R.id.ll_screen_light;
      LinearLayout llScreenLight = ViewBindings.findChildViewById(rootView, id);
      if (llScreenLight == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_time_off;
      LinearLayout llTimeOff = ViewBindings.findChildViewById(rootView, id);
      if (llTimeOff == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only the root's
      // descendants. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.tv_connect;
      TextView tvConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvConnect == null) {
        break missingId;
      }

      id = R.id.tv_program;
      TextView tvProgram = ViewBindings.findChildViewById(rootView, id);
      if (tvProgram == null) {
        break missingId;
      }

      return new ContentMenuT5T6Binding((LinearLayout) rootView, ivConnect, ivProgram, ivScreenLight,
          llConnect, llProgram, llScreenLight, llShare, llTimeOff, rootView_, tvConnect,
          tvProgram);
    }
    // For example, if iv_connect is found but iv_program is absent, id is R.id.iv_program and the
    // message ends with that resource's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
