/*
 * Gives typed access to the header_comment_details layout, whose LinearLayout root contains ten
 * required children: an EmojiTextView, an AudioView, a CheckedTextView, a RoundedImageView, an
 * ImageView and five TextViews. The two inflate overloads create the tree and hand it to bind, and
 * bind can also be called on a tree that is already inflated. bind resolves each child once and
 * the private constructor stores them in final fields, so later access needs no lookups. The first
 * absent child stops construction with a NullPointerException naming its ID.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.emoji.EmojiTextView;
import com.quaviza.widget.audio.AudioView;
import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class HeaderCommentDetailsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final EmojiTextView commentContent;

  public final ImageView commentDelete;

  public final TextView commentMachine;

  public final CheckedTextView commentPraise;

  public final TextView commentReply;

  public final TextView commentTime;

  public final RoundedImageView commentUserIcon;

  public final TextView commentUserName;

  public final TextView location;

  public final AudioView weiboVoiceRecord;

  private HeaderCommentDetailsBinding(LinearLayout rootView, EmojiTextView commentContent,
      ImageView commentDelete, TextView commentMachine, CheckedTextView commentPraise,
      TextView commentReply, TextView commentTime, RoundedImageView commentUserIcon,
      TextView commentUserName, TextView location, AudioView weiboVoiceRecord) {
    this.rootView = rootView;
    this.commentContent = commentContent;
    this.commentDelete = commentDelete;
    this.commentMachine = commentMachine;
    this.commentPraise = commentPraise;
    this.commentReply = commentReply;
    this.commentTime = commentTime;
    this.commentUserIcon = commentUserIcon;
    this.commentUserName = commentUserName;
    this.location = location;
    this.weiboVoiceRecord = weiboVoiceRecord;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static HeaderCommentDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation. If attachToParent is true with a null
   * parent, the call fails at addView.
   */
  public static HeaderCommentDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_comment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root that is a LinearLayout with all ten IDs below it, whether or not this class
   * inflated it. ViewBindings.findChildViewById searches the root's children, so an ID set on the
   * root itself does not match.
   */
  public static HeaderCommentDetailsBinding bind(View rootView) {
    // A missing view breaks out of the block with its ID for the error below.
    int id;
    missingId: {
      // Each cast assumes the layout declares the matching widget class under that ID. A view of a
      // different class passes the null check but fails at the cast with ClassCastException.
      EmojiTextView commentContent = (EmojiTextView) ViewBindings.findChildViewById(rootView, R.id.comment_content);
      if (commentContent == null) {
        id = R.id.comment_content;
        break missingId;
      }
      ImageView commentDelete = (ImageView) ViewBindings.findChildViewById(rootView, R.id.comment_delete);
      if (commentDelete == null) {
        id = R.id.comment_delete;
        break missingId;
      }
      TextView commentMachine = (TextView) ViewBindings.findChildViewById(rootView, R.id.comment_machine);
      if (commentMachine == null) {
        id = R.id.comment_machine;
        break missingId;
      }
      CheckedTextView commentPraise = (CheckedTextView) ViewBindings.findChildViewById(rootView, R.id.comment_praise);
      if (commentPraise == null) {
        id = R.id.comment_praise;
        break missingId;
      }
      TextView commentReply = (TextView) ViewBindings.findChildViewById(rootView, R.id.comment_reply);
      if (commentReply == null) {
        id = R.id.comment_reply;
        break missingId;
      }
      TextView commentTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.comment_time);
      if (commentTime == null) {
        id = R.id.comment_time;
        break missingId;
      }
      RoundedImageView commentUserIcon = (RoundedImageView) ViewBindings.findChildViewById(rootView, R.id.comment_user_icon);
      if (commentUserIcon == null) {
        id = R.id.comment_user_icon;
        break missingId;
      }
      TextView commentUserName = (TextView) ViewBindings.findChildViewById(rootView, R.id.comment_user_name);
      if (commentUserName == null) {
        id = R.id.comment_user_name;
        break missingId;
      }
      TextView location = (TextView) ViewBindings.findChildViewById(rootView, R.id.location);
      if (location == null) {
        id = R.id.location;
        break missingId;
      }
      // This is the last lookup, so reaching the constructor means all ten references are
      // non-null.
      AudioView weiboVoiceRecord = (AudioView) ViewBindings.findChildViewById(rootView, R.id.weibo_voice_record);
      if (weiboVoiceRecord == null) {
        id = R.id.weibo_voice_record;
        break missingId;
      }
      // The root is cast only after every child is found, so a wrong root type shows up as
      // ClassCastException rather than as a missing-view error.
      return new HeaderCommentDetailsBinding((LinearLayout) rootView, commentContent, commentDelete,
          commentMachine, commentPraise, commentReply, commentTime, commentUserIcon,
          commentUserName, location, weiboVoiceRecord);
    }
    // This line runs only after a break, so id is always assigned here. The thrown message carries
    // the full resource name, for example package:id/comment_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
