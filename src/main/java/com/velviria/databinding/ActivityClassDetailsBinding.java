/*
 * Gives typed access to the views of the activity_class_details layout. bind resolves seven
 * required children by id, one after another. It returns a holder only if none is missing;
 * otherwise it throws, naming the first absent id. The inflate overloads only build the tree and
 * forward its root to bind, and the root must be a LinearLayout.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ActivityClassDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnJoin;

  @NonNull
  public final TextView classId;

  @NonNull
  public final TextView className;

  @NonNull
  public final TextView schoolName;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final CheckedTextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  private ActivityClassDetailsBinding(@NonNull LinearLayout rootView, @NonNull Button btnJoin,
      @NonNull TextView classId, @NonNull TextView className, @NonNull TextView schoolName,
      @NonNull RelativeLayout title, @NonNull CheckedTextView titleContent,
      @NonNull AppCompatImageView titleGoback) {
    this.rootView = rootView;
    this.btnJoin = btnJoin;
    this.classId = classId;
    this.className = className;
    this.schoolName = schoolName;
    this.title = title;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, because attaching would make inflate return the parent rather than
    // the new root that bind needs. The parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_class_details, parent, false);
    // Passing true with a null parent fails here, because addView is called on the parent without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The order of these assignments decides which id is reported when more than one view is
      // missing.
      id = R.id.btn_join;
      Button btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.class_id;
      TextView classId = ViewBindings.findChildViewById(rootView, id);
      if (classId == null) {
        break missingId;
      }

      id = R.id.class_name;
      TextView className = ViewBindings.findChildViewById(rootView, id);
      if (className == null) {
        break missingId;
      }

      id = R.id.school_name;
      TextView schoolName = ViewBindings.findChildViewById(rootView, id);
      if (schoolName == null) {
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

      id = R.id.title_goback;
      AppCompatImageView titleGoback = ViewBindings.findChildViewById(rootView, id);
      if (titleGoback == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all seven lookups succeed. A root of another type
      // therefore throws ClassCastException, not the missing-view error.
      return new ActivityClassDetailsBinding((LinearLayout) rootView, btnJoin, classId, className,
          schoolName, title, titleContent, titleGoback);
    }
    // Example: if class_name and school_name are both absent, class_name is looked up first, so
    // the message ends in id/class_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
