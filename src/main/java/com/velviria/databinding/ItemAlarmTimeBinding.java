/*
 * Wraps the item_alarm_time layout, whose root is a LinearLayout, in a binding with five typed
 * child fields. inflate builds the tree and hands it to bind. bind resolves the date, music and
 * title texts, a ToggleButton from an outside widget library, and a CheckBox. It returns the
 * binding only if all five are present; otherwise it throws, naming the first one missing.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.evbedor.lib.widget.ToggleButton;

public final class ItemAlarmTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alarmDate;

  @NonNull
  public final TextView alarmMusic;

  @NonNull
  public final TextView alarmTitle;

  @NonNull
  public final ToggleButton alarmToggle;

  @NonNull
  public final CheckBox checkbox;

  private ItemAlarmTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView alarmDate,
      @NonNull TextView alarmMusic, @NonNull TextView alarmTitle, @NonNull ToggleButton alarmToggle,
      @NonNull CheckBox checkbox) {
    this.rootView = rootView;
    this.alarmDate = alarmDate;
    this.alarmMusic = alarmMusic;
    this.alarmTitle = alarmTitle;
    this.alarmToggle = alarmToggle;
    this.checkbox = checkbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no layout params from a parent until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached but still passes parent, so layout params come from the intended
    // container. The optional addView then attaches the returned root itself, not the parent.
    View root = inflater.inflate(R.layout.item_alarm_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmTimeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    // Checks alarm_date, alarm_music, alarm_title, alarm_toggle, checkbox in that order. With both
    // alarm_music and checkbox absent, the error names alarm_music.
    missingId: {
      id = R.id.alarm_date;
      TextView alarmDate = ViewBindings.findChildViewById(rootView, id);
      if (alarmDate == null) {
        break missingId;
      }

      id = R.id.alarm_music;
      TextView alarmMusic = ViewBindings.findChildViewById(rootView, id);
      if (alarmMusic == null) {
        break missingId;
      }

      id = R.id.alarm_title;
      TextView alarmTitle = ViewBindings.findChildViewById(rootView, id);
      if (alarmTitle == null) {
        break missingId;
      }

      id = R.id.alarm_toggle;
      // The generic lookup is cast at this assignment, so a view with this id that is not this
      // ToggleButton type fails with ClassCastException rather than a null.
      ToggleButton alarmToggle = ViewBindings.findChildViewById(rootView, id);
      if (alarmToggle == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws if bind is given a view of another type.
      return new ItemAlarmTimeBinding((LinearLayout) rootView, alarmDate, alarmMusic, alarmTitle,
          alarmToggle, checkbox);
    }
    // The resource name, not the raw int, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
