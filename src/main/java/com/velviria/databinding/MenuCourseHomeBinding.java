/*
 * Binds a menu layout rooted in a LinearLayout with two child containers that are looked up by id.
 * Both inflate overloads call bind on the freshly inflated root. bind resolves box_record first
 * and box_set second, and builds the binding only when both exist.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class MenuCourseHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout boxRecord;

  @NonNull
  public final LinearLayout boxSet;

  private MenuCourseHomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout boxRecord,
      @NonNull LinearLayout boxSet) {
    this.rootView = rootView;
    this.boxRecord = boxRecord;
    this.boxSet = boxSet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuCourseHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuCourseHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_course_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuCourseHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // id holds the lookup in progress, so on break it names the absent view; with both views
    // absent, the message names box_record.
    missingId: {
      id = R.id.box_record;
      LinearLayout boxRecord = ViewBindings.findChildViewById(rootView, id);
      if (boxRecord == null) {
        break missingId;
      }

      id = R.id.box_set;
      LinearLayout boxSet = ViewBindings.findChildViewById(rootView, id);
      if (boxSet == null) {
        break missingId;
      }

      // A root that is not a LinearLayout still passes both lookups and only fails at this cast,
      // with ClassCastException.
      return new MenuCourseHomeBinding((LinearLayout) rootView, boxRecord, boxSet);
    }
    // Uses the root's Resources, so the message shows the full resource name of the id rather than
    // its integer value.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
