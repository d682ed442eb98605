/*
 * Binds view_choose_grade, a LinearLayout root that wraps a single ListView, chooseGradeLv.
 * inflate produces the tree, and bind finds the list and returns the binding, or throws if the
 * list id is absent.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ViewChooseGradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView chooseGradeLv;

  private ViewChooseGradeBinding(@NonNull LinearLayout rootView, @NonNull ListView chooseGradeLv) {
    this.rootView = rootView;
    this.chooseGradeLv = chooseGradeLv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChooseGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChooseGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters during inflation. Adding to it happens next and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.view_choose_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChooseGradeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // With one required view, choose_grade_lv is the only id that can reach the error path.
    missingId: {
      id = R.id.choose_grade_lv;
      ListView chooseGradeLv = ViewBindings.findChildViewById(rootView, id);
      if (chooseGradeLv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ViewChooseGradeBinding((LinearLayout) rootView, chooseGradeLv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
