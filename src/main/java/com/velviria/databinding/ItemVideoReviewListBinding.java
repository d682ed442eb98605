/*
 * Binds the item_video_review_list layout to six typed child views, one of them a custom
 * IrregularRatingBar, under a RelativeLayout root. inflate builds the tree and passes the root to
 * bind. bind looks the children up by ID in a fixed order and either constructs the binding or
 * throws naming the first missing view.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.activity.video.widget.IrregularRatingBar;
import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemVideoReviewListBinding implements ViewBinding {
  /**
   * The root is kept private and handed out by getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView personCount;

  /**
   * Its class comes from another package, so the layout must declare exactly this rating bar type
   * under the ratingBar ID, or bind fails on assignment.
   */
  @NonNull
  public final IrregularRatingBar ratingBar;

  @NonNull
  public final TextView time;

  @NonNull
  public final RoundedImageView videoPic;

  @NonNull
  public final TextView videoScore;

  @NonNull
  public final TextView videoTitle;

  private ItemVideoReviewListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView personCount, @NonNull IrregularRatingBar ratingBar, @NonNull TextView time,
      @NonNull RoundedImageView videoPic, @NonNull TextView videoScore,
      @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.personCount = personCount;
    this.ratingBar = ratingBar;
    this.time = time;
    this.videoPic = videoPic;
    this.videoScore = videoScore;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoReviewListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoReviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the code below, while a non-null parent still determines the
    // root's layout parameters.
    View root = inflater.inflate(R.layout.item_video_review_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true makes this call fail.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoReviewListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out with id left at the missing view's ID. For example, a missing
    // time view leaves id as R.id.time, and video_pic, video_score and video_title go unchecked.
    missingId: {
      id = R.id.person_count;
      TextView personCount = ViewBindings.findChildViewById(rootView, id);
      if (personCount == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      // The result is cast to IrregularRatingBar at assignment, so another view class with this ID
      // throws ClassCastException.
      IrregularRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.video_pic;
      RoundedImageView videoPic = ViewBindings.findChildViewById(rootView, id);
      if (videoPic == null) {
        break missingId;
      }

      id = R.id.video_score;
      TextView videoScore = ViewBindings.findChildViewById(rootView, id);
      if (videoScore == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemVideoReviewListBinding((RelativeLayout) rootView, personCount, ratingBar, time,
          videoPic, videoScore, videoTitle);
    }
    // Converts the ID to its package:type/entry name so the NullPointerException identifies the
    // first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
