/*
 * Binds the item_chat_right layout, whose root is a LinearLayout, to typed references for eight
 * views inside it. inflate builds the view tree and hands the root to bind. bind looks each child
 * up by id in a fixed order and builds the binding only when all eight are found; otherwise it
 * throws a NullPointerException naming the first id that was not found. The fields are final, so a
 * binding keeps the same views for its whole life, and callers reach them through the public
 * fields.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.emoji.EmojiTextView;
import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemChatRightBinding implements ViewBinding {
  /**
   * Returned by getRoot; every other field is a view found inside this root by bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView messageSendError;

  @NonNull
  public final ProgressBar messageSending;

  @NonNull
  public final EmojiTextView sessionMsg;

  @NonNull
  public final ImageView sessionPics;

  @NonNull
  public final TextView sessionTimeStamp;

  @NonNull
  public final TextView sessionVoice;

  @NonNull
  public final RoundedImageView userIcon;

  @NonNull
  public final TextView userName;

  /**
   * Private, so instances come only from bind, which has already checked that each view was found.
   */
  private ItemChatRightBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView messageSendError, @NonNull ProgressBar messageSending,
      @NonNull EmojiTextView sessionMsg, @NonNull ImageView sessionPics,
      @NonNull TextView sessionTimeStamp, @NonNull TextView sessionVoice,
      @NonNull RoundedImageView userIcon, @NonNull TextView userName) {
    this.rootView = rootView;
    this.messageSendError = messageSendError;
    this.messageSending = messageSending;
    this.sessionMsg = sessionMsg;
    this.sessionPics = sessionPics;
    this.sessionTimeStamp = sessionTimeStamp;
    this.sessionVoice = sessionVoice;
    this.userIcon = userIcon;
    this.userName = userName;
  }

  /**
   * The return type is narrowed to LinearLayout, matching the cast in bind, so callers need no
   * cast of their own.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false so that addView below does the attaching; a
    // non-null parent still supplies the layout params for the root.
    View root = inflater.inflate(R.layout.item_chat_right, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatRightBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The block is left at the first failed lookup, so if both session_pics and user_name are
      // missing, the message names session_pics.
      id = R.id.message_send_error;
      ImageView messageSendError = ViewBindings.findChildViewById(rootView, id);
      if (messageSendError == null) {
        break missingId;
      }

      id = R.id.message_sending;
      ProgressBar messageSending = ViewBindings.findChildViewById(rootView, id);
      if (messageSending == null) {
        break missingId;
      }

      id = R.id.session_msg;
      EmojiTextView sessionMsg = ViewBindings.findChildViewById(rootView, id);
      if (sessionMsg == null) {
        break missingId;
      }

      id = R.id.session_pics;
      ImageView sessionPics = ViewBindings.findChildViewById(rootView, id);
      if (sessionPics == null) {
        break missingId;
      }

      id = R.id.session_time_stamp;
      TextView sessionTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (sessionTimeStamp == null) {
        break missingId;
      }

      id = R.id.session_voice;
      TextView sessionVoice = ViewBindings.findChildViewById(rootView, id);
      if (sessionVoice == null) {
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

      // The cast assumes the layout's root is a LinearLayout; a root of any other type throws
      // ClassCastException here instead of the missing-view error.
      return new ItemChatRightBinding((LinearLayout) rootView, messageSendError, messageSending,
          sessionMsg, sessionPics, sessionTimeStamp, sessionVoice, userIcon, userName);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a
    // "package:type/name" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
