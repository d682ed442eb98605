/*
 * Gives typed access to the views of the activity_school_course_details layout. Either inflate
 * overload builds the view tree and passes its root to bind. bind looks up eleven child views by
 * id and stops at the first one that is absent; if all are found, it hands them with the root to
 * the private constructor. The object holds only final references and keeps no changing state.
 * bind can also be used alone on a tree inflated elsewhere, as long as its root is a
 * RelativeLayout containing every listed id.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.quaviza.widget.design.PullToRecyclerView;
import com.velviria.R;

public final class ActivitySchoolCourseDetailsBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final AppBarLayout appbar;

  public final CheckedTextView courseDownload;

  public final TextView courseIntro;

  public final TextView couseDesc;

  public final ImageView couseImg;

  public final PullToRecyclerView prv;

  public final TextView titleContent;

  public final AppCompatImageView titleGoback;

  public final ImageView titleHelp;

  public final RelativeLayout titleLayout;

  public final Toolbar toolbar;

  /**
   * Only bind calls this, and only after all eleven lookups returned non-null, so every public
   * field of an instance refers to a real view.
   */
  private ActivitySchoolCourseDetailsBinding(RelativeLayout rootView, AppBarLayout appbar,
      CheckedTextView courseDownload, TextView courseIntro, TextView couseDesc, ImageView couseImg,
      PullToRecyclerView prv, TextView titleContent, AppCompatImageView titleGoback,
      ImageView titleHelp, RelativeLayout titleLayout, Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.courseDownload = courseDownload;
    this.courseIntro = courseIntro;
    this.couseDesc = couseDesc;
    this.couseImg = couseImg;
    this.prv = prv;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
    this.titleHelp = titleHelp;
    this.titleLayout = titleLayout;
    this.toolbar = toolbar;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the layout_ attributes on the XML root are not turned into layout params,
   * and nothing is attached.
   */
  public static ActivitySchoolCourseDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySchoolCourseDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent; a
    // given parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_school_course_details, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySchoolCourseDetailsBinding bind(View rootView) {
    // Leaves the block at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // The lookups run in this fixed order, so when several views are absent only the earliest
      // one, starting with appbar, is reported.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.course_download;
      CheckedTextView courseDownload = ViewBindings.findChildViewById(rootView, id);
      if (courseDownload == null) {
        break missingId;
      }

      id = R.id.course_intro;
      TextView courseIntro = ViewBindings.findChildViewById(rootView, id);
      if (courseIntro == null) {
        break missingId;
      }

      id = R.id.couse_desc;
      TextView couseDesc = ViewBindings.findChildViewById(rootView, id);
      if (couseDesc == null) {
        break missingId;
      }

      id = R.id.couse_img;
      ImageView couseImg = ViewBindings.findChildViewById(rootView, id);
      if (couseImg == null) {
        break missingId;
      }

      id = R.id.prv;
      PullToRecyclerView prv = ViewBindings.findChildViewById(rootView, id);
      if (prv == null) {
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

      id = R.id.title_help;
      ImageView titleHelp = ViewBindings.findChildViewById(rootView, id);
      if (titleHelp == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout; any other root class passed to bind throws
      // ClassCastException here, even when every child was found.
      return new ActivitySchoolCourseDetailsBinding((RelativeLayout) rootView, appbar,
          courseDownload, courseIntro, couseDesc, couseImg, prv, titleContent, titleGoback,
          titleHelp, titleLayout, toolbar);
    }
    // Turns the numeric id into its full resource name in package:type/entry form. If only
    // course_download were missing, id would still hold R.id.course_download, and the message
    // would end with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
