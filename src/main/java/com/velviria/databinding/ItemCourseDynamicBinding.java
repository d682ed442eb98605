/*
 * Holds typed references to the eleven named child views of the item_course_dynamic layout, whose
 * root is a LinearLayout. Both inflate overloads create the view tree and hand it to bind, which
 * can also be called directly on a view inflated elsewhere. bind resolves each id in turn and
 * calls the private constructor only when all eleven are found, so every public field is non-null
 * once a binding exists.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemCourseDynamicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final RoundedImageView categoryPic;

  /**
   * The id comment also appears in ItemCourseCommentNewBinding as an AppCompatImageView, but here
   * it is looked up as a TextView, so each layout decides the type behind a shared id.
   */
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

  /**
   * The constructor is private, so instances come only from bind, after every argument has passed
   * its null check.
   */
  private ItemCourseDynamicBinding(@NonNull LinearLayout rootView, @NonNull TextView categoryName,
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // This convenience overload uses no parent and does not attach, leaving the caller to place
    // getRoot in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false so that inflate returns the layout root, which bind casts to
    // LinearLayout. Attaching happens afterwards by hand and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_course_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseDynamicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out of this block with id set to that view's id, and the views
    // after it are not searched. For example, a missing level view stops the search before
    // play_count.
    missingId: {
      id = R.id.category_name;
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

      // The cast needs the layout root to be a LinearLayout; otherwise ClassCastException is
      // thrown after the lookups pass.
      return new ItemCourseDynamicBinding((LinearLayout) rootView, categoryName, categoryPic,
          comment, commentCount, ivReport, level, playCount, time, userName, userPic, videoName);
    }
    // This line is reached only through a break, and the resource name of the failed id goes into
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
