/*
 * Binds the item_video_list layout to nine typed child views plus its RelativeLayout root. inflate
 * creates the tree and passes the root to bind. bind finds each child by ID in a fixed order and
 * builds the binding through the private constructor, or throws naming the first view it could not
 * find.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ItemVideoListBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; callers reach the children only through the public final
   * fields.
   */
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
  public final AppCompatTextView isVip;

  @NonNull
  public final AppCompatTextView source;

  @NonNull
  public final AppCompatTextView videoTag;

  @NonNull
  public final TextView videoUpdate;

  private ItemVideoListBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView categoryPic, @NonNull TextView categoryTime,
      @NonNull AppCompatTextView categoryTitle, @NonNull AppCompatTextView courseLevel,
      @NonNull AppCompatImageView isFinish, @NonNull AppCompatTextView isVip,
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
  public static ItemVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching the root itself, while a non-null parent
    // still shapes its layout parameters.
    View root = inflater.inflate(R.layout.item_video_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Any null lookup breaks to the code after this block with id holding the missing view's ID.
    // Only the return inside the block produces a binding.
    missingId: {
      id = R.id.category_pic;
      // The search covers rootView's descendants. A view found under this ID with an unexpected
      // class throws ClassCastException on assignment rather than returning null.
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
      AppCompatTextView isVip = ViewBindings.findChildViewById(rootView, id);
      if (isVip == null) {
        break missingId;
      }

      id = R.id.source;
      AppCompatTextView source = ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      // For example, if every earlier view is present but video_tag is absent, id stays
      // R.id.video_tag and the error message names it.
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

      // Throws ClassCastException unless the inflated root is a RelativeLayout.
      return new ItemVideoListBinding((RelativeLayout) rootView, categoryPic, categoryTime,
          categoryTitle, courseLevel, isFinish, isVip, source, videoTag, videoUpdate);
    }
    // The resource name, in package:type/entry form, makes the thrown NullPointerException name
    // the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
