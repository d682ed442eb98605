/*
 * Wraps an inflated layout_course_more layout, exposing six of its child views as typed final
 * fields. The inflate overloads create the view tree and pass its root to bind. bind finds each
 * child by id and builds the object through the private constructor. All six children are
 * required: if any one is absent, an exception names it and no object is built.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class LayoutCourseMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView attention;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout courseMsg;

  @NonNull
  public final LinearLayout downloadAll;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final LinearLayout unConnection;

  private LayoutCourseMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView attention,
      @NonNull TextView cancel, @NonNull LinearLayout courseMsg,
      @NonNull LinearLayout downloadAll, @NonNull LinearLayout share,
      @NonNull LinearLayout unConnection) {
    this.rootView = rootView;
    this.attention = attention;
    this.cancel = cancel;
    this.courseMsg = courseMsg;
    this.downloadAll = downloadAll;
    this.share = share;
    this.unConnection = unConnection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCourseMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is left unattached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCourseMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent but not attached, so it takes that parent's layout
    // parameters. It is added only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_course_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCourseMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in this fixed order, so only the first missing id is ever reported. A found
      // view of the wrong type fails with ClassCastException on assignment.
      id = R.id.attention;
      TextView attention = ViewBindings.findChildViewById(rootView, id);
      if (attention == null) {
        // Jumps past the return to the error code below, with id still holding the id that was not
        // found.
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.course_msg;
      LinearLayout courseMsg = ViewBindings.findChildViewById(rootView, id);
      if (courseMsg == null) {
        break missingId;
      }

      id = R.id.download_all;
      LinearLayout downloadAll = ViewBindings.findChildViewById(rootView, id);
      if (downloadAll == null) {
        break missingId;
      }

      id = R.id.share;
      LinearLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.unConnection;
      LinearLayout unConnection = ViewBindings.findChildViewById(rootView, id);
      if (unConnection == null) {
        break missingId;
      }

      // The root is only cast at this point, after all six lookups succeed, so a non-LinearLayout
      // root fails here.
      return new LayoutCourseMoreBinding((LinearLayout) rootView, attention, cancel, courseMsg,
          downloadAll, share, unConnection);
    }
    // For example, if share is absent, id is R.id.share, and its full resource name is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
