/*
 * Turns the item_dynamic_list layout into an object with typed, final references to its
 * FrameLayout root and eleven required child views. Both inflate overloads build the view tree and
 * hand it to bind. bind looks each child up by ID and only then calls the private constructor, so
 * an instance exists only when every listed view was found. Otherwise bind throws a
 * NullPointerException naming the first missing ID.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemDynamicListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final RoundedImageView categoryPic;

  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final TextView level;

  @NonNull
  public final TextView playCount;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView userName;

  @NonNull
  public final RoundedImageView userPic;

  @NonNull
  public final TextView videoName;

  private ItemDynamicListBinding(@NonNull FrameLayout rootView, @NonNull TextView categoryName,
      @NonNull RoundedImageView categoryPic, @NonNull TextView comment,
      @NonNull TextView commentCount, @NonNull ImageView ivReport, @NonNull TextView level,
      @NonNull TextView playCount, @NonNull TextView time, @NonNull TextView userName,
      @NonNull RoundedImageView userPic, @NonNull TextView videoName) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.categoryPic = categoryPic;
    this.comment = comment;
    this.commentCount = commentCount;
    this.ivReport = ivReport;
    this.level = level;
    this.playCount = playCount;
    this.time = time;
    this.userName = userName;
    this.userPic = userPic;
    this.videoName = videoName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lets the inflater create layout params that suit it. Attaching
    // is left to the step below, so the returned root, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.item_dynamic_list, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Each lookup first stores its ID in id, so when a break leaves this labeled block, the code
    // after it knows which view was absent.
    missingId: {
      id = R.id.category_name;
      // findChildViewById searches the views below the root and returns null when none carries
      // this ID. A view of another type fails the assignment with ClassCastException.
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.category_pic;
      RoundedImageView categoryPic = ViewBindings.findChildViewById(rootView, id);
      if (categoryPic == null) {
        break missingId;
      }

      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.comment_count;
      TextView commentCount = ViewBindings.findChildViewById(rootView, id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.ivReport;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.level;
      TextView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.play_count;
      TextView playCount = ViewBindings.findChildViewById(rootView, id);
      if (playCount == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_pic;
      RoundedImageView userPic = ViewBindings.findChildViewById(rootView, id);
      if (userPic == null) {
        break missingId;
      }

      id = R.id.video_name;
      TextView videoName = ViewBindings.findChildViewById(rootView, id);
      if (videoName == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The root must be a FrameLayout or this cast
      // throws, and the arguments must stay in parameter order, since many share the TextView type
      // and a swap would still compile.
      return new ItemDynamicListBinding((FrameLayout) rootView, categoryName, categoryPic, comment,
          commentCount, ivReport, level, playCount, time, userName, userPic, videoName);
    }
    // Example: with category_name, category_pic and comment found but comment_count absent, id
    // still holds R.id.comment_count. getResourceName then yields a name like
    // com.velviria:id/comment_count for the message, and no later view is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
