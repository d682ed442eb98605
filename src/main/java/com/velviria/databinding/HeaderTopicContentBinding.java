/*
 * Binds the header_topic_content layout, a LinearLayout root with twenty id'd descendants, to
 * public final fields so callers reach them without their own id lookups. The inflate overloads
 * only create the view tree and delegate to bind, which resolves the ids in the alphabetical order
 * of their names, stops at the first one that is absent and throws an exception carrying that id's
 * resource name. A successful bind fixes all twenty references once, in the private constructor.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.FocusedWordView;
import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class HeaderTopicContentBinding implements ViewBinding {
  /**
   * The only private field, reached through getRoot; it is not looked up but is the view passed to
   * bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckedTextView ctvPlay;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final CardView evaluationView;

  @NonNull
  public final RecyclerView picRecyclerView;

  @NonNull
  public final SeekBar sbMp3;

  @NonNull
  public final RadioButton topicComment;

  @NonNull
  public final TextView topicCommentNum;

  @NonNull
  public final FocusedWordView topicContent;

  @NonNull
  public final TextView topicCreateTime;

  @NonNull
  public final TextView topicGroupName;

  @NonNull
  public final TextView topicNoticeVoiceContent;

  @NonNull
  public final RadioButton topicPraise;

  @NonNull
  public final FocusedWordView topicTitle;

  @NonNull
  public final RoundedImageView topicUserIcon;

  @NonNull
  public final TextView topicUserName;

  @NonNull
  public final TextView topicViewNum;

  @NonNull
  public final LinearLayout topicVoice;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvPlayTimeEnd;

  @NonNull
  public final TextView tvPlayTimeStart;

  /**
   * Private, so instances come only from bind, which passes every argument already null-checked;
   * ten parameters share the TextView type, so swapping two of them in bind's new expression would
   * still compile and silently attach fields to the wrong views.
   */
  private HeaderTopicContentBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView ctvPlay, @NonNull TextView emptyText,
      @NonNull CardView evaluationView, @NonNull RecyclerView picRecyclerView,
      @NonNull SeekBar sbMp3, @NonNull RadioButton topicComment, @NonNull TextView topicCommentNum,
      @NonNull FocusedWordView topicContent, @NonNull TextView topicCreateTime,
      @NonNull TextView topicGroupName, @NonNull TextView topicNoticeVoiceContent,
      @NonNull RadioButton topicPraise, @NonNull FocusedWordView topicTitle,
      @NonNull RoundedImageView topicUserIcon, @NonNull TextView topicUserName,
      @NonNull TextView topicViewNum, @NonNull LinearLayout topicVoice, @NonNull TextView tvFrom,
      @NonNull TextView tvPlayTimeEnd, @NonNull TextView tvPlayTimeStart) {
    this.rootView = rootView;
    this.ctvPlay = ctvPlay;
    this.emptyText = emptyText;
    this.evaluationView = evaluationView;
    this.picRecyclerView = picRecyclerView;
    this.sbMp3 = sbMp3;
    this.topicComment = topicComment;
    this.topicCommentNum = topicCommentNum;
    this.topicContent = topicContent;
    this.topicCreateTime = topicCreateTime;
    this.topicGroupName = topicGroupName;
    this.topicNoticeVoiceContent = topicNoticeVoiceContent;
    this.topicPraise = topicPraise;
    this.topicTitle = topicTitle;
    this.topicUserIcon = topicUserIcon;
    this.topicUserName = topicUserName;
    this.topicViewNum = topicViewNum;
    this.topicVoice = topicVoice;
    this.tvFrom = tvFrom;
    this.tvPlayTimeEnd = tvPlayTimeEnd;
    this.tvPlayTimeStart = tvPlayTimeStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderTopicContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_* attributes are not turned into layout params
    // and the returned root stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderTopicContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root that bind needs; parent, if
    // given, only shapes layout params, and the addView below does the attaching, which fails if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.header_topic_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderTopicContentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id naming the view that was not found;
    // only that first miss is reported, e.g. a layout lacking both sb_mp3 and tv_from reports
    // sb_mp3 because it is checked earlier.
    missingId: {
      id = R.id.ctv_play;
      // The lookup is typed by its assignment target: a view that exists under this id but is not
      // a CheckedTextView throws ClassCastException on this line instead of taking the missing-id
      // path, and the same holds for every lookup below.
      CheckedTextView ctvPlay = ViewBindings.findChildViewById(rootView, id);
      if (ctvPlay == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.evaluation_view;
      CardView evaluationView = ViewBindings.findChildViewById(rootView, id);
      if (evaluationView == null) {
        break missingId;
      }

      id = R.id.pic_recyclerView;
      RecyclerView picRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (picRecyclerView == null) {
        break missingId;
      }

      id = R.id.sb_mp3;
      SeekBar sbMp3 = ViewBindings.findChildViewById(rootView, id);
      if (sbMp3 == null) {
        break missingId;
      }

      id = R.id.topic_comment;
      RadioButton topicComment = ViewBindings.findChildViewById(rootView, id);
      if (topicComment == null) {
        break missingId;
      }

      id = R.id.topic_comment_num;
      TextView topicCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (topicCommentNum == null) {
        break missingId;
      }

      id = R.id.topic_content;
      FocusedWordView topicContent = ViewBindings.findChildViewById(rootView, id);
      if (topicContent == null) {
        break missingId;
      }

      id = R.id.topic_create_time;
      TextView topicCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (topicCreateTime == null) {
        break missingId;
      }

      id = R.id.topic_group_name;
      TextView topicGroupName = ViewBindings.findChildViewById(rootView, id);
      if (topicGroupName == null) {
        break missingId;
      }

      id = R.id.topic_notice_voice_content;
      TextView topicNoticeVoiceContent = ViewBindings.findChildViewById(rootView, id);
      if (topicNoticeVoiceContent == null) {
        break missingId;
      }

      id = R.id.topic_praise;
      RadioButton topicPraise = ViewBindings.findChildViewById(rootView, id);
      if (topicPraise == null) {
        break missingId;
      }

      id = R.id.topic_title;
      FocusedWordView topicTitle = ViewBindings.findChildViewById(rootView, id);
      if (topicTitle == null) {
        break missingId;
      }

      id = R.id.topic_user_icon;
      RoundedImageView topicUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (topicUserIcon == null) {
        break missingId;
      }

      id = R.id.topic_user_name;
      TextView topicUserName = ViewBindings.findChildViewById(rootView, id);
      if (topicUserName == null) {
        break missingId;
      }

      id = R.id.topic_view_num;
      TextView topicViewNum = ViewBindings.findChildViewById(rootView, id);
      if (topicViewNum == null) {
        break missingId;
      }

      id = R.id.topic_voice;
      LinearLayout topicVoice = ViewBindings.findChildViewById(rootView, id);
      if (topicVoice == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_play_time_end;
      TextView tvPlayTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayTimeEnd == null) {
        break missingId;
      }

      id = R.id.tv_play_time_start;
      TextView tvPlayTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayTimeStart == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null; the root cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new HeaderTopicContentBinding((LinearLayout) rootView, ctvPlay, emptyText,
          evaluationView, picRecyclerView, sbMp3, topicComment, topicCommentNum, topicContent,
          topicCreateTime, topicGroupName, topicNoticeVoiceContent, topicPraise, topicTitle,
          topicUserIcon, topicUserName, topicViewNum, topicVoice, tvFrom, tvPlayTimeEnd,
          tvPlayTimeStart);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view rather than a raw integer; this String may share the label's name because Java
    // keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
