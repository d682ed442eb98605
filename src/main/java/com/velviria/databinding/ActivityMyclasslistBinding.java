/*
 * Binds the views of the activity_myclasslist layout to typed fields. The inflate overloads
 * inflate that layout and pass its root to bind, which looks up six child views by id in a fixed
 * order and constructs the instance only if every one is present. A missing view ends the lookups
 * with a NullPointerException that names its resource. The binding keeps only final references to
 * those views and to the root.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ActivityMyclasslistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout downTeacher;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final CheckedTextView titleContent;

  @NonNull
  public final CheckedTextView titleCother;

  @NonNull
  public final AppCompatImageView titleGoback;

  /**
   * Typed as plain View, so a view of any class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View topStatusBar;

  private ActivityMyclasslistBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout downTeacher, @NonNull RelativeLayout title,
      @NonNull CheckedTextView titleContent, @NonNull CheckedTextView titleCother,
      @NonNull AppCompatImageView titleGoback, @NonNull View topStatusBar) {
    this.rootView = rootView;
    this.downTeacher = downTeacher;
    this.title = title;
    this.titleContent = titleContent;
    this.titleCother = titleCother;
    this.titleGoback = titleGoback;
    this.topStatusBar = topStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyclasslistBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyclasslistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params that suit parent;
    // attachToParent then decides whether addView runs.
    View root = inflater.inflate(R.layout.activity_myclasslist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyclasslistBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is updated before every lookup, so on break it holds the id that failed; with
    // down_teacher present and title absent, the exception reports title's resource name and the
    // remaining four ids are not checked.
    missingId: {
      id = R.id.down_teacher;
      LinearLayout downTeacher = ViewBindings.findChildViewById(rootView, id);
      if (downTeacher == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_content;
      CheckedTextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_cother;
      CheckedTextView titleCother = ViewBindings.findChildViewById(rootView, id);
      if (titleCother == null) {
        break missingId;
      }

      id = R.id.title_goback;
      AppCompatImageView titleGoback = ViewBindings.findChildViewById(rootView, id);
      if (titleGoback == null) {
        break missingId;
      }

      id = R.id.topStatusBar;
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a LinearLayout; the child lookups do not
      // check the root's class.
      return new ActivityMyclasslistBinding((LinearLayout) rootView, downTeacher, title,
          titleContent, titleCother, titleGoback, topStatusBar);
    }
    // Reached only through a break, when id names the first view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
