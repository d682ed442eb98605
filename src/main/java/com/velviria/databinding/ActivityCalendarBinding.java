/*
 * Gives typed access to the activity_calendar layout by holding its LinearLayout root and nine
 * required child views in one immutable object. Either inflate overload builds the view tree and
 * hands its root to bind. bind looks up each child by ID and, if all are present, calls the
 * private constructor. Callers then read the public final fields instead of searching the tree,
 * and a missing view stops construction with an exception that names its ID.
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

import com.quaviza.widget.calendar.CalendarCard;
import com.velviria.R;

public final class ActivityCalendarBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns it typed as LinearLayout rather than as a
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarCard calendarCard1;

  @NonNull
  public final LinearLayout llSignData;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  @NonNull
  public final TextView tvSignDesc;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ActivityCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarCard calendarCard1, @NonNull LinearLayout llSignData,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView title1, @NonNull TextView title2, @NonNull TextView title3,
      @NonNull TextView tvSignDesc) {
    this.rootView = rootView;
    this.calendarCard1 = calendarCard1;
    this.llSignData = llSignData;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
    this.tvSignDesc = tvSignDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, so the root's XML layout parameters are not resolved
    // against a container; the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are resolved against it.
    // attachToRoot stays false so that the addView below is the single point of attachment. parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID before its lookup, so a break leaves id holding the first missing
    // view in this order. Example: if ll_sign_data is absent, calendarCard1 passes, id becomes
    // R.id.ll_sign_data, the lookup returns null, and the exception names ll_sign_data.
    missingId: {
      id = R.id.calendarCard1;
      CalendarCard calendarCard1 = ViewBindings.findChildViewById(rootView, id);
      if (calendarCard1 == null) {
        break missingId;
      }

      id = R.id.ll_sign_data;
      LinearLayout llSignData = ViewBindings.findChildViewById(rootView, id);
      if (llSignData == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title3;
      TextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.tv_sign_desc;
      TextView tvSignDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSignDesc == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root class throws
      // ClassCastException here.
      return new ActivityCalendarBinding((LinearLayout) rootView, calendarCard1, llSignData,
          textView1, textView2, textView3, title1, title2, title3, tvSignDesc);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
