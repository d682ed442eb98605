/*
 * Binds the item_video_list_new layout to ten typed child views and its RelativeLayout root.
 * inflate turns the layout resource into a view tree and forwards the root to bind. bind looks
 * each child up by ID in a fixed order and passes them all to the private constructor. If a child
 * is missing, it instead throws with that view's resource name.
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

public final class ItemVideoListNewBinding implements ViewBinding {
  /**
   * The root is private; getRoot returns it as a RelativeLayout, matching the cast done in bind.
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

  /**
   * Typed as plain View, so any kind of view with the transparent_view ID satisfies the lookup.
   */
  @NonNull
  public final View transparentView;

  @NonNull
  public final AppCompatTextView videoTag;

  @NonNull
  public final TextView videoUpdate;

  /**
   * Only bind calls this, once all ten lookups have returned views, so every field is non-null
   * from construction on.
   */
  private ItemVideoListNewBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView categoryPic, @NonNull TextView categoryTime,
      @NonNull AppCompatTextView categoryTitle, @NonNull AppCompatTextView courseLevel,
      @NonNull AppCompatImageView isFinish, @NonNull AppCompatTextView isVip,
      @NonNull AppCompatTextView source, @NonNull View transparentView,
      @NonNull AppCompatTextView videoTag, @NonNull TextView videoUpdate) {
    this.rootView = rootView;
    this.categoryPic = categoryPic;
    this.categoryTime = categoryTime;
    this.categoryTitle = categoryTitle;
    this.courseLevel = courseLevel;
    this.isFinish = isFinish;
    this.isVip = isVip;
    this.source = source;
    this.transparentView = transparentView;
    this.videoTag = videoTag;
    this.videoUpdate = videoUpdate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoListNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root carries no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the root; parent, if given, is still used to build
    // layout parameters for the root.
    View root = inflater.inflate(R.layout.item_video_list_new, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoListNewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Each failed lookup leaves id at the missing view's ID and breaks out of this block. The code
    // after the block can then name the view, while the return at the end of the block is reached
    // only if nothing was missing.
    missingId: {
      id = R.id.category_pic;
      // Searches only views below rootView. A matching ID on a view of a different class throws
      // ClassCastException at this assignment.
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

      // If this ID is absent, the lookups after it are skipped: id stays R.id.transparent_view,
      // and video_tag and video_update are never checked.
      id = R.id.transparent_view;
      View transparentView = ViewBindings.findChildViewById(rootView, id);
      if (transparentView == null) {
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

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemVideoListNewBinding((RelativeLayout) rootView, categoryPic, categoryTime,
          categoryTitle, courseLevel, isFinish, isVip, source, transparentView, videoTag,
          videoUpdate);
    }
    // getResourceName returns the ID in package:type/entry form, so the NullPointerException
    // message identifies the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
