/*
 * Binds the item_topic_mine_reply layout to public final fields. Its LinearLayout root holds a
 * selection checkbox, a comment block with user icon, name, time and emoji text, attachment views,
 * two audio views, a voice score and a card view. Both inflate overloads end in bind, which
 * resolves thirteen children by ID in the order the fields are declared and builds the binding
 * only when all of them are present. Any absent child stops the lookup at once and surfaces as a
 * NullPointerException carrying that child's resource name.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.emoji.EmojiTextView;
import com.quaviza.widget.TextViewFixTouchConsume;
import com.quaviza.widget.audio.AudioView;
import com.quaviza.widget.flowlayout.FlowLayout;
import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemTopicMineReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox actionCk;

  /**
   * findChildViewById is generic over its return type. A view of another class under this ID
   * therefore fails with ClassCastException at the assignment in bind, not with the missing-view
   * error.
   */
  @NonNull
  public final FlowLayout commentAttach;

  @NonNull
  public final TextViewFixTouchConsume commentAttachText;

  @NonNull
  public final AudioView commentAttachVoice;

  @NonNull
  public final EmojiTextView commentContent;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final TextView commentTime;

  @NonNull
  public final RoundedImageView commentUserIcon;

  @NonNull
  public final TextView commentUserName;

  @NonNull
  public final AudioView commentVoice;

  @NonNull
  public final LinearLayout commentVoiceContainer;

  @NonNull
  public final TextView commentVoiceScore;

  @NonNull
  public final CardView evaluationView;

  /**
   * Takes the root and all thirteen children in declaration order. It is private, so instances
   * come only from bind.
   */
  private ItemTopicMineReplyBinding(@NonNull LinearLayout rootView, @NonNull CheckBox actionCk,
      @NonNull FlowLayout commentAttach, @NonNull TextViewFixTouchConsume commentAttachText,
      @NonNull AudioView commentAttachVoice, @NonNull EmojiTextView commentContent,
      @NonNull LinearLayout commentLayout, @NonNull TextView commentTime,
      @NonNull RoundedImageView commentUserIcon, @NonNull TextView commentUserName,
      @NonNull AudioView commentVoice, @NonNull LinearLayout commentVoiceContainer,
      @NonNull TextView commentVoiceScore, @NonNull CardView evaluationView) {
    this.rootView = rootView;
    this.actionCk = actionCk;
    this.commentAttach = commentAttach;
    this.commentAttachText = commentAttachText;
    this.commentAttachVoice = commentAttachVoice;
    this.commentContent = commentContent;
    this.commentLayout = commentLayout;
    this.commentTime = commentTime;
    this.commentUserIcon = commentUserIcon;
    this.commentUserName = commentUserName;
    this.commentVoice = commentVoice;
    this.commentVoiceContainer = commentVoiceContainer;
    this.commentVoiceScore = commentVoiceScore;
    this.evaluationView = evaluationView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicMineReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the item detached and without parent layout params. The caller adds getRoot to a
    // hierarchy if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicMineReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned View is this layout's own root, which bind needs. The
    // parent still shapes its layout params.
    View root = inflater.inflate(R.layout.item_topic_mine_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicMineReplyBinding bind(@NonNull View rootView) {
    // On the first missing child, leaves the block with its ID in "id".
    int id;
    // Each step reassigns id before searching, so at a break it names exactly the child just found
    // null. For example, if comment_voice is missing, the nine lookups before it succeed and the
    // message ends with comment_voice.
    missingId: {
      id = R.id.action_ck;
      CheckBox actionCk = ViewBindings.findChildViewById(rootView, id);
      if (actionCk == null) {
        break missingId;
      }

      id = R.id.comment_attach;
      FlowLayout commentAttach = ViewBindings.findChildViewById(rootView, id);
      if (commentAttach == null) {
        break missingId;
      }

      id = R.id.comment_attach_text;
      TextViewFixTouchConsume commentAttachText = ViewBindings.findChildViewById(rootView, id);
      if (commentAttachText == null) {
        break missingId;
      }

      id = R.id.comment_attach_voice;
      AudioView commentAttachVoice = ViewBindings.findChildViewById(rootView, id);
      if (commentAttachVoice == null) {
        break missingId;
      }

      id = R.id.comment_content;
      EmojiTextView commentContent = ViewBindings.findChildViewById(rootView, id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.comment_layout;
      LinearLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.comment_time;
      TextView commentTime = ViewBindings.findChildViewById(rootView, id);
      if (commentTime == null) {
        break missingId;
      }

      id = R.id.comment_user_icon;
      RoundedImageView commentUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (commentUserIcon == null) {
        break missingId;
      }

      id = R.id.comment_user_name;
      TextView commentUserName = ViewBindings.findChildViewById(rootView, id);
      if (commentUserName == null) {
        break missingId;
      }

      id = R.id.comment_voice;
      AudioView commentVoice = ViewBindings.findChildViewById(rootView, id);
      if (commentVoice == null) {
        break missingId;
      }

      id = R.id.comment_voice_container;
      LinearLayout commentVoiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentVoiceContainer == null) {
        break missingId;
      }

      id = R.id.comment_voice_score;
      TextView commentVoiceScore = ViewBindings.findChildViewById(rootView, id);
      if (commentVoiceScore == null) {
        break missingId;
      }

      id = R.id.evaluation_view;
      CardView evaluationView = ViewBindings.findChildViewById(rootView, id);
      if (evaluationView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast requires the root itself to be
      // a LinearLayout, or it throws ClassCastException.
      return new ItemTopicMineReplyBinding((LinearLayout) rootView, actionCk, commentAttach,
          commentAttachText, commentAttachVoice, commentContent, commentLayout, commentTime,
          commentUserIcon, commentUserName, commentVoice, commentVoiceContainer, commentVoiceScore,
          evaluationView);
    }
    // getResourceName gives the full package:type/entry form, so the message identifies the ID
    // together with its package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
