/*
 * Binds the activity_school_course_listen_guide layout to eight typed, final view references under
 * a RelativeLayout root. inflate builds the tree and calls bind. bind resolves each id in turn and
 * either throws, naming the first absent view, or builds the instance through the private
 * constructor. The instance has no mutable state, so its references stay valid for as long as the
 * view tree exists.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ActivitySchoolCourseListenGuideBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final LinearLayout actionLayout;

  public final CheckBox guideClose;

  public final TextView nextStep;

  public final RecyclerView recyclerview;

  public final TextView titleContent;

  public final AppCompatImageView titleGoback;

  public final RelativeLayout titleLayout;

  public final View topStatusBar;

  /**
   * Only bind reaches this, with every argument already checked non-null, so none of the public
   * fields can be null.
   */
  private ActivitySchoolCourseListenGuideBinding(RelativeLayout rootView,
      LinearLayout actionLayout, CheckBox guideClose, TextView nextStep, RecyclerView recyclerview,
      TextView titleContent, AppCompatImageView titleGoback, RelativeLayout titleLayout,
      View topStatusBar) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.guideClose = guideClose;
    this.nextStep = nextStep;
    this.recyclerview = recyclerview;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
    this.titleLayout = titleLayout;
    this.topStatusBar = topStatusBar;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivitySchoolCourseListenGuideBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySchoolCourseListenGuideBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View as the inflated layout root; attaching is done
    // separately just below.
    View root = inflater.inflate(R.layout.activity_school_course_listen_guide, parent, false);
    // With attachToParent true and a null parent, this throws NullPointerException from addView on
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySchoolCourseListenGuideBinding bind(View rootView) {
    // Leaves the block at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // action_layout is checked first, so it is named whenever it and any later views are missing
      // together.
      id = R.id.action_layout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.guide_close;
      CheckBox guideClose = ViewBindings.findChildViewById(rootView, id);
      if (guideClose == null) {
        break missingId;
      }

      id = R.id.next_step;
      TextView nextStep = ViewBindings.findChildViewById(rootView, id);
      if (nextStep == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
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

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.topStatusBar;
      // Typed as plain View, so any view class carrying this id is accepted; the other lookups
      // throw ClassCastException if the matching view has a different class.
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      // Casting needs the root to be a RelativeLayout; a root of another class fails here after
      // all child lookups succeeded.
      return new ActivitySchoolCourseListenGuideBinding((RelativeLayout) rootView, actionLayout,
          guideClose, nextStep, recyclerview, titleContent, titleGoback, titleLayout, topStatusBar);
    }
    // The message carries the resource name of the first absent id, not its integer value; for
    // example, a missing next_step is reported by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
