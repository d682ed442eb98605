/*
 * Holds typed references to the five named views of item_course_jingpin under a ConstraintLayout
 * root: a RoundedImageView and four TextViews. Both inflate overloads funnel into bind, which
 * resolves the ids in a fixed order and builds the binding only when none of them is missing.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemCourseJingpinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivThumb;

  @NonNull
  public final TextView tvCardNum;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvLastStudy;

  @NonNull
  public final TextView tvName;

  /**
   * This constructor is reachable only from bind, after each view is known to be non-null.
   */
  private ItemCourseJingpinBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivThumb, @NonNull TextView tvCardNum, @NonNull TextView tvEndTime,
      @NonNull TextView tvLastStudy, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
    this.tvCardNum = tvCardNum;
    this.tvEndTime = tvEndTime;
    this.tvLastStudy = tvLastStudy;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseJingpinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseJingpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root that bind casts, while the parent still
    // supplies LayoutParams. A true attachToParent then needs a non-null parent for the manual
    // addView.
    View root = inflater.inflate(R.layout.item_course_jingpin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseJingpinBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The ids mix naming styles, with tvLastStudy beside tv_end_time and tv_name, and each is
    // matched exactly as written in R.id. The first null breaks to the throw, so if tv_card_num is
    // absent, tv_end_time and the later ids are never searched.
    missingId: {
      id = R.id.iv_thumb;
      RoundedImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.tv_card_num;
      TextView tvCardNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNum == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvLastStudy;
      TextView tvLastStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvLastStudy == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemCourseJingpinBinding((ConstraintLayout) rootView, ivThumb, tvCardNum,
          tvEndTime, tvLastStudy, tvName);
    }
    // id still holds the failed lookup, so the message names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
