/*
 * Binds the activity_check_in_alarm layout: inflate builds the tree and bind finds four children,
 * two TextViews, the ToggleButton and a LinearLayout, then wraps them with the LinearLayout root.
 * bind either returns a binding with all four set or throws naming the first id it could not find.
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

import com.velviria.R;
import com.evbedor.lib.widget.ToggleButton;

/**
 * Binding for activity_check_in_alarm. studyState is the ToggleButton from com.evbedor.lib.widget,
 * not the platform one, so callers get that type.
 */
public final class ActivityCheckInAlarmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final ToggleButton studyState;

  @NonNull
  public final TextView studyTime;

  /**
   * studyTimeSetting and studyTime are found separately from the root, so bind does not check
   * whether one contains the other.
   */
  @NonNull
  public final LinearLayout studyTimeSetting;

  private ActivityCheckInAlarmBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountName, @NonNull ToggleButton studyState,
      @NonNull TextView studyTime, @NonNull LinearLayout studyTimeSetting) {
    this.rootView = rootView;
    this.accountName = accountName;
    this.studyState = studyState;
    this.studyTime = studyTime;
    this.studyTimeSetting = studyTimeSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckInAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckInAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent but is added to it only in the next step and only
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_check_in_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckInAlarmBinding bind(@NonNull View rootView) {
    // Looks up each required child view; breaks out with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.account_name;
      TextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.study_state;
      // findChildViewById is generic, so the view is cast to the imported ToggleButton on
      // assignment; a view of another class under study_state throws ClassCastException rather
      // than taking the missing-id path.
      ToggleButton studyState = ViewBindings.findChildViewById(rootView, id);
      if (studyState == null) {
        break missingId;
      }

      id = R.id.study_time;
      TextView studyTime = ViewBindings.findChildViewById(rootView, id);
      if (studyTime == null) {
        break missingId;
      }

      id = R.id.study_time_setting;
      LinearLayout studyTimeSetting = ViewBindings.findChildViewById(rootView, id);
      if (studyTimeSetting == null) {
        break missingId;
      }

      return new ActivityCheckInAlarmBinding((LinearLayout) rootView, accountName, studyState,
          studyTime, studyTimeSetting);
    }
    // For example, if account_name and study_state exist but study_time does not, the message
    // names study_time and study_time_setting is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
