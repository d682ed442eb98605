/*
 * Binds item_chat_left, a LinearLayout root holding six children: an EmojiTextView sessionMsg, an
 * ImageView sessionPics, TextViews sessionTimeStamp, sessionVoice and userName, and a
 * RoundedImageView userIcon. inflate creates the tree and calls bind, which searches for the six
 * ids one after another and stops at the first that is missing. A returned binding therefore
 * always has every field non-null, so callers can use any of them without null checks.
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

import com.quaviza.emoji.EmojiTextView;
import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemChatLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  private ItemChatLeftBinding(@NonNull LinearLayout rootView,
      @NonNull EmojiTextView sessionMsg, @NonNull ImageView sessionPics,
      @NonNull TextView sessionTimeStamp, @NonNull TextView sessionVoice,
      @NonNull RoundedImageView userIcon, @NonNull TextView userName) {
    this.rootView = rootView;
    this.sessionMsg = sessionMsg;
    this.sessionPics = sessionPics;
    this.sessionTimeStamp = sessionTimeStamp;
    this.sessionVoice = sessionVoice;
    this.userIcon = userIcon;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. When attachToParent is true it must be
    // non-null, since addView below is called on it without a check.
    View root = inflater.inflate(R.layout.item_chat_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatLeftBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The order of lookups fixes which id is reported: a layout missing both session_voice and
      // user_name throws naming session_voice, the earlier one.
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
      // The declared types must match the layout's widgets, since findChildViewById returns
      // whatever type the assignment asks for; a user_icon that is a plain ImageView would throw
      // ClassCastException here.
      RoundedImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The root must be a LinearLayout to match getRoot.
      return new ItemChatLeftBinding((LinearLayout) rootView, sessionMsg, sessionPics,
          sessionTimeStamp, sessionVoice, userIcon, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
