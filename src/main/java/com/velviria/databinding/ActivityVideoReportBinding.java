/*
 * Binds the views of the activity_video_report layout to typed fields so callers reach them
 * without repeated id lookups. A caller either inflates the layout through one of the two inflate
 * overloads, which both end in bind, or passes an already inflated root straight to bind. bind
 * looks up eighteen child ids in a fixed order and builds the binding only when every one is
 * found; the first missing id stops the search and is named in a NullPointerException. The root
 * must be a LinearLayout, since it is cast to that type when the binding is built.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ActivityVideoReportBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView collect;

  @NonNull
  public final TextView comment;

  @NonNull
  public final LinearLayout linRank;

  @NonNull
  public final TextView rank;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView restartVideo;

  @NonNull
  public final TextView review;

  @NonNull
  public final TextView score1;

  @NonNull
  public final TextView score2;

  @NonNull
  public final TextView scoreTotal;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView timeM;

  @NonNull
  public final TextView timeS;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  @NonNull
  public final View topStatusBar;

  @NonNull
  public final TextView tvCountryRank;

  @NonNull
  public final TextView tvDubbing;

  /**
   * Only bind calls this constructor, after every view has been found, so each field is non-null
   * and fixed for the life of the binding.
   */
  private ActivityVideoReportBinding(@NonNull LinearLayout rootView, @NonNull TextView collect,
      @NonNull TextView comment, @NonNull LinearLayout linRank, @NonNull TextView rank,
      @NonNull RecyclerView recyclerView, @NonNull TextView restartVideo, @NonNull TextView review,
      @NonNull TextView score1, @NonNull TextView score2, @NonNull TextView scoreTotal,
      @NonNull TextView time, @NonNull TextView timeM, @NonNull TextView timeS,
      @NonNull TextView titleContent, @NonNull AppCompatImageView titleGoback,
      @NonNull View topStatusBar, @NonNull TextView tvCountryRank, @NonNull TextView tvDubbing) {
    this.rootView = rootView;
    this.collect = collect;
    this.comment = comment;
    this.linRank = linRank;
    this.rank = rank;
    this.recyclerView = recyclerView;
    this.restartVideo = restartVideo;
    this.review = review;
    this.score1 = score1;
    this.score2 = score2;
    this.scoreTotal = scoreTotal;
    this.time = time;
    this.timeM = timeM;
    this.timeS = timeS;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
    this.topStatusBar = topStatusBar;
    this.tvCountryRank = tvCountryRank;
    this.tvDubbing = tvDubbing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with no parent and no attach, so the returned root
   * has no parent and gets no layout params from a container.
   */
  @NonNull
  public static ActivityVideoReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when a parent is given: the parent only supplies layout
   * params, and the root is added by hand when attachToParent is true, so attachToParent true
   * needs a non-null parent.
   */
  @NonNull
  public static ActivityVideoReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_report, parent, false);
    if (attachToParent) {
      // Adding here rather than letting the inflater attach keeps root as the inflated layout
      // itself; with attach on, inflate would return the parent instead.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks every required id before building anything, so a partly filled binding is never
   * returned. Example: if collect and comment are found but linRank is absent, id is left at
   * R.id.linRank, the break skips the rest, and the exception names linRank even if later ids are
   * also missing.
   */
  @NonNull
  public static ActivityVideoReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break leaves this labelled block with id still set to the failed lookup; control cannot
    // fall out of the end because the block's last statement returns.
    missingId: {
      id = R.id.collect;
      // The lookup result is cast to the declared type on assignment, so a view of another class
      // under this id throws ClassCastException rather than taking the missing-view path.
      TextView collect = ViewBindings.findChildViewById(rootView, id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.linRank;
      LinearLayout linRank = ViewBindings.findChildViewById(rootView, id);
      if (linRank == null) {
        break missingId;
      }

      id = R.id.rank;
      TextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.restart_video;
      TextView restartVideo = ViewBindings.findChildViewById(rootView, id);
      if (restartVideo == null) {
        break missingId;
      }

      id = R.id.review;
      TextView review = ViewBindings.findChildViewById(rootView, id);
      if (review == null) {
        break missingId;
      }

      id = R.id.score1;
      TextView score1 = ViewBindings.findChildViewById(rootView, id);
      if (score1 == null) {
        break missingId;
      }

      id = R.id.score2;
      TextView score2 = ViewBindings.findChildViewById(rootView, id);
      if (score2 == null) {
        break missingId;
      }

      id = R.id.score_total;
      TextView scoreTotal = ViewBindings.findChildViewById(rootView, id);
      if (scoreTotal == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.timeM;
      TextView timeM = ViewBindings.findChildViewById(rootView, id);
      if (timeM == null) {
        break missingId;
      }

      id = R.id.timeS;
      TextView timeS = ViewBindings.findChildViewById(rootView, id);
      if (timeS == null) {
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

      id = R.id.topStatusBar;
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      id = R.id.tvCountryRank;
      TextView tvCountryRank = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryRank == null) {
        break missingId;
      }

      id = R.id.tvDubbing;
      TextView tvDubbing = ViewBindings.findChildViewById(rootView, id);
      if (tvDubbing == null) {
        break missingId;
      }

      // rootView is cast only after all lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException instead of the missing-view error.
      return new ActivityVideoReportBinding((LinearLayout) rootView, collect, comment, linRank,
          rank, recyclerView, restartVideo, review, score1, score2, scoreTotal, time, timeM, timeS,
          titleContent, titleGoback, topStatusBar, tvCountryRank, tvDubbing);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
