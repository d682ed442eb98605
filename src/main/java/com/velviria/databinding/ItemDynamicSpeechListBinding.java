/*
 * Turns the item_dynamic_speech_list layout into an object holding its FrameLayout root and nine
 * required child views: text fields plus two RoundedImageViews. inflate creates the tree and
 * passes it to bind, which resolves each child by ID. The private constructor is called only when
 * all nine exist; a missing one ends in a NullPointerException naming its ID.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemDynamicSpeechListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final RoundedImageView categoryPic;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final TextView playCount;

  @NonNull
  public final TextView point;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView userName;

  @NonNull
  public final RoundedImageView userPic;

  @NonNull
  public final TextView videoName;

  private ItemDynamicSpeechListBinding(@NonNull FrameLayout rootView,
      @NonNull TextView categoryName, @NonNull RoundedImageView categoryPic,
      @NonNull TextView commentCount, @NonNull TextView playCount, @NonNull TextView point,
      @NonNull TextView time, @NonNull TextView userName, @NonNull RoundedImageView userPic,
      @NonNull TextView videoName) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.categoryPic = categoryPic;
    this.commentCount = commentCount;
    this.playCount = playCount;
    this.point = point;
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
  public static ItemDynamicSpeechListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent, so the root is neither attached
    // nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicSpeechListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching is done separately so that bind always
    // receives the inflated root itself.
    View root = inflater.inflate(R.layout.item_dynamic_speech_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicSpeechListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // The IDs are tried in the fixed order below, and id is updated before each try. A break out
    // of this block therefore leaves id naming the first absent view in that order.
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

      id = R.id.comment_count;
      TextView commentCount = ViewBindings.findChildViewById(rootView, id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.play_count;
      TextView playCount = ViewBindings.findChildViewById(rootView, id);
      if (playCount == null) {
        break missingId;
      }

      id = R.id.point;
      TextView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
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

      // The cast requires the root to be a FrameLayout. The nine child arguments must keep the
      // constructor's order, since a swap between same-typed views would still compile.
      return new ItemDynamicSpeechListBinding((FrameLayout) rootView, categoryName, categoryPic,
          commentCount, playCount, point, time, userName, userPic, videoName);
    }
    // Example: if both user_pic and video_name are missing, the user_pic lookup breaks first, so
    // only R.id.user_pic is named and video_name is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
