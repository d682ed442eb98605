/*
 * Holds typed references to the views of the item_course_comment_new layout, whose root is a
 * RelativeLayout. Callers either inflate the layout through one of the two inflate overloads or
 * pass an already inflated view to bind. Both paths end in bind, which looks up all fifteen child
 * views by id and passes them to the private constructor. A binding exists only when every lookup
 * succeeded, so each public field is non-null and fixed for the binding's lifetime. The first
 * absent id stops construction with a NullPointerException naming that id.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemCourseCommentNewBinding implements ViewBinding {
  /**
   * The layout's own root view, kept private and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView comment;

  @NonNull
  public final TextView commentOtherInfo;

  @NonNull
  public final TextView content;

  @NonNull
  public final AppCompatImageView delete;

  @NonNull
  public final RecyclerView floorList;

  /**
   * The fields image1, image2 and image3 map in order to the ids image_1, image_2 and image_3.
   */
  @NonNull
  public final RoundedImageView image1;

  @NonNull
  public final RoundedImageView image2;

  @NonNull
  public final RoundedImageView image3;

  @NonNull
  public final AppCompatImageView ivPraise;

  @NonNull
  public final AppCompatImageView ivReport;

  @NonNull
  public final LinearLayout pictureLayout;

  @NonNull
  public final LinearLayout topBtn;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final RoundedImageView userIcon;

  @NonNull
  public final TextView userName;

  /**
   * Only bind calls this constructor, and only after it has checked every argument for null, so
   * the NonNull annotations on the fields hold.
   */
  private ItemCourseCommentNewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView comment, @NonNull TextView commentOtherInfo,
      @NonNull TextView content, @NonNull AppCompatImageView delete,
      @NonNull RecyclerView floorList, @NonNull RoundedImageView image1,
      @NonNull RoundedImageView image2, @NonNull RoundedImageView image3,
      @NonNull AppCompatImageView ivPraise, @NonNull AppCompatImageView ivReport,
      @NonNull LinearLayout pictureLayout, @NonNull LinearLayout topBtn, @NonNull TextView tvPraise,
      @NonNull RoundedImageView userIcon, @NonNull TextView userName) {
    this.rootView = rootView;
    this.comment = comment;
    this.commentOtherInfo = commentOtherInfo;
    this.content = content;
    this.delete = delete;
    this.floorList = floorList;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.ivPraise = ivPraise;
    this.ivReport = ivReport;
    this.pictureLayout = pictureLayout;
    this.topBtn = topBtn;
    this.tvPraise = tvPraise;
    this.userIcon = userIcon;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the inflated layout root itself, never a parent it was attached to.
    return rootView;
  }

  @NonNull
  public static ItemCourseCommentNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add the returned root to
    // a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseCommentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that it can build the root's LayoutParams. Attach is always
    // false here so that inflate returns the layout root rather than the parent, which bind needs
    // for its cast. When attachToParent is true, the parent must be non-null because it is then
    // used directly.
    View root = inflater.inflate(R.layout.item_course_comment_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads finish here, so the id checks in bind apply on every path.
    return bind(root);
  }

  @NonNull
  public static ItemCourseCommentNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from this block skips the return and lands on the throw below, with id still holding
    // the lookup that failed. Lookups run in the listed order: if both delete and floor_list were
    // absent, the message would name delete, and floor_list would never be searched.
    missingId: {
      id = R.id.comment;
      AppCompatImageView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.comment_other_info;
      TextView commentOtherInfo = ViewBindings.findChildViewById(rootView, id);
      if (commentOtherInfo == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.delete;
      AppCompatImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.floor_list;
      RecyclerView floorList = ViewBindings.findChildViewById(rootView, id);
      if (floorList == null) {
        break missingId;
      }

      id = R.id.image_1;
      RoundedImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image_2;
      RoundedImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image_3;
      RoundedImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.iv_praise;
      AppCompatImageView ivPraise = ViewBindings.findChildViewById(rootView, id);
      if (ivPraise == null) {
        break missingId;
      }

      id = R.id.ivReport;
      AppCompatImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.picture_layout;
      LinearLayout pictureLayout = ViewBindings.findChildViewById(rootView, id);
      if (pictureLayout == null) {
        break missingId;
      }

      id = R.id.top_btn;
      LinearLayout topBtn = ViewBindings.findChildViewById(rootView, id);
      if (topBtn == null) {
        break missingId;
      }

      id = R.id.tv_praise;
      TextView tvPraise = ViewBindings.findChildViewById(rootView, id);
      if (tvPraise == null) {
        break missingId;
      }

      id = R.id.user_icon;
      RoundedImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout. Any other root type raises
      // ClassCastException here, even after all lookups have passed.
      return new ItemCourseCommentNewBinding((RelativeLayout) rootView, comment, commentOtherInfo,
          content, delete, floorList, image1, image2, image3, ivPraise, ivReport, pictureLayout,
          topBtn, tvPraise, userIcon, userName);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
