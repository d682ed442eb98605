/*
 * Exposes the fourteen child views of the item_course_comment layout, under a LinearLayout root,
 * as final typed fields. These are five TextViews, four ImageViews, and one each of EmojiTextView,
 * RecyclerView, CheckedTextView, RoundedImageView and AudioView. inflate builds the tree and
 * defers to bind. bind resolves every child in a fixed order and either builds the binding or
 * throws a NullPointerException naming the first id it could not find. Holding the fields lets
 * callers update the views without searching by id again.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.emoji.EmojiTextView;
import com.quaviza.widget.audio.AudioView;
import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemCourseCommentBinding implements ViewBinding {
  /**
   * Declared as LinearLayout so getRoot returns that concrete type; the cast in bind enforces it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commentOtherInfo;

  @NonNull
  public final ImageView ivIsVip;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final TextView location;

  @NonNull
  public final ImageView userLevel;

  @NonNull
  public final TextView weiboComment;

  @NonNull
  public final EmojiTextView weiboContent;

  @NonNull
  public final ImageView weiboDelete;

  /**
   * Only located by this binding; nothing here sets an adapter or layout manager on it, so whoever
   * uses the binding has to.
   */
  @NonNull
  public final RecyclerView weiboDispPiclayout;

  @NonNull
  public final TextView weiboMachine;

  @NonNull
  public final CheckedTextView weiboParise;

  @NonNull
  public final RoundedImageView weiboUserIcon;

  @NonNull
  public final TextView weiboUserName;

  @NonNull
  public final AudioView weiboVoiceRecord;

  /**
   * Takes fourteen child parameters in the same order as the fields; it is reached only through
   * bind, which passes them after every lookup has succeeded.
   */
  private ItemCourseCommentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commentOtherInfo, @NonNull ImageView ivIsVip, @NonNull ImageView ivReport,
      @NonNull TextView location, @NonNull ImageView userLevel, @NonNull TextView weiboComment,
      @NonNull EmojiTextView weiboContent, @NonNull ImageView weiboDelete,
      @NonNull RecyclerView weiboDispPiclayout, @NonNull TextView weiboMachine,
      @NonNull CheckedTextView weiboParise, @NonNull RoundedImageView weiboUserIcon,
      @NonNull TextView weiboUserName, @NonNull AudioView weiboVoiceRecord) {
    this.rootView = rootView;
    this.commentOtherInfo = commentOtherInfo;
    this.ivIsVip = ivIsVip;
    this.ivReport = ivReport;
    this.location = location;
    this.userLevel = userLevel;
    this.weiboComment = weiboComment;
    this.weiboContent = weiboContent;
    this.weiboDelete = weiboDelete;
    this.weiboDispPiclayout = weiboDispPiclayout;
    this.weiboMachine = weiboMachine;
    this.weiboParise = weiboParise;
    this.weiboUserIcon = weiboUserIcon;
    this.weiboUserName = weiboUserName;
    this.weiboVoiceRecord = weiboVoiceRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is set to false so that the inflated item root, not parent, comes back for bind,
    // while parent still gives it fitting layout params. An attachToParent of true with a null
    // parent throws NullPointerException on addView.
    View root = inflater.inflate(R.layout.item_course_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseCommentBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the first view that could not be found.
    int id;
    // Lookups run from comment_other_info down to weibo_voice_record, and a null at any step
    // breaks to the throw. With both the ivReport and weibo_delete ids absent, the error names
    // ivReport.
    missingId: {
      id = R.id.comment_other_info;
      TextView commentOtherInfo = ViewBindings.findChildViewById(rootView, id);
      if (commentOtherInfo == null) {
        break missingId;
      }

      id = R.id.iv_is_vip;
      ImageView ivIsVip = ViewBindings.findChildViewById(rootView, id);
      if (ivIsVip == null) {
        break missingId;
      }

      id = R.id.ivReport;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.user_level;
      ImageView userLevel = ViewBindings.findChildViewById(rootView, id);
      if (userLevel == null) {
        break missingId;
      }

      id = R.id.weibo_comment;
      TextView weiboComment = ViewBindings.findChildViewById(rootView, id);
      if (weiboComment == null) {
        break missingId;
      }

      id = R.id.weibo_content;
      // A view with this id that is not an EmojiTextView throws ClassCastException on assignment,
      // before the null check is reached.
      EmojiTextView weiboContent = ViewBindings.findChildViewById(rootView, id);
      if (weiboContent == null) {
        break missingId;
      }

      id = R.id.weibo_delete;
      ImageView weiboDelete = ViewBindings.findChildViewById(rootView, id);
      if (weiboDelete == null) {
        break missingId;
      }

      id = R.id.weibo_disp_piclayout;
      RecyclerView weiboDispPiclayout = ViewBindings.findChildViewById(rootView, id);
      if (weiboDispPiclayout == null) {
        break missingId;
      }

      id = R.id.weibo_machine;
      TextView weiboMachine = ViewBindings.findChildViewById(rootView, id);
      if (weiboMachine == null) {
        break missingId;
      }

      id = R.id.weibo_parise;
      CheckedTextView weiboParise = ViewBindings.findChildViewById(rootView, id);
      if (weiboParise == null) {
        break missingId;
      }

      id = R.id.weibo_user_icon;
      RoundedImageView weiboUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (weiboUserIcon == null) {
        break missingId;
      }

      id = R.id.weibo_user_name;
      TextView weiboUserName = ViewBindings.findChildViewById(rootView, id);
      if (weiboUserName == null) {
        break missingId;
      }

      id = R.id.weibo_voice_record;
      // This is the last of the fourteen checks; getting past it means every argument for the
      // constructor is non-null.
      AudioView weiboVoiceRecord = ViewBindings.findChildViewById(rootView, id);
      if (weiboVoiceRecord == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, for instance when
      // bind is given the root of another item layout.
      return new ItemCourseCommentBinding((LinearLayout) rootView, commentOtherInfo, ivIsVip,
          ivReport, location, userLevel, weiboComment, weiboContent, weiboDelete,
          weiboDispPiclayout, weiboMachine, weiboParise, weiboUserIcon, weiboUserName,
          weiboVoiceRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the package:type/entry name, so a missing
    // weibo_machine gives a message ending in id/weibo_machine.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
