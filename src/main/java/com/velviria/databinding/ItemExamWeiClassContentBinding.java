/*
 * Binds item_exam_wei_class_content, whose RelativeLayout root contains an ImageView and three
 * TextViews, all required. Both inflate overloads hand the new view to bind. bind looks up
 * course_count, menu_image, menu_title and person_count in that order, then either builds the
 * binding or throws for the first one absent. Fields are assigned once in the private constructor
 * and never change.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ItemExamWeiClassContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView courseCount;

  /**
   * Typed as ImageView, so the view with id menu_image must be an ImageView or a subclass of it,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView menuImage;

  @NonNull
  public final TextView menuTitle;

  @NonNull
  public final TextView personCount;

  private ItemExamWeiClassContentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView courseCount, @NonNull ImageView menuImage, @NonNull TextView menuTitle,
      @NonNull TextView personCount) {
    this.rootView = rootView;
    this.courseCount = courseCount;
    this.menuImage = menuImage;
    this.menuTitle = menuTitle;
    this.personCount = personCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamWeiClassContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamWeiClassContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_exam_wei_class_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamWeiClassContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If course_count and menu_image are found but menu_title is not, the break leaves id at
    // R.id.menu_title, and the message names that entry.
    missingId: {
      id = R.id.course_count;
      TextView courseCount = ViewBindings.findChildViewById(rootView, id);
      if (courseCount == null) {
        break missingId;
      }

      id = R.id.menu_image;
      ImageView menuImage = ViewBindings.findChildViewById(rootView, id);
      if (menuImage == null) {
        break missingId;
      }

      id = R.id.menu_title;
      TextView menuTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuTitle == null) {
        break missingId;
      }

      id = R.id.person_count;
      TextView personCount = ViewBindings.findChildViewById(rootView, id);
      if (personCount == null) {
        break missingId;
      }

      return new ItemExamWeiClassContentBinding((RelativeLayout) rootView, courseCount, menuImage,
          menuTitle, personCount);
    }
    // Runs only after a break; the Resources of rootView resolve the id to its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
