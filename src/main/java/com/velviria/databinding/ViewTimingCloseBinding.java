/*
 * Binds the timing-close layout, which has a close TextView and a RadioGroup of radio buttons:
 * four numbered options, a "current" option and a "no" option. inflate builds the tree and passes
 * its root to bind. bind runs eight required lookups in order and throws on the first one that is
 * missing. The ConstraintLayout root is reached only through getRoot.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ViewTimingCloseBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView close;

  /**
   * The numbers in these names come from the layout IDs radio_10, radio_20, radio_30 and radio_60.
   * Nothing here gives them a meaning.
   */
  public final AppCompatRadioButton radio10;

  public final AppCompatRadioButton radio20;

  public final AppCompatRadioButton radio30;

  public final AppCompatRadioButton radio60;

  public final AppCompatRadioButton radioCurrent;

  /**
   * The group is bound on its own, separate from its buttons, so checked-state changes can be
   * watched on the group while each option is still reachable directly.
   */
  public final RadioGroup radioGroup;

  public final AppCompatRadioButton radioNo;

  private ViewTimingCloseBinding(ConstraintLayout rootView, TextView close,
      AppCompatRadioButton radio10, AppCompatRadioButton radio20, AppCompatRadioButton radio30,
      AppCompatRadioButton radio60, AppCompatRadioButton radioCurrent, RadioGroup radioGroup,
      AppCompatRadioButton radioNo) {
    this.rootView = rootView;
    this.close = close;
    this.radio10 = radio10;
    this.radio20 = radio20;
    this.radio30 = radio30;
    this.radio60 = radio60;
    this.radioCurrent = radioCurrent;
    this.radioGroup = radioGroup;
    this.radioNo = radioNo;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimingCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTimingCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always runs with attachment off. When attachToParent is true, the addView below
    // attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_timing_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTimingCloseBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup below that returns null sets id and breaks here, skipping the return and going
    // straight to the exception.
    missingId: {
      // The lookup searches the root's descendants, so every ID must lie below the root.
      TextView close = ViewBindings.findChildViewById(rootView, R.id.close);
      if (close == null) {
        id = R.id.close;
        break missingId;
      }
      // The checks run in the order they are written. If radio_20 and radio_no are both missing,
      // the error names radio_20, and radio_no is never looked up.
      AppCompatRadioButton radio10 = ViewBindings.findChildViewById(rootView, R.id.radio_10);
      if (radio10 == null) {
        id = R.id.radio_10;
        break missingId;
      }
      AppCompatRadioButton radio20 = ViewBindings.findChildViewById(rootView, R.id.radio_20);
      if (radio20 == null) {
        id = R.id.radio_20;
        break missingId;
      }
      AppCompatRadioButton radio30 = ViewBindings.findChildViewById(rootView, R.id.radio_30);
      if (radio30 == null) {
        id = R.id.radio_30;
        break missingId;
      }
      AppCompatRadioButton radio60 = ViewBindings.findChildViewById(rootView, R.id.radio_60);
      if (radio60 == null) {
        id = R.id.radio_60;
        break missingId;
      }
      AppCompatRadioButton radioCurrent = ViewBindings.findChildViewById(rootView, R.id.radio_current);
      if (radioCurrent == null) {
        id = R.id.radio_current;
        break missingId;
      }
      // The group is checked after its buttons. A layout without radio_group but with all the
      // buttons still fails, just later in the sequence.
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, R.id.radio_group);
      if (radioGroup == null) {
        id = R.id.radio_group;
        break missingId;
      }
      AppCompatRadioButton radioNo = ViewBindings.findChildViewById(rootView, R.id.radio_no);
      if (radioNo == null) {
        id = R.id.radio_no;
        break missingId;
      }
      // Reached only when all eight views are found. The root is cast to ConstraintLayout at this
      // point, so a root of another type throws ClassCastException.
      return new ViewTimingCloseBinding((ConstraintLayout) rootView, close, radio10, radio20,
          radio30, radio60, radioCurrent, radioGroup, radioNo);
    }
    // Converts the first missing ID into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
