/*
 * Binds the activity_sign layout to eleven typed child references plus its LinearLayout root.
 * inflate creates the tree and calls bind, which looks each id up in a fixed order and builds the
 * object only when every lookup returns a view; the first null ends the search and raises an
 * exception naming that id. Fields are final and set once, so a binding holds the views found at
 * bind time.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ActivitySignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView checkInAlarm;

  @NonNull
  public final ConstraintLayout checkSwitch;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RelativeLayout lewanCommonTitle;

  @NonNull
  public final AppCompatImageView titleGoback;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Private; bind supplies the arguments in field order, and since tv1, tv2, tvRank and tvTitle
   * share one type, reordering them would swap references without any error.
   */
  private ActivitySignBinding(@NonNull LinearLayout rootView, @NonNull TextView checkInAlarm,
      @NonNull ConstraintLayout checkSwitch, @NonNull FrameLayout container,
      @NonNull RelativeLayout lewanCommonTitle, @NonNull AppCompatImageView titleGoback,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tvRank,
      @NonNull TextView tvTitle, @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.checkInAlarm = checkInAlarm;
    this.checkSwitch = checkSwitch;
    this.container = container;
    this.lewanCommonTitle = lewanCommonTitle;
    this.titleGoback = titleGoback;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvRank = tvRank;
    this.tvTitle = tvTitle;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout_ attributes on the root are ignored and the caller must
    // attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false means root is the inflated layout itself, which bind needs in
    // order to find the children and to cast.
    View root = inflater.inflate(R.layout.activity_sign, parent, false);
    if (attachToParent) {
      // NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Example: with check_in_alarm, checkSwitch and container found but lewan_common_title
    // missing, id is R.id.lewan_common_title when the break occurs and the message ends with
    // id/lewan_common_title.
    missingId: {
      id = R.id.check_in_alarm;
      TextView checkInAlarm = ViewBindings.findChildViewById(rootView, id);
      if (checkInAlarm == null) {
        break missingId;
      }

      id = R.id.checkSwitch;
      // The generic lookup is cast to ConstraintLayout on assignment, so a view of another type
      // with this id throws ClassCastException, not the missing-view exception.
      ConstraintLayout checkSwitch = ViewBindings.findChildViewById(rootView, id);
      if (checkSwitch == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.lewan_common_title;
      RelativeLayout lewanCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (lewanCommonTitle == null) {
        break missingId;
      }

      id = R.id.title_goback;
      AppCompatImageView titleGoback = ViewBindings.findChildViewById(rootView, id);
      if (titleGoback == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view1;
      // view1 and view2 are plain View, so any widget type under these ids passes.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all lookups
      // passed.
      return new ActivitySignBinding((LinearLayout) rootView, checkInAlarm, checkSwitch, container,
          lewanCommonTitle, titleGoback, tv1, tv2, tvRank, tvTitle, view1, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
