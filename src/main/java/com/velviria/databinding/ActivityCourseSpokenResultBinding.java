/*
 * Gives typed access to the views of the activity_course_spoken_result layout, whose root is a
 * LinearLayout. An instance always comes from bind, either called directly or reached through
 * inflate. bind checks seven required IDs one by one and stops at the first absent view with a
 * NullPointerException that names it.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ActivityCourseSpokenResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView passSummary;

  /**
   * Typed as RelativeLayout; whatever view carries the title ID must be one, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView titleContent;

  /**
   * Declared as AppCompatImageView, a narrower type than the plain ImageView used for ivShare, so
   * the title_goback view must be an AppCompatImageView.
   */
  @NonNull
  public final AppCompatImageView titleGoback;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final TextView tvRepeat;

  /**
   * Only stores the views bind found; it does no checking itself.
   */
  private ActivityCourseSpokenResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivShare, @NonNull TextView passSummary, @NonNull RelativeLayout title,
      @NonNull TextView titleContent, @NonNull AppCompatImageView titleGoback,
      @NonNull TextView tvRanking, @NonNull TextView tvRepeat) {
    this.rootView = rootView;
    this.ivShare = ivShare;
    this.passSummary = passSummary;
    this.title = title;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
    this.tvRanking = tvRanking;
    this.tvRepeat = tvRepeat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseSpokenResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload for callers with no parent at hand; the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseSpokenResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root; with true it would return
    // parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_course_spoken_result, parent, false);
    if (attachToParent) {
      // Attaches only after inflation, so the root already carries layout params built from
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseSpokenResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in declaration order, iv_share first and tv_repeat last; the first miss ends
      // the search.
      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.pass_summary;
      TextView passSummary = ViewBindings.findChildViewById(rootView, id);
      if (passSummary == null) {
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

      return new ActivityCourseSpokenResultBinding((LinearLayout) rootView, ivShare, passSummary,
          title, titleContent, titleGoback, tvRanking, tvRepeat);
    }
    // Turns the numeric id of the missing view into its package:id/name form; for example, a
    // layout without tv_ranking yields a message ending in id/tv_ranking.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
