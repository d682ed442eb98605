/*
 * Binds the activity_comments_publish_new layout to nine typed fields under a FrameLayout root.
 * inflate produces the view tree and forwards it to bind. bind finds each view by id, container
 * layouts included, and hands the results to the private constructor. A missing id aborts binding
 * with a NullPointerException that names it. Success means every public field holds a view, and
 * getRoot returns the FrameLayout.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.quaviza.comment.widget.TweetPicturesPreviewer;
import com.velviria.R;

public final class ActivityCommentsPublishNewBinding implements ViewBinding {
  /**
   * Root of this layout, which bind casts to FrameLayout rather than LinearLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText commentEdit;

  @NonNull
  public final AppBarLayout layoutAppbar;

  @NonNull
  public final CoordinatorLayout layoutCoordinator;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TweetPicturesPreviewer recyclerImages;

  @NonNull
  public final TextView titleCancel;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final TextView titlePublish;

  private ActivityCommentsPublishNewBinding(@NonNull FrameLayout rootView,
      @NonNull EditText commentEdit, @NonNull AppBarLayout layoutAppbar,
      @NonNull CoordinatorLayout layoutCoordinator, @NonNull RatingBar ratingBar,
      @NonNull TextView ratingText, @NonNull TweetPicturesPreviewer recyclerImages,
      @NonNull TextView titleCancel, @NonNull TextView titleContent, @NonNull TextView titlePublish) {
    this.rootView = rootView;
    this.commentEdit = commentEdit;
    this.layoutAppbar = layoutAppbar;
    this.layoutCoordinator = layoutCoordinator;
    this.ratingBar = ratingBar;
    this.ratingText = ratingText;
    this.recyclerImages = recyclerImages;
    this.titleCancel = titleCancel;
    this.titleContent = titleContent;
    this.titlePublish = titlePublish;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentsPublishNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the returned root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentsPublishNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root instead of the parent. The parent is
    // used only to build layout params.
    View root = inflater.inflate(R.layout.activity_comments_publish_new, parent, false);
    // With attachToParent true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentsPublishNewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting its id.
    int id;
    // Ids are checked in field order, starting with comment_edit. The error reports the first id
    // in that order that is not found.
    missingId: {
      id = R.id.comment_edit;
      EditText commentEdit = ViewBindings.findChildViewById(rootView, id);
      if (commentEdit == null) {
        break missingId;
      }

      id = R.id.layout_appbar;
      AppBarLayout layoutAppbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppbar == null) {
        break missingId;
      }

      id = R.id.layout_coordinator;
      // The container views are looked up by id like the others. Each lookup searches the whole
      // tree under the root, so views nested inside these containers are found by the same call.
      CoordinatorLayout layoutCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoordinator == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.ratingText;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.recycler_images;
      // The view under recycler_images must be a TweetPicturesPreviewer or subclass. Any other
      // class fails the assignment with ClassCastException.
      TweetPicturesPreviewer recyclerImages = ViewBindings.findChildViewById(rootView, id);
      if (recyclerImages == null) {
        break missingId;
      }

      id = R.id.title_cancel;
      TextView titleCancel = ViewBindings.findChildViewById(rootView, id);
      if (titleCancel == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_publish;
      TextView titlePublish = ViewBindings.findChildViewById(rootView, id);
      if (titlePublish == null) {
        break missingId;
      }

      // Requires a FrameLayout root. A different root type throws ClassCastException once all nine
      // views have been found.
      return new ActivityCommentsPublishNewBinding((FrameLayout) rootView, commentEdit,
          layoutAppbar, layoutCoordinator, ratingBar, ratingText, recyclerImages, titleCancel,
          titleContent, titlePublish);
    }
    // Converts the id left by the failing lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
