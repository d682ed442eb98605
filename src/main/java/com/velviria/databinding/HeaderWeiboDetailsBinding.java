/*
 * Binds the header_weibo_details layout, with a LinearLayout root, to ten typed child views, among
 * them an EmojiTextView, an ImageView, a CheckedTextView, a RoundedImageView and an AudioView
 * alongside five plain TextViews. inflate builds the tree and defers to bind, which looks the ten
 * ids up in order and either constructs the binding or throws with the first missing id's resource
 * name. The public fields are final and set only in the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.emoji.EmojiTextView;
import com.quaviza.widget.audio.AudioView;
import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class HeaderWeiboDetailsBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; unlike the other fields it is not looked up but is the view
   * given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView weiboComment;

  @NonNull
  public final EmojiTextView weiboContent;

  @NonNull
  public final ImageView weiboDelete;

  @NonNull
  public final TextView weiboMachine;

  @NonNull
  public final TextView weiboOtherInfo;

  @NonNull
  public final CheckedTextView weiboParise;

  @NonNull
  public final RoundedImageView weiboUserIcon;

  @NonNull
  public final TextView weiboUserName;

  @NonNull
  public final TextView weiboViewNum;

  @NonNull
  public final AudioView weiboVoiceRecord;

  /**
   * Only bind calls this, after every lookup succeeded; five parameters are plain TextView, so
   * their positions must line up with bind's new expression or views get swapped without a compile
   * error.
   */
  private HeaderWeiboDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView weiboComment, @NonNull EmojiTextView weiboContent,
      @NonNull ImageView weiboDelete, @NonNull TextView weiboMachine,
      @NonNull TextView weiboOtherInfo, @NonNull CheckedTextView weiboParise,
      @NonNull RoundedImageView weiboUserIcon, @NonNull TextView weiboUserName,
      @NonNull TextView weiboViewNum, @NonNull AudioView weiboVoiceRecord) {
    this.rootView = rootView;
    this.weiboComment = weiboComment;
    this.weiboContent = weiboContent;
    this.weiboDelete = weiboDelete;
    this.weiboMachine = weiboMachine;
    this.weiboOtherInfo = weiboOtherInfo;
    this.weiboParise = weiboParise;
    this.weiboUserIcon = weiboUserIcon;
    this.weiboUserName = weiboUserName;
    this.weiboViewNum = weiboViewNum;
    this.weiboVoiceRecord = weiboVoiceRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderWeiboDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the returned root is detached until the caller adds
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderWeiboDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root that bind needs; when attachToParent
    // is true, the addView below attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.header_weibo_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderWeiboDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.weibo_comment;
      TextView weiboComment = ViewBindings.findChildViewById(rootView, id);
      if (weiboComment == null) {
        break missingId;
      }

      id = R.id.weibo_content;
      // Typed lookup: a view with this id whose class is not EmojiTextView throws
      // ClassCastException on this assignment instead of taking the missing-id break.
      EmojiTextView weiboContent = ViewBindings.findChildViewById(rootView, id);
      if (weiboContent == null) {
        break missingId;
      }

      id = R.id.weibo_delete;
      ImageView weiboDelete = ViewBindings.findChildViewById(rootView, id);
      if (weiboDelete == null) {
        break missingId;
      }

      id = R.id.weibo_machine;
      TextView weiboMachine = ViewBindings.findChildViewById(rootView, id);
      if (weiboMachine == null) {
        break missingId;
      }

      id = R.id.weibo_other_info;
      TextView weiboOtherInfo = ViewBindings.findChildViewById(rootView, id);
      if (weiboOtherInfo == null) {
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

      id = R.id.weibo_view_num;
      TextView weiboViewNum = ViewBindings.findChildViewById(rootView, id);
      if (weiboViewNum == null) {
        break missingId;
      }

      id = R.id.weibo_voice_record;
      AudioView weiboVoiceRecord = ViewBindings.findChildViewById(rootView, id);
      if (weiboVoiceRecord == null) {
        break missingId;
      }

      // Reached only when all ten lookups found views, so every field is non-null for the
      // binding's lifetime; a non-LinearLayout root still fails on the cast here.
      return new HeaderWeiboDetailsBinding((LinearLayout) rootView, weiboComment, weiboContent,
          weiboDelete, weiboMachine, weiboOtherInfo, weiboParise, weiboUserIcon, weiboUserName,
          weiboViewNum, weiboVoiceRecord);
    }
    // Reports just the first missing id: if weibo_delete and weibo_voice_record were both absent,
    // id still holds weibo_delete when the block exits, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
