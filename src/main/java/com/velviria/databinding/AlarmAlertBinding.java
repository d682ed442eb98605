/*
 * Holds typed references to the five named views of an alarm alert layout under a LinearLayout
 * root. Both inflate overloads inflate the layout and end in bind. bind looks up each view by id
 * and builds the binding only if every lookup succeeds. Otherwise it throws with the name of the
 * missing id.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class AlarmAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final TextView amPm;

  @NonNull
  public final Button dismiss;

  @NonNull
  public final Button snooze;

  @NonNull
  public final TextView timeDisplay;

  private AlarmAlertBinding(@NonNull LinearLayout rootView, @NonNull TextView alertTitle,
      @NonNull TextView amPm, @NonNull Button dismiss, @NonNull Button snooze,
      @NonNull TextView timeDisplay) {
    this.rootView = rootView;
    this.alertTitle = alertTitle;
    this.amPm = amPm;
    this.dismiss = dismiss;
    this.snooze = snooze;
    this.timeDisplay = timeDisplay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attachment happens below through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.alarm_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmAlertBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so a break leaves the first missing view's id for
    // the error message below. Lookups run in field order and stop at the first null.
    missingId: {
      id = R.id.alertTitle;
      TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.am_pm;
      TextView amPm = ViewBindings.findChildViewById(rootView, id);
      if (amPm == null) {
        break missingId;
      }

      id = R.id.dismiss;
      Button dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.snooze;
      Button snooze = ViewBindings.findChildViewById(rootView, id);
      if (snooze == null) {
        break missingId;
      }

      id = R.id.timeDisplay;
      TextView timeDisplay = ViewBindings.findChildViewById(rootView, id);
      if (timeDisplay == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new AlarmAlertBinding((LinearLayout) rootView, alertTitle, amPm, dismiss, snooze,
          timeDisplay);
    }
    // Reached only through a break. For example, if am_pm is absent, alertTitle is found, the
    // lookup for am_pm returns null, and its resource name is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
