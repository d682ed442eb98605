/*
 * Holds typed references to the four named child views of item_course_home_program_subscribe under
 * a ConstraintLayout root. Inflating through either overload, or calling bind directly on an
 * existing view, resolves the ids icon, ivHaveUpdate, ivVipType and tv_title in that order. Any
 * missing id aborts with a NullPointerException carrying its resource name; otherwise the private
 * constructor stores the four views and the root.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemCourseHomeProgramSubscribeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView icon;

  @NonNull
  public final ImageView ivHaveUpdate;

  @NonNull
  public final ImageView ivVipType;

  /**
   * AppCompatTextView extends TextView, so callers can use the ordinary TextView API on this
   * field.
   */
  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemCourseHomeProgramSubscribeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView icon, @NonNull ImageView ivHaveUpdate,
      @NonNull ImageView ivVipType, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.icon = icon;
    this.ivHaveUpdate = ivHaveUpdate;
    this.ivVipType = ivVipType;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseHomeProgramSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseHomeProgramSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the layout root rather than the parent. The view
    // is attached manually afterwards, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_course_home_program_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseHomeProgramSubscribeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks to the throw with id set to that view, and the views already found
    // before it are discarded.
    missingId: {
      id = R.id.icon;
      RoundedImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ivHaveUpdate;
      ImageView ivHaveUpdate = ViewBindings.findChildViewById(rootView, id);
      if (ivHaveUpdate == null) {
        break missingId;
      }

      id = R.id.ivVipType;
      ImageView ivVipType = ViewBindings.findChildViewById(rootView, id);
      if (ivVipType == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or ClassCastException is
      // raised here.
      return new ItemCourseHomeProgramSubscribeBinding((ConstraintLayout) rootView, icon,
          ivHaveUpdate, ivVipType, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
