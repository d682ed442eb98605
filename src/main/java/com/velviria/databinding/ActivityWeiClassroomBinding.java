/*
 * Binds the activity_wei_classroom layout, resolving only the top_status_bar view under its
 * LinearLayout root. inflate creates the tree and hands it to bind, which throws with the id's
 * resource name if that view is absent.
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

public final class ActivityWeiClassroomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View topStatusBar;

  private ActivityWeiClassroomBinding(@NonNull LinearLayout rootView,
      @NonNull View topStatusBar) {
    this.rootView = rootView;
    this.topStatusBar = topStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeiClassroomBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for, so the root's
    // layout_ attributes are ignored until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeiClassroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wei_classroom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeiClassroomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.top_status_bar;
      // findChildViewById looks only below rootView, so the root itself carrying this id would not
      // satisfy the lookup.
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      // Returned only when top_status_bar exists; the root cast to LinearLayout can still throw
      // ClassCastException for a different root type.
      return new ActivityWeiClassroomBinding((LinearLayout) rootView, topStatusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
