/*
 * Wraps one inflated list-item layout that has a LinearLayout root and keeps direct references to
 * its three TextViews and one CheckedTextView, so callers can reach them without repeated lookups.
 * Both inflate overloads build the view tree and pass it to bind, which finds every child by ID
 * and constructs the immutable holder. bind can also be called on a view that was inflated
 * elsewhere. If a required child is missing, construction stops with an exception naming that ID.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ItemSchoolCourseSeetingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView seetingDesc1;

  @NonNull
  public final TextView seetingDesc2;

  @NonNull
  public final TextView seetingPercent;

  @NonNull
  public final CheckedTextView settingCheckable;

  private ItemSchoolCourseSeetingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView seetingDesc1, @NonNull TextView seetingDesc2,
      @NonNull TextView seetingPercent, @NonNull CheckedTextView settingCheckable) {
    this.rootView = rootView;
    this.seetingDesc1 = seetingDesc1;
    this.seetingDesc2 = seetingDesc2;
    this.seetingPercent = seetingPercent;
    this.settingCheckable = settingCheckable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSchoolCourseSeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSchoolCourseSeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so the root gets that parent's layout params, but does not attach it
    // here. Only the addView below attaches it, so passing true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.item_school_course_seeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSchoolCourseSeetingBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    // Lookups run in a fixed order and break to the throw at the first null. If seeting_desc1 and
    // seeting_desc2 are found but seeting_percent is not, id still holds seeting_percent and
    // setting_checkable is never looked up.
    missingId: {
      id = R.id.seeting_desc1;
      TextView seetingDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (seetingDesc1 == null) {
        break missingId;
      }

      id = R.id.seeting_desc2;
      TextView seetingDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (seetingDesc2 == null) {
        break missingId;
      }

      id = R.id.seeting_percent;
      TextView seetingPercent = ViewBindings.findChildViewById(rootView, id);
      if (seetingPercent == null) {
        break missingId;
      }

      id = R.id.setting_checkable;
      CheckedTextView settingCheckable = ViewBindings.findChildViewById(rootView, id);
      if (settingCheckable == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemSchoolCourseSeetingBinding((LinearLayout) rootView, seetingDesc1,
          seetingDesc2, seetingPercent, settingCheckable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
