/*
 * Gives typed access to the three child views of the activity_study_difficulty layout. The inflate
 * overloads build the tree and delegate to bind, which looks up listView, next and refresh in that
 * order and constructs an instance only after all three are found.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ActivityStudyDifficultyBinding implements ViewBinding {
  /**
   * bind casts the root it receives to LinearLayout, so this field and getRoot require the
   * layout's root element to be that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView refresh;

  private ActivityStudyDifficultyBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listView, @NonNull TextView next, @NonNull TextView refresh) {
    this.rootView = rootView;
    this.listView = listView;
    this.next = next;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudyDifficultyBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and no attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyDifficultyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false and added to the parent afterwards, so a null
    // parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_study_difficulty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyDifficultyBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.refresh;
      TextView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      return new ActivityStudyDifficultyBinding((LinearLayout) rootView, listView, next, refresh);
    }
    // Reached only through a break, with id set to the failing lookup. For example, a tree lacking
    // next reports the resource name of next and never looks up refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
