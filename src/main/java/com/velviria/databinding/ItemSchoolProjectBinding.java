/*
 * Holds the inflated item_school_project view tree: a LinearLayout root with a title TextView, a
 * description TextView and a RoundedImageView icon. The inflate overloads only build the tree and
 * delegate to bind, so bind is the single place where the three children are found and checked. A
 * holder is returned only when all three exist.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemSchoolProjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView schoolProjectDesc;

  @NonNull
  public final RoundedImageView schoolProjectIcon;

  @NonNull
  public final TextView schoolProjectTitle;

  private ItemSchoolProjectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView schoolProjectDesc, @NonNull RoundedImageView schoolProjectIcon,
      @NonNull TextView schoolProjectTitle) {
    this.rootView = rootView;
    this.schoolProjectDesc = schoolProjectDesc;
    this.schoolProjectIcon = schoolProjectIcon;
    this.schoolProjectTitle = schoolProjectTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSchoolProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSchoolProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give root its layout params while attachToRoot stays false.
    // The optional addView then attaches it, which requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_school_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSchoolProjectBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    // The order is desc, icon, title; the first missing one exits the block and leaves its ID in
    // id for the message below.
    missingId: {
      id = R.id.school_project_desc;
      TextView schoolProjectDesc = ViewBindings.findChildViewById(rootView, id);
      if (schoolProjectDesc == null) {
        break missingId;
      }

      id = R.id.school_project_icon;
      RoundedImageView schoolProjectIcon = ViewBindings.findChildViewById(rootView, id);
      if (schoolProjectIcon == null) {
        break missingId;
      }

      id = R.id.school_project_title;
      TextView schoolProjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (schoolProjectTitle == null) {
        break missingId;
      }

      return new ItemSchoolProjectBinding((LinearLayout) rootView, schoolProjectDesc,
          schoolProjectIcon, schoolProjectTitle);
    }
    // getResourceName turns the numeric ID into a package:type/entry name so the exception text is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
