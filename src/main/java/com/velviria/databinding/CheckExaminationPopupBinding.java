/*
 * Binds the check_examination_popup layout, whose root is a LinearLayout containing a GridView
 * with id gridView. inflate builds the tree and hands it to bind. bind checks that the grid exists
 * and then wraps the root. The root is exposed twice, through getRoot and through the public
 * rootView field.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class CheckExaminationPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final LinearLayout rootView;

  private CheckExaminationPopupBinding(@NonNull LinearLayout rootView_,
      @NonNull GridView gridView, @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.gridView = gridView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static CheckExaminationPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckExaminationPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching happens afterwards, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.check_examination_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckExaminationPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gridView;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      // Cast rather than looked up, so a root that is not a LinearLayout throws ClassCastException
      // before the constructor runs.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new CheckExaminationPopupBinding(rootLayout, gridView, rootLayout);
    }
    // The only way to reach this line is a missing gridView. Its id is converted to a resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
