/*
 * Binds an inflated LinearLayout-rooted view tree to a RecyclerView and four TextViews. The
 * inflate overloads produce the tree and defer to bind, which checks each id in turn and throws
 * for the first one missing. A returned instance therefore has all five views set.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ActivityCoursePassRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView titleRecord;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvRepeat;

  /**
   * Reachable only from bind, after every argument has passed its null check.
   */
  private ActivityCoursePassRecordBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull TextView titleRecord, @NonNull TextView tvClose,
      @NonNull TextView tvNext, @NonNull TextView tvRepeat) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.titleRecord = titleRecord;
    this.tvClose = tvClose;
    this.tvNext = tvNext;
    this.tvRepeat = tvRepeat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoursePassRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoursePassRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the addView below is the single attach; a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_course_pass_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoursePassRecordBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // If tv_close and tv_repeat were both missing, tv_close is reported because it is the third
    // check and tv_repeat the fifth.
    missingId: {
      // R.id.recyclerview here is all lower case, a separate identifier from R.id.recyclerView, so
      // the layout must use this exact name.
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, R.id.recyclerview);
      if (recyclerview == null) {
        id = R.id.recyclerview;
        break missingId;
      }
      TextView titleRecord = ViewBindings.findChildViewById(rootView, R.id.title_record);
      if (titleRecord == null) {
        id = R.id.title_record;
        break missingId;
      }
      TextView tvClose = ViewBindings.findChildViewById(rootView, R.id.tv_close);
      if (tvClose == null) {
        id = R.id.tv_close;
        break missingId;
      }
      TextView tvNext = ViewBindings.findChildViewById(rootView, R.id.tv_next);
      if (tvNext == null) {
        id = R.id.tv_next;
        break missingId;
      }
      TextView tvRepeat = ViewBindings.findChildViewById(rootView, R.id.tv_repeat);
      if (tvRepeat == null) {
        id = R.id.tv_repeat;
        break missingId;
      }
      // The cast requires the layout's top-level view to be a LinearLayout; any other type throws
      // ClassCastException.
      return new ActivityCoursePassRecordBinding((LinearLayout) rootView, recyclerview, titleRecord,
          tvClose, tvNext, tvRepeat);
    }
    // id is set on every break path, and getResourceName gives the package:type/entry form used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
