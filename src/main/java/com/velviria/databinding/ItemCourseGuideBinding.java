/*
 * Holds typed references to the ten named child views of item_course_guide, including two plain
 * View dividers. Both inflate overloads end in bind, which finds each id in turn and throws a
 * NullPointerException naming the first absent one. As a result, the private constructor only ever
 * receives non-null views. Callers reach the root through getRoot and the children through the
 * public final fields.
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

/**
 * Typed references to item_course_guide under a LinearLayout root, including the RoundProgressBar
 * from com.quaviza.widget. All fields are set once by bind.
 */
public final class ItemCourseGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnStart;

  /**
   * The dividers are typed only as View, so only View methods such as setVisibility are available
   * on them without a cast.
   */
  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final ImageView look;

  /**
   * rlProgress, roundProgress and textProgress are each looked up from the same root, and bind
   * checks each of them separately.
   */
  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final RoundProgressBar roundProgress;

  @NonNull
  public final TextView textProgress;

  @NonNull
  public final TextView timeDesc;

  @NonNull
  public final TextView timeNotice;

  @NonNull
  public final TextView timeTitle;

  /**
   * The argument order matches the lookup order in bind, and no caller outside this class can
   * invoke the constructor.
   */
  private ItemCourseGuideBinding(@NonNull LinearLayout rootView, @NonNull TextView btnStart,
      @NonNull View dividerBottom, @NonNull View dividerTop, @NonNull ImageView look,
      @NonNull RelativeLayout rlProgress, @NonNull RoundProgressBar roundProgress,
      @NonNull TextView textProgress, @NonNull TextView timeDesc, @NonNull TextView timeNotice,
      @NonNull TextView timeTitle) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.look = look;
    this.rlProgress = rlProgress;
    this.roundProgress = roundProgress;
    this.textProgress = textProgress;
    this.timeDesc = timeDesc;
    this.timeNotice = timeNotice;
    this.timeTitle = timeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind was given.
    return rootView;
  }

  @NonNull
  public static ItemCourseGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the returned root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so that inflate returns the layout root for bind's cast. Attaching then
    // happens by hand and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_course_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseGuideBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break exits here with id naming the failed lookup. For example, if look is missing, id
    // is R.id.look, and rl_progress and the later ids are never searched.
    missingId: {
      id = R.id.btn_start;
      TextView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.look;
      ImageView look = ViewBindings.findChildViewById(rootView, id);
      if (look == null) {
        break missingId;
      }

      id = R.id.rl_progress;
      RelativeLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.roundProgress;
      // The lookup's result type is generic, so a view with this id that is not a RoundProgressBar
      // fails at this assignment with ClassCastException rather than producing null.
      RoundProgressBar roundProgress = ViewBindings.findChildViewById(rootView, id);
      if (roundProgress == null) {
        break missingId;
      }

      id = R.id.textProgress;
      TextView textProgress = ViewBindings.findChildViewById(rootView, id);
      if (textProgress == null) {
        break missingId;
      }

      id = R.id.time_desc;
      TextView timeDesc = ViewBindings.findChildViewById(rootView, id);
      if (timeDesc == null) {
        break missingId;
      }

      id = R.id.time_notice;
      TextView timeNotice = ViewBindings.findChildViewById(rootView, id);
      if (timeNotice == null) {
        break missingId;
      }

      id = R.id.time_title;
      TextView timeTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException after
      // all the lookups pass.
      return new ItemCourseGuideBinding((LinearLayout) rootView, btnStart, dividerBottom,
          dividerTop, look, rlProgress, roundProgress, textProgress, timeDesc, timeNotice,
          timeTitle);
    }
    // The failed id's resource name becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
