/*
 * Gives typed fields for the views of the activity_course_spoken_passsummy layout. inflate builds
 * the tree from that layout and hands its root to bind. bind looks up eleven views, returns a
 * binding holding them and the root, and throws a NullPointerException naming the first view it
 * cannot find. After that, callers use the fields directly and get the whole tree from getRoot.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ActivityCourseSpokenPasssummyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView kekeBeans1;

  @NonNull
  public final TextView kekeBeans2;

  /**
   * A RelativeLayout, not a text view, even though the binding also has titleContent and
   * titleGoback.
   */
  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final TextView tvRepeat;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Private, so bind is the only way to make a binding, and it passes views only after all eleven
   * lookups succeed.
   */
  private ActivityCourseSpokenPasssummyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView kekeBeans1, @NonNull TextView kekeBeans2, @NonNull RelativeLayout title,
      @NonNull TextView titleContent, @NonNull AppCompatImageView titleGoback,
      @NonNull TextView tvNext, @NonNull TextView tvRanking, @NonNull TextView tvRepeat,
      @NonNull TextView tvSummary, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.kekeBeans1 = kekeBeans1;
    this.kekeBeans2 = kekeBeans2;
    this.title = title;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
    this.tvNext = tvNext;
    this.tvRanking = tvRanking;
    this.tvRepeat = tvRepeat;
    this.tvSummary = tvSummary;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseSpokenPasssummyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes that need a parent are ignored and
    // it starts detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseSpokenPasssummyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root, while parent still shapes its layout
    // parameters. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_course_spoken_passsummy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added to parent before bind checks the views, so a missing view throws while the
    // root is already attached.
    return bind(root);
  }

  @NonNull
  public static ActivityCourseSpokenPasssummyBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Checks run in field order, and each stores its ID in id first. The first null result breaks
    // to the error path with id set to that view, and the return inside the block is skipped.
    missingId: {
      id = R.id.keke_beans1;
      TextView kekeBeans1 = ViewBindings.findChildViewById(rootView, id);
      if (kekeBeans1 == null) {
        break missingId;
      }

      id = R.id.keke_beans2;
      TextView kekeBeans2 = ViewBindings.findChildViewById(rootView, id);
      if (kekeBeans2 == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_ranking;
      TextView tvRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvRanking == null) {
        break missingId;
      }

      id = R.id.tv_repeat;
      TextView tvRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeat == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      // tv_title1 and tv_title2 are two different IDs with the same type; swapping them in the
      // layout would still bind, just to the other view.
      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // Needs a LinearLayout at the top of the layout, or this cast throws ClassCastException.
      return new ActivityCourseSpokenPasssummyBinding((LinearLayout) rootView, kekeBeans1,
          kekeBeans2, title, titleContent, titleGoback, tvNext, tvRanking, tvRepeat, tvSummary,
          tvTitle1, tvTitle2);
    }
    // The message uses the resource name of the failed ID, for example id/keke_beans1 if the first
    // lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
