/*
 * Binds the activity_set_alarm layout, exposing fourteen child views, among them text, arrow
 * images, a progress bar, three RelativeLayout rows and a library toggle. inflate produces the
 * view tree and passes its root to bind, which resolves the ids one at a time in declaration order
 * and stops at the first that is not found. Only when all fourteen are present and the root is a
 * LinearLayout does the private constructor run, so callers never receive a partly filled binding.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.evbedor.lib.widget.ToggleButton;

public final class ActivitySetAlarmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alarmRepeat;

  @NonNull
  public final TextView alarmTime;

  @NonNull
  public final TextView alarmTitle;

  @NonNull
  public final ImageView arrow1;

  @NonNull
  public final ImageView arrow2;

  @NonNull
  public final ImageView arrow3;

  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final RelativeLayout rlMusic;

  @NonNull
  public final RelativeLayout rlRepeat;

  @NonNull
  public final RelativeLayout rlTime;

  @NonNull
  public final TextView title4;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  /**
   * This is com.evbedor.lib.widget.ToggleButton, not the framework class. The layout element with
   * id toggle must be this library type.
   */
  @NonNull
  public final ToggleButton toggle;

  /**
   * bind passes the fourteen views in the order the fields are declared; adjacent arguments of one
   * type, such as the three arrows, would be silently swapped if that order changed.
   */
  private ActivitySetAlarmBinding(@NonNull LinearLayout rootView, @NonNull TextView alarmRepeat,
      @NonNull TextView alarmTime, @NonNull TextView alarmTitle, @NonNull ImageView arrow1,
      @NonNull ImageView arrow2, @NonNull ImageView arrow3, @NonNull ProgressBar downloadProgress,
      @NonNull RelativeLayout rlMusic, @NonNull RelativeLayout rlRepeat,
      @NonNull RelativeLayout rlTime, @NonNull TextView title4, @NonNull TextView titleContent,
      @NonNull AppCompatImageView titleGoback, @NonNull ToggleButton toggle) {
    this.rootView = rootView;
    this.alarmRepeat = alarmRepeat;
    this.alarmTime = alarmTime;
    this.alarmTitle = alarmTitle;
    this.arrow1 = arrow1;
    this.arrow2 = arrow2;
    this.arrow3 = arrow3;
    this.downloadProgress = downloadProgress;
    this.rlMusic = rlMusic;
    this.rlRepeat = rlRepeat;
    this.rlTime = rlTime;
    this.title4 = title4;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are discarded by the inflater and the result
    // is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps root pointing at the inflated layout
    // rather than at parent.
    View root = inflater.inflate(R.layout.activity_set_alarm, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetAlarmBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Each failed check jumps to the code after this block with id still set to the view just
    // tried. Example: if alarm_repeat through download_progress are found but rl_music is not, the
    // exception names id/rl_music and rl_repeat, rl_time and the rest are never searched.
    missingId: {
      id = R.id.alarm_repeat;
      TextView alarmRepeat = ViewBindings.findChildViewById(rootView, id);
      if (alarmRepeat == null) {
        break missingId;
      }

      id = R.id.alarm_time;
      TextView alarmTime = ViewBindings.findChildViewById(rootView, id);
      if (alarmTime == null) {
        break missingId;
      }

      id = R.id.alarm_title;
      TextView alarmTitle = ViewBindings.findChildViewById(rootView, id);
      if (alarmTitle == null) {
        break missingId;
      }

      id = R.id.arrow_1;
      ImageView arrow1 = ViewBindings.findChildViewById(rootView, id);
      if (arrow1 == null) {
        break missingId;
      }

      id = R.id.arrow_2;
      ImageView arrow2 = ViewBindings.findChildViewById(rootView, id);
      if (arrow2 == null) {
        break missingId;
      }

      id = R.id.arrow_3;
      ImageView arrow3 = ViewBindings.findChildViewById(rootView, id);
      if (arrow3 == null) {
        break missingId;
      }

      id = R.id.download_progress;
      // A view with this id of a type incompatible with ProgressBar throws ClassCastException at
      // this assignment, not the missing-view exception.
      ProgressBar downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.rl_music;
      RelativeLayout rlMusic = ViewBindings.findChildViewById(rootView, id);
      if (rlMusic == null) {
        break missingId;
      }

      id = R.id.rl_repeat;
      RelativeLayout rlRepeat = ViewBindings.findChildViewById(rootView, id);
      if (rlRepeat == null) {
        break missingId;
      }

      id = R.id.rl_time;
      RelativeLayout rlTime = ViewBindings.findChildViewById(rootView, id);
      if (rlTime == null) {
        break missingId;
      }

      id = R.id.title4;
      TextView title4 = ViewBindings.findChildViewById(rootView, id);
      if (title4 == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_goback;
      AppCompatImageView titleGoback = ViewBindings.findChildViewById(rootView, id);
      if (titleGoback == null) {
        break missingId;
      }

      id = R.id.toggle;
      ToggleButton toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here even
      // after all fourteen lookups succeeded.
      return new ActivitySetAlarmBinding((LinearLayout) rootView, alarmRepeat, alarmTime,
          alarmTitle, arrow1, arrow2, arrow3, downloadProgress, rlMusic, rlRepeat, rlTime, title4,
          titleContent, titleGoback, toggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName yields the package:type/entry form of the id, so the message identifies the
    // missing id exactly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
