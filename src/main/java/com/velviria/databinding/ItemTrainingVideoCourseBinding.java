/*
 * Gives typed access to the views of the item_training_video_course layout, so callers can use
 * fields instead of repeated lookups. Either inflate overload builds the layout and passes its
 * root to bind. bind looks up all eight child views in a fixed order and stores them, with the
 * root, in a new instance. bind can also be called directly on a root inflated elsewhere. All
 * fields are final and set only by the private constructor, so an instance always refers to the
 * views of a single inflated tree.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemTrainingVideoCourseBinding implements ViewBinding {
  /**
   * bind casts the given view to ConstraintLayout, so a layout whose root is another type fails
   * there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView categoryPic;

  @NonNull
  public final FrameLayout rlPic;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStudyNum;

  @NonNull
  public final TextView tvUpdateNum;

  @NonNull
  public final View vDivider;

  @NonNull
  public final AppCompatTextView videoTag;

  @NonNull
  public final AppCompatTextView vipSign;

  private ItemTrainingVideoCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView categoryPic, @NonNull FrameLayout rlPic, @NonNull TextView tvName,
      @NonNull TextView tvStudyNum, @NonNull TextView tvUpdateNum, @NonNull View vDivider,
      @NonNull AppCompatTextView videoTag, @NonNull AppCompatTextView vipSign) {
    this.rootView = rootView;
    this.categoryPic = categoryPic;
    this.rlPic = rlPic;
    this.tvName = tvName;
    this.tvStudyNum = tvStudyNum;
    this.tvUpdateNum = tvUpdateNum;
    this.vDivider = vDivider;
    this.videoTag = videoTag;
    this.vipSign = vipSign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainingVideoCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a parent and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainingVideoCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it returns the layout root rather than the parent, and
    // bind receives that root; parent is still used to build the root's layout parameters.
    View root = inflater.inflate(R.layout.item_training_video_course, parent, false);
    if (attachToParent) {
      // Attaching is done by hand only when asked; with attachToParent true and a null parent,
      // this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainingVideoCourseBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id below.
    int id;
    missingId: {
      // Setting id before each lookup leaves it holding the id that was not found when the block
      // is left. For example, if both category_pic and tv_name are missing, the message names
      // category_pic because it is checked first.
      id = R.id.category_pic;
      RoundedImageView categoryPic = ViewBindings.findChildViewById(rootView, id);
      if (categoryPic == null) {
        break missingId;
      }

      id = R.id.rl_pic;
      FrameLayout rlPic = ViewBindings.findChildViewById(rootView, id);
      if (rlPic == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_study_num;
      TextView tvStudyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyNum == null) {
        break missingId;
      }

      id = R.id.tv_update_num;
      TextView tvUpdateNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateNum == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.video_tag;
      AppCompatTextView videoTag = ViewBindings.findChildViewById(rootView, id);
      if (videoTag == null) {
        break missingId;
      }

      id = R.id.vip_sign;
      AppCompatTextView vipSign = ViewBindings.findChildViewById(rootView, id);
      if (vipSign == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view.
      return new ItemTrainingVideoCourseBinding((ConstraintLayout) rootView, categoryPic, rlPic,
          tvName, tvStudyNum, tvUpdateNum, vDivider, videoTag, vipSign);
    }
    // getResourceName turns the int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
