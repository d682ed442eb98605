/*
 * Binds the item_training_course layout to public final fields. Its RelativeLayout root holds a
 * rounded picture, title, time, level, source, tag and update texts, and two image views. The
 * inflate overloads create the view and hand it to bind, and bind also works on a view inflated
 * elsewhere. bind resolves nine children by ID in a fixed order and either returns a binding with
 * all nine non-null or throws a NullPointerException naming the first missing ID.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemTrainingCourseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView categoryPic;

  @NonNull
  public final TextView categoryTime;

  @NonNull
  public final AppCompatTextView categoryTitle;

  @NonNull
  public final AppCompatTextView courseLevel;

  @NonNull
  public final AppCompatImageView isFinish;

  @NonNull
  public final ImageView isVip;

  @NonNull
  public final AppCompatTextView source;

  @NonNull
  public final AppCompatTextView videoTag;

  @NonNull
  public final TextView videoUpdate;

  /**
   * Parameters follow the lookup order in bind. The constructor is private, so every instance has
   * passed the null checks.
   */
  private ItemTrainingCourseBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView categoryPic, @NonNull TextView categoryTime,
      @NonNull AppCompatTextView categoryTitle, @NonNull AppCompatTextView courseLevel,
      @NonNull AppCompatImageView isFinish, @NonNull ImageView isVip,
      @NonNull AppCompatTextView source, @NonNull AppCompatTextView videoTag,
      @NonNull TextView videoUpdate) {
    this.rootView = rootView;
    this.categoryPic = categoryPic;
    this.categoryTime = categoryTime;
    this.categoryTitle = categoryTitle;
    this.courseLevel = courseLevel;
    this.isFinish = isFinish;
    this.isVip = isVip;
    this.source = source;
    this.videoTag = videoTag;
    this.videoUpdate = videoUpdate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainingCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainingCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the RelativeLayout root that bind needs.
    // Attaching, when asked, happens next through addView.
    View root = inflater.inflate(R.layout.item_training_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainingCourseBinding bind(@NonNull View rootView) {
    // On the first missing child, leaves the block with its ID in "id".
    int id;
    // Order matters for the report. A layout missing both is_vip and video_tag yields a message
    // naming is_vip, the sixth lookup, and the last three IDs are never searched.
    missingId: {
      id = R.id.category_pic;
      RoundedImageView categoryPic = ViewBindings.findChildViewById(rootView, id);
      if (categoryPic == null) {
        break missingId;
      }

      id = R.id.category_time;
      TextView categoryTime = ViewBindings.findChildViewById(rootView, id);
      if (categoryTime == null) {
        break missingId;
      }

      id = R.id.category_title;
      // Assigning to AppCompatTextView casts implicitly, so a child of another class under this ID
      // throws ClassCastException rather than the missing-view error.
      AppCompatTextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.course_level;
      AppCompatTextView courseLevel = ViewBindings.findChildViewById(rootView, id);
      if (courseLevel == null) {
        break missingId;
      }

      id = R.id.isFinish;
      AppCompatImageView isFinish = ViewBindings.findChildViewById(rootView, id);
      if (isFinish == null) {
        break missingId;
      }

      id = R.id.is_vip;
      ImageView isVip = ViewBindings.findChildViewById(rootView, id);
      if (isVip == null) {
        break missingId;
      }

      id = R.id.source;
      AppCompatTextView source = ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      id = R.id.video_tag;
      AppCompatTextView videoTag = ViewBindings.findChildViewById(rootView, id);
      if (videoTag == null) {
        break missingId;
      }

      id = R.id.video_update;
      TextView videoUpdate = ViewBindings.findChildViewById(rootView, id);
      if (videoUpdate == null) {
        break missingId;
      }

      // Reached only after all nine checks pass. The root itself must be a RelativeLayout, or this
      // cast throws.
      return new ItemTrainingCourseBinding((RelativeLayout) rootView, categoryPic, categoryTime,
          categoryTitle, courseLevel, isFinish, isVip, source, videoTag, videoUpdate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
