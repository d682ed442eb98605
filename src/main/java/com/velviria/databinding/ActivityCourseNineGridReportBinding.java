/*
 * Binds an inflated LinearLayout-rooted view tree to fourteen required descendants: nine
 * TextViews, two RelativeLayouts, two ImageViews and a RoundProgressBar. Both inflate overloads
 * create the tree and pass its root to bind, which resolves every id before the private
 * constructor stores them in final public fields. The first id that cannot be found stops the
 * lookup and becomes a NullPointerException naming that resource, so a partial binding is never
 * returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.RoundProgressBar;
import com.velviria.R;

public final class ActivityCourseNineGridReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView executionTime;

  @NonNull
  public final RelativeLayout lewanCommonTitle;

  @NonNull
  public final ImageView menuSearch;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView replay;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final RoundProgressBar roundProgress;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView sign;

  @NonNull
  public final TextView textProgress;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final ImageView titleGoback;

  @NonNull
  public final TextView toResult;

  @NonNull
  public final TextView tvCredit;

  /**
   * Arguments arrive in the same order as the lookups in bind; the constructor only stores them.
   */
  private ActivityCourseNineGridReportBinding(@NonNull LinearLayout rootView,
      @NonNull TextView executionTime, @NonNull RelativeLayout lewanCommonTitle,
      @NonNull ImageView menuSearch, @NonNull TextView next, @NonNull TextView replay,
      @NonNull RelativeLayout rlProgress, @NonNull RoundProgressBar roundProgress,
      @NonNull TextView scoreText, @NonNull TextView sign, @NonNull TextView textProgress,
      @NonNull TextView titleContent, @NonNull ImageView titleGoback, @NonNull TextView toResult,
      @NonNull TextView tvCredit) {
    this.rootView = rootView;
    this.executionTime = executionTime;
    this.lewanCommonTitle = lewanCommonTitle;
    this.menuSearch = menuSearch;
    this.next = next;
    this.replay = replay;
    this.rlProgress = rlProgress;
    this.roundProgress = roundProgress;
    this.scoreText = scoreText;
    this.sign = sign;
    this.textProgress = textProgress;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
    this.toResult = toResult;
    this.tvCredit = tvCredit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that bind received, so it is the same view the inflater produced.
    return rootView;
  }

  @NonNull
  public static ActivityCourseNineGridReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is detached and the caller
    // decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseNineGridReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is deferred to the addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_course_nine_grid_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseNineGridReportBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Each of the fourteen checks sets id and breaks to the throw on failure; with both next and
    // sign absent, next is reported, since it is the fourth check and sign the ninth.
    missingId: {
      TextView executionTime = ViewBindings.findChildViewById(rootView, R.id.executionTime);
      if (executionTime == null) {
        id = R.id.executionTime;
        break missingId;
      }
      RelativeLayout lewanCommonTitle = ViewBindings.findChildViewById(rootView, R.id.lewan_common_title);
      if (lewanCommonTitle == null) {
        id = R.id.lewan_common_title;
        break missingId;
      }
      ImageView menuSearch = ViewBindings.findChildViewById(rootView, R.id.menu_search);
      if (menuSearch == null) {
        id = R.id.menu_search;
        break missingId;
      }
      TextView next = ViewBindings.findChildViewById(rootView, R.id.next);
      if (next == null) {
        id = R.id.next;
        break missingId;
      }
      TextView replay = ViewBindings.findChildViewById(rootView, R.id.replay);
      if (replay == null) {
        id = R.id.replay;
        break missingId;
      }
      // rl_progress and lewan_common_title are both bound as RelativeLayout; a view with either id
      // of another class throws ClassCastException at this assignment or the earlier one.
      RelativeLayout rlProgress = ViewBindings.findChildViewById(rootView, R.id.rl_progress);
      if (rlProgress == null) {
        id = R.id.rl_progress;
        break missingId;
      }
      // RoundProgressBar is cast the same way, so the layout must declare that class or a subclass
      // at roundProgress.
      RoundProgressBar roundProgress = ViewBindings.findChildViewById(rootView, R.id.roundProgress);
      if (roundProgress == null) {
        id = R.id.roundProgress;
        break missingId;
      }
      TextView scoreText = ViewBindings.findChildViewById(rootView, R.id.scoreText);
      if (scoreText == null) {
        id = R.id.scoreText;
        break missingId;
      }
      TextView sign = ViewBindings.findChildViewById(rootView, R.id.sign);
      if (sign == null) {
        id = R.id.sign;
        break missingId;
      }
      TextView textProgress = ViewBindings.findChildViewById(rootView, R.id.textProgress);
      if (textProgress == null) {
        id = R.id.textProgress;
        break missingId;
      }
      TextView titleContent = ViewBindings.findChildViewById(rootView, R.id.title_content);
      if (titleContent == null) {
        id = R.id.title_content;
        break missingId;
      }
      ImageView titleGoback = ViewBindings.findChildViewById(rootView, R.id.title_goback);
      if (titleGoback == null) {
        id = R.id.title_goback;
        break missingId;
      }
      TextView toResult = ViewBindings.findChildViewById(rootView, R.id.toResult);
      if (toResult == null) {
        id = R.id.toResult;
        break missingId;
      }
      TextView tvCredit = ViewBindings.findChildViewById(rootView, R.id.tv_credit);
      if (tvCredit == null) {
        id = R.id.tv_credit;
        break missingId;
      }
      // All fourteen locals are non-null here; the root cast requires the layout's top view to be
      // a LinearLayout.
      return new ActivityCourseNineGridReportBinding((LinearLayout) rootView, executionTime,
          lewanCommonTitle, menuSearch, next, replay, rlProgress, roundProgress, scoreText, sign,
          textProgress, titleContent, titleGoback, toResult, tvCredit);
    }
    // id is definitely assigned on every break path; getResourceName turns it into the
    // package:type/entry name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
