/*
 * Binds the activity_school_course_pass_record layout, whose root is a LinearLayout, to five typed
 * view fields. Both inflate overloads end in bind. bind checks each id in turn and constructs the
 * binding only when all five views exist; otherwise it reports the first one that is absent.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ActivitySchoolCoursePassRecordBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView recyclerview;

  public final TextView titleRecord;

  public final TextView tvClose;

  public final TextView tvNext;

  public final TextView tvRepeat;

  private ActivitySchoolCoursePassRecordBinding(LinearLayout rootView, RecyclerView recyclerview,
      TextView titleRecord, TextView tvClose, TextView tvNext, TextView tvRepeat) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.titleRecord = titleRecord;
    this.tvClose = tvClose;
    this.tvNext = tvNext;
    this.tvRepeat = tvRepeat;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySchoolCoursePassRecordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySchoolCoursePassRecordBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the inflater returns this layout's root and not the
    // parent.
    View root = inflater.inflate(R.layout.activity_school_course_pass_record, parent, false);
    // attachToParent true requires a non-null parent; otherwise addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySchoolCoursePassRecordBinding bind(View rootView) {
    // Leaves the block at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // recyclerview is looked up first; with several views absent, it is the one named if it is
      // among them.
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.title_record;
      TextView titleRecord = ViewBindings.findChildViewById(rootView, id);
      if (titleRecord == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_repeat;
      TextView tvRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeat == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed; with any other root
      // class, bind throws ClassCastException.
      return new ActivitySchoolCoursePassRecordBinding((LinearLayout) rootView, recyclerview,
          titleRecord, tvClose, tvNext, tvRepeat);
    }
    // getResourceName gives the package:type/entry name of the last id assigned, which is the
    // first absent view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
