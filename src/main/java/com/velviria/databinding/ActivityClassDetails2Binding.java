/*
 * Gives typed access to the views of the activity_class_details2 layout. Both inflate overloads
 * build the tree and pass its root to bind. bind looks up ten required child views by id in a
 * fixed order and builds the holder only when all ten are found. The first lookup that returns
 * null ends the search with a NullPointerException naming that id, so a partly filled holder is
 * never returned. The root must be a LinearLayout, which getRoot hands back to the caller.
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

public final class ActivityClassDetails2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnJoin;

  @NonNull
  public final TextView classId;

  @NonNull
  public final TextView classMemNum;

  @NonNull
  public final TextView myClassSernum;

  @NonNull
  public final TextView myName;

  @NonNull
  public final LinearLayout teacherLayout;

  @NonNull
  public final TextView teacherName;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final CheckedTextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  /**
   * Private, so bind is the only way in; it passes views that were all found under rootView and
   * are all non-null.
   */
  private ActivityClassDetails2Binding(@NonNull LinearLayout rootView, @NonNull Button btnJoin,
      @NonNull TextView classId, @NonNull TextView classMemNum, @NonNull TextView myClassSernum,
      @NonNull TextView myName, @NonNull LinearLayout teacherLayout,
      @NonNull TextView teacherName, @NonNull RelativeLayout title,
      @NonNull CheckedTextView titleContent, @NonNull AppCompatImageView titleGoback) {
    this.rootView = rootView;
    this.btnJoin = btnJoin;
    this.classId = classId;
    this.classMemNum = classMemNum;
    this.myClassSernum = myClassSernum;
    this.myName = myName;
    this.teacherLayout = teacherLayout;
    this.teacherName = teacherName;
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
  public static ActivityClassDetails2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so layout_
    // attributes on the root are not turned into params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassDetails2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching. With true the inflater would return the parent instead
    // of the new root, and bind would then search the wrong view. The parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_class_details2, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassDetails2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the view that could not be
      // found.
      id = R.id.btn_join;
      // The result is cast to the declared type on assignment, so a view of another class under
      // this id throws ClassCastException instead of the missing-view message.
      Button btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.class_id;
      TextView classId = ViewBindings.findChildViewById(rootView, id);
      if (classId == null) {
        break missingId;
      }

      id = R.id.class_mem_num;
      TextView classMemNum = ViewBindings.findChildViewById(rootView, id);
      if (classMemNum == null) {
        break missingId;
      }

      id = R.id.my_class_sernum;
      TextView myClassSernum = ViewBindings.findChildViewById(rootView, id);
      if (myClassSernum == null) {
        break missingId;
      }

      id = R.id.my_name;
      TextView myName = ViewBindings.findChildViewById(rootView, id);
      if (myName == null) {
        break missingId;
      }

      id = R.id.teacher_layout;
      LinearLayout teacherLayout = ViewBindings.findChildViewById(rootView, id);
      if (teacherLayout == null) {
        break missingId;
      }

      id = R.id.teacher_name;
      TextView teacherName = ViewBindings.findChildViewById(rootView, id);
      if (teacherName == null) {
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

      return new ActivityClassDetails2Binding((LinearLayout) rootView, btnJoin, classId,
          classMemNum, myClassSernum, myName, teacherLayout, teacherName, title, titleContent,
          titleGoback);
    }
    // Example: if every view is present except title_goback, id still holds R.id.title_goback
    // here, so the message ends in id/title_goback.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
