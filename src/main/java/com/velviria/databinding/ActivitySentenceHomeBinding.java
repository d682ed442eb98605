/*
 * Binds the six required views of the activity_sentence_home layout, a back button, a content
 * container, a level text view and a two-button segmented tab group, to typed fields. The inflate
 * overloads produce a LinearLayout root and pass it to bind. bind checks each id in a fixed order
 * and either returns the complete binding or throws on the first view it cannot find.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ActivitySentenceHomeBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns the LinearLayout that was handed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView levelSpinner;

  @NonNull
  public final RadioGroup segmentedTab;

  @NonNull
  public final RadioButton tabLeft;

  @NonNull
  public final RadioButton tabRight;

  private ActivitySentenceHomeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull FrameLayout container,
      @NonNull TextView levelSpinner, @NonNull RadioGroup segmentedTab,
      @NonNull RadioButton tabLeft, @NonNull RadioButton tabRight) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.container = container;
    this.levelSpinner = levelSpinner;
    this.segmentedTab = segmentedTab;
    this.tabLeft = tabLeft;
    this.tabRight = tabRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySentenceHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySentenceHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent affects only layout params here. Attachment happens separately, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sentence_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySentenceHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // When several ids are missing, only the first in this order is reported. For example, if
    // tab_left and tab_right are both absent, id holds R.id.tab_left at the break, and tab_right
    // is never searched.
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.level_spinner;
      TextView levelSpinner = ViewBindings.findChildViewById(rootView, id);
      if (levelSpinner == null) {
        break missingId;
      }

      id = R.id.segmented_tab;
      // The segmented_tab view must be a RadioGroup, and tab_left and tab_right must be
      // RadioButtons. A view of another class under one of these ids fails on the cast, not on the
      // null check.
      RadioGroup segmentedTab = ViewBindings.findChildViewById(rootView, id);
      if (segmentedTab == null) {
        break missingId;
      }

      id = R.id.tab_left;
      RadioButton tabLeft = ViewBindings.findChildViewById(rootView, id);
      if (tabLeft == null) {
        break missingId;
      }

      id = R.id.tab_right;
      RadioButton tabRight = ViewBindings.findChildViewById(rootView, id);
      if (tabRight == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivitySentenceHomeBinding((LinearLayout) rootView, backBtn, container,
          levelSpinner, segmentedTab, tabLeft, tabRight);
    }
    // Converts the failing numeric id into its resource name, so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
