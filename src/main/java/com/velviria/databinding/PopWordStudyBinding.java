/*
 * Gives typed access to the views of the pop_word_study layout, a CardView holding a divider and
 * four TextViews. Both inflate overloads end in bind, which looks up every child by id before
 * calling the private constructor, so any returned instance holds five non-null views.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class PopWordStudyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View divider1;

  @NonNull
  public final TextView feedback;

  @NonNull
  public final TextView menuNight;

  @NonNull
  public final TextView menuShear;

  @NonNull
  public final TextView menuStudySetting;

  private PopWordStudyBinding(@NonNull CardView rootView, @NonNull View divider1,
      @NonNull TextView feedback, @NonNull TextView menuNight, @NonNull TextView menuShear,
      @NonNull TextView menuStudySetting) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.feedback = feedback;
    this.menuNight = menuNight;
    this.menuShear = menuShear;
    this.menuStudySetting = menuStudySetting;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWordStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with parent but without attaching lets parent supply layout parameters while inflate
   * still returns the layout root; attaching there would return parent, and bind would search the
   * wrong view. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static PopWordStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_word_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWordStudyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups stop at the first missing view: if feedback is absent, id is left as R.id.feedback,
    // the menu ids are never checked, and control jumps past this block to the throw.
    missingId: {
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.feedback;
      TextView feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.menu_night;
      TextView menuNight = ViewBindings.findChildViewById(rootView, id);
      if (menuNight == null) {
        break missingId;
      }

      id = R.id.menu_shear;
      TextView menuShear = ViewBindings.findChildViewById(rootView, id);
      if (menuShear == null) {
        break missingId;
      }

      id = R.id.menu_study_setting;
      TextView menuStudySetting = ViewBindings.findChildViewById(rootView, id);
      if (menuStudySetting == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a CardView.
      return new PopWordStudyBinding((CardView) rootView, divider1, feedback, menuNight, menuShear,
          menuStudySetting);
    }
    // getResourceName turns the int id into its full resource name, so the message ends in
    // id/feedback rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
