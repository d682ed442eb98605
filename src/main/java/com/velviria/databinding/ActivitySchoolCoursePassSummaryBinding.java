/*
 * Binds the activity_school_course_pass_summary layout, a LinearLayout root with seventeen typed
 * child views. inflate creates the tree and calls bind. bind resolves the ids one by one in a
 * fixed order, stops at the first that is absent, and otherwise passes everything to the private
 * constructor. All references are final and assigned once, so the binding holds no changing state.
 * bind can also wrap an already inflated tree if its root is a LinearLayout containing all
 * seventeen ids.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ActivitySchoolCoursePassSummaryBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView icShare;

  public final TextView kekeBeans;

  public final TextView kekeRanking;

  public final TextView passTime;

  public final TextView reDictation;

  public final TextView sign;

  public final RelativeLayout title;

  public final TextView titleContent;

  public final AppCompatImageView titleGoback;

  public final View topStatusBar;

  public final TextView totalCount;

  public final TextView tvDesc;

  public final TextView tvNext;

  public final TextView tvPercent;

  public final TextView tvRanking;

  public final TextView tvResult;

  public final TextView tvSummary;

  /**
   * Arguments are assigned strictly by position, and several share the TextView type, so swapping
   * two of them would still compile but bind views to the wrong fields; bind passes them in the
   * order the fields are declared.
   */
  private ActivitySchoolCoursePassSummaryBinding(LinearLayout rootView, ImageView icShare,
      TextView kekeBeans, TextView kekeRanking, TextView passTime, TextView reDictation,
      TextView sign, RelativeLayout title, TextView titleContent, AppCompatImageView titleGoback,
      View topStatusBar, TextView totalCount, TextView tvDesc, TextView tvNext, TextView tvPercent,
      TextView tvRanking, TextView tvResult, TextView tvSummary) {
    this.rootView = rootView;
    this.icShare = icShare;
    this.kekeBeans = kekeBeans;
    this.kekeRanking = kekeRanking;
    this.passTime = passTime;
    this.reDictation = reDictation;
    this.sign = sign;
    this.title = title;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
    this.topStatusBar = topStatusBar;
    this.totalCount = totalCount;
    this.tvDesc = tvDesc;
    this.tvNext = tvNext;
    this.tvPercent = tvPercent;
    this.tvRanking = tvRanking;
    this.tvResult = tvResult;
    this.tvSummary = tvSummary;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and no attaching, the root's layout_ attributes are not converted into
   * layout params.
   */
  public static ActivitySchoolCoursePassSummaryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySchoolCoursePassSummaryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_school_course_pass_summary, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySchoolCoursePassSummaryBinding bind(View rootView) {
    // Leaves the block at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // ic_share comes first in the lookup order, so it is the one named whenever it is absent,
      // whatever else is missing.
      id = R.id.ic_share;
      ImageView icShare = ViewBindings.findChildViewById(rootView, id);
      if (icShare == null) {
        break missingId;
      }

      id = R.id.keke_beans;
      TextView kekeBeans = ViewBindings.findChildViewById(rootView, id);
      if (kekeBeans == null) {
        break missingId;
      }

      id = R.id.keke_ranking;
      TextView kekeRanking = ViewBindings.findChildViewById(rootView, id);
      if (kekeRanking == null) {
        break missingId;
      }

      id = R.id.pass_time;
      TextView passTime = ViewBindings.findChildViewById(rootView, id);
      if (passTime == null) {
        break missingId;
      }

      id = R.id.reDictation;
      TextView reDictation = ViewBindings.findChildViewById(rootView, id);
      if (reDictation == null) {
        break missingId;
      }

      id = R.id.sign;
      TextView sign = ViewBindings.findChildViewById(rootView, id);
      if (sign == null) {
        break missingId;
      }

      // Assigning the result to a RelativeLayout variable means that a view with this id but of
      // another class throws ClassCastException rather than being skipped.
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

      id = R.id.topStatusBar;
      // Declared as plain View, so this lookup accepts a view of any class.
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      id = R.id.total_count;
      TextView totalCount = ViewBindings.findChildViewById(rootView, id);
      if (totalCount == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_ranking;
      TextView tvRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvRanking == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      // Succeeds only when the root itself is a LinearLayout; a different root class throws
      // ClassCastException here.
      return new ActivitySchoolCoursePassSummaryBinding((LinearLayout) rootView, icShare,
          kekeBeans, kekeRanking, passTime, reDictation, sign, title, titleContent, titleGoback,
          topStatusBar, totalCount, tvDesc, tvNext, tvPercent, tvRanking, tvResult, tvSummary);
    }
    // Produces the full package:type/entry name for id. If pass_time were the first absent view,
    // id would hold R.id.pass_time, and the message would end with that name instead of a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
