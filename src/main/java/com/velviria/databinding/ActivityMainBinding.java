/*
 * Binds the views of the activity_main layout, whose root is a LinearLayout, to ten typed public
 * fields, among them a FrameLayout container, a RadioGroup with four BGABadgeRadioButton children
 * and a DraggableImageView. The inflate overloads inflate the layout and delegate to bind, which
 * finds every required child by id under the root and passes them to the private constructor. A
 * missing id ends bind with a NullPointerException that names the resource, so no instance with a
 * null field is ever built.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.ai.views.DraggableImageView;
import com.quaviza.widget.weiboview.BGABadgeRadioButton;
import com.velviria.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Exposed through getRoot typed as LinearLayout, which is why bind casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final DraggableImageView ivAiKeke;

  @NonNull
  public final ConstraintLayout layoutAiKeke;

  @NonNull
  public final RadioGroup mainBottom;

  @NonNull
  public final View messageTip;

  @NonNull
  public final BGABadgeRadioButton radioCourse;

  @NonNull
  public final BGABadgeRadioButton radioMenu;

  @NonNull
  public final BGABadgeRadioButton radioMine;

  @NonNull
  public final BGABadgeRadioButton radioVipCourse;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull Guideline guideLine, @NonNull DraggableImageView ivAiKeke,
      @NonNull ConstraintLayout layoutAiKeke, @NonNull RadioGroup mainBottom,
      @NonNull View messageTip, @NonNull BGABadgeRadioButton radioCourse,
      @NonNull BGABadgeRadioButton radioMenu, @NonNull BGABadgeRadioButton radioMine,
      @NonNull BGABadgeRadioButton radioVipCourse) {
    this.rootView = rootView;
    this.container = container;
    this.guideLine = guideLine;
    this.ivAiKeke = ivAiKeke;
    this.layoutAiKeke = layoutAiKeke;
    this.mainBottom = mainBottom;
    this.messageTip = messageTip;
    this.radioCourse = radioCourse;
    this.radioMenu = radioMenu;
    this.radioMine = radioMine;
    this.radioVipCourse = radioVipCourse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent and no attachment; the root then has no layout
   * parameters from a container.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout parameters here; attaching is done by the explicit
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup first stores its id so that a break leaves the failing id behind; for example, a
    // layout lacking guide_line exits with id equal to R.id.guide_line after container was found.
    missingId: {
      id = R.id.container;
      // Only descendants of rootView are searched, and the result is cast to the field's class on
      // assignment, so a wrong view type throws ClassCastException instead of breaking out.
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.ivAiKeke;
      DraggableImageView ivAiKeke = ViewBindings.findChildViewById(rootView, id);
      if (ivAiKeke == null) {
        break missingId;
      }

      id = R.id.layoutAiKeke;
      ConstraintLayout layoutAiKeke = ViewBindings.findChildViewById(rootView, id);
      if (layoutAiKeke == null) {
        break missingId;
      }

      id = R.id.main_bottom;
      RadioGroup mainBottom = ViewBindings.findChildViewById(rootView, id);
      if (mainBottom == null) {
        break missingId;
      }

      id = R.id.message_tip;
      // Declared as plain View, so any class of view carrying this id passes the check.
      View messageTip = ViewBindings.findChildViewById(rootView, id);
      if (messageTip == null) {
        break missingId;
      }

      id = R.id.radio_course;
      BGABadgeRadioButton radioCourse = ViewBindings.findChildViewById(rootView, id);
      if (radioCourse == null) {
        break missingId;
      }

      id = R.id.radio_menu;
      BGABadgeRadioButton radioMenu = ViewBindings.findChildViewById(rootView, id);
      if (radioMenu == null) {
        break missingId;
      }

      id = R.id.radio_mine;
      BGABadgeRadioButton radioMine = ViewBindings.findChildViewById(rootView, id);
      if (radioMine == null) {
        break missingId;
      }

      id = R.id.radio_vip_course;
      BGABadgeRadioButton radioVipCourse = ViewBindings.findChildViewById(rootView, id);
      if (radioVipCourse == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; the root cast fails with
      // ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, container, guideLine, ivAiKeke,
          layoutAiKeke, mainBottom, messageTip, radioCourse, radioMenu, radioMine, radioVipCourse);
    }
    // The resource name of the failed id, in package:type/entry form, becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
