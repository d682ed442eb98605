/*
 * Binds item_weibo_type0, a LinearLayout row with twelve required children: a level and a delete
 * ImageView, five TextViews, an EmojiTextView for content, a RecyclerView for pictures, a
 * CheckedTextView, a rounded user icon and an AudioView. inflate creates the tree and hands it to
 * bind. bind looks up each child in a fixed order from user_level to weibo_voice_record, then
 * either returns the holder or throws NullPointerException naming the first missing id. The
 * binding only holds references and sets no content on any view.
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

public final class ItemWeiboType0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /** {@code @+id/user_level} */
  @NonNull
  public final ImageView userLevel;

  /** {@code @+id/weibo_comment} */
  @NonNull
  public final TextView weiboComment;

  /** {@code @+id/weibo_content} */
  @NonNull
  public final EmojiTextView weiboContent;

  /** {@code @+id/weibo_delete} */
  @NonNull
  public final ImageView weiboDelete;

  /** {@code @+id/weibo_disp_piclayout} */
  @NonNull
  public final RecyclerView weiboDispPiclayout;

  /** {@code @+id/weibo_machine} */
  @NonNull
  public final TextView weiboMachine;

  /** {@code @+id/weibo_other_info} */
  @NonNull
  public final TextView weiboOtherInfo;

  /** {@code @+id/weibo_parise} */
  @NonNull
  public final CheckedTextView weiboParise;

  /** {@code @+id/weibo_user_icon} */
  @NonNull
  public final RoundedImageView weiboUserIcon;

  /** {@code @+id/weibo_user_name} */
  @NonNull
  public final TextView weiboUserName;

  /** {@code @+id/weibo_view_num} */
  @NonNull
  public final TextView weiboViewNum;

  /** {@code @+id/weibo_voice_record} */
  @NonNull
  public final AudioView weiboVoiceRecord;

  /**
   * The parameters follow the same id order that bind resolves. Five of them are TextViews and two
   * are ImageViews, so swapping same-typed arguments would compile but wire the wrong views to the
   * fields.
   */
  private ItemWeiboType0Binding(@NonNull LinearLayout rootView, @NonNull ImageView userLevel,
      @NonNull TextView weiboComment, @NonNull EmojiTextView weiboContent,
      @NonNull ImageView weiboDelete, @NonNull RecyclerView weiboDispPiclayout,
      @NonNull TextView weiboMachine, @NonNull TextView weiboOtherInfo,
      @NonNull CheckedTextView weiboParise, @NonNull RoundedImageView weiboUserIcon,
      @NonNull TextView weiboUserName, @NonNull TextView weiboViewNum,
      @NonNull AudioView weiboVoiceRecord) {
    this.rootView = rootView;
    this.userLevel = userLevel;
    this.weiboComment = weiboComment;
    this.weiboContent = weiboContent;
    this.weiboDelete = weiboDelete;
    this.weiboDispPiclayout = weiboDispPiclayout;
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
  public static ItemWeiboType0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeiboType0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the parent's layout params. The addView
    // below attaches only when asked.
    View root = inflater.inflate(R.layout.item_weibo_type0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeiboType0Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A failed lookup breaks out of this block past the return, leaving id set to the failing id
    // for the error path. Falling through the block's end is not possible, because it ends in a
    // return.
    missingId: {
      id = R.id.user_level;
      // findChildViewById's generic result is cast to this variable's type. A view of another type
      // under user_level throws ClassCastException at this assignment, before the null check.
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
      // weibo_disp_piclayout must be a RecyclerView; a different widget under this id fails at the
      // assignment, not with the missing-view message.
      RecyclerView weiboDispPiclayout = ViewBindings.findChildViewById(rootView, id);
      if (weiboDispPiclayout == null) {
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
      // weibo_parise is spelled as in the layout id and must be a CheckedTextView.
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
      // This is the last lookup: a missing weibo_voice_record is reported only when all eleven
      // earlier ids resolved.
      AudioView weiboVoiceRecord = ViewBindings.findChildViewById(rootView, id);
      if (weiboVoiceRecord == null) {
        break missingId;
      }

      // The root cast is unchecked. The arguments must keep the constructor's order, with root
      // first and then the twelve children in id order.
      return new ItemWeiboType0Binding((LinearLayout) rootView, userLevel, weiboComment,
          weiboContent, weiboDelete, weiboDispPiclayout, weiboMachine, weiboOtherInfo, weiboParise,
          weiboUserIcon, weiboUserName, weiboViewNum, weiboVoiceRecord);
    }
    // If weibo_delete is absent but the ids before it exist, id holds weibo_delete here, and the
    // message ends in id/weibo_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
