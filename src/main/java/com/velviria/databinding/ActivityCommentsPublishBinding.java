/*
 * Binds the activity_comments_publish layout to nine typed fields under a LinearLayout root.
 * inflate creates the tree and delegates to bind. bind looks up each view by id in declaration
 * order and passes them all to the private constructor. The views include a RatingBar, plain
 * TextViews, an EmojiEditText and an AudioView. If any id is absent, bind throws a
 * NullPointerException carrying that id's resource name instead of returning a partly filled
 * binding.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.emoji.EmojiEditText;
import com.quaviza.widget.audio.AudioView;
import com.velviria.R;

public final class ActivityCommentsPublishBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView recordingView;

  @NonNull
  public final TextView titleCancel;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final TextView titlePublish;

  @NonNull
  public final EmojiEditText weiboTextContent;

  @NonNull
  public final AudioView weiboVoice;

  @NonNull
  public final TextView weiboVoiceRecord;

  private ActivityCommentsPublishBinding(@NonNull LinearLayout rootView,
      @NonNull RatingBar ratingBar, @NonNull TextView ratingText, @NonNull TextView recordingView,
      @NonNull TextView titleCancel, @NonNull TextView titleContent, @NonNull TextView titlePublish,
      @NonNull EmojiEditText weiboTextContent, @NonNull AudioView weiboVoice,
      @NonNull TextView weiboVoiceRecord) {
    this.rootView = rootView;
    this.ratingBar = ratingBar;
    this.ratingText = ratingText;
    this.recordingView = recordingView;
    this.titleCancel = titleCancel;
    this.titleContent = titleContent;
    this.titlePublish = titlePublish;
    this.weiboTextContent = weiboTextContent;
    this.weiboVoice = weiboVoice;
    this.weiboVoiceRecord = weiboVoiceRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentsPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and has no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentsPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs. The
    // parent, if any, only contributes layout params.
    View root = inflater.inflate(R.layout.activity_comments_publish, parent, false);
    // Attaching needs a non-null parent. A null parent with attachToParent true throws a
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentsPublishBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting its id.
    int id;
    // Nine lookups run in field order. With ratingText and weibo_voice both missing, the error
    // names ratingText because it is checked first.
    missingId: {
      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.ratingText;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.recording_view;
      TextView recordingView = ViewBindings.findChildViewById(rootView, id);
      if (recordingView == null) {
        break missingId;
      }

      id = R.id.title_cancel;
      TextView titleCancel = ViewBindings.findChildViewById(rootView, id);
      if (titleCancel == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_publish;
      TextView titlePublish = ViewBindings.findChildViewById(rootView, id);
      if (titlePublish == null) {
        break missingId;
      }

      // findChildViewById returns whatever view holds the id. If that view is not an
      // EmojiEditText, the assignment throws ClassCastException rather than the missing-view
      // error.
      id = R.id.weibo_text_content;
      EmojiEditText weiboTextContent = ViewBindings.findChildViewById(rootView, id);
      if (weiboTextContent == null) {
        break missingId;
      }

      id = R.id.weibo_voice;
      AudioView weiboVoice = ViewBindings.findChildViewById(rootView, id);
      if (weiboVoice == null) {
        break missingId;
      }

      id = R.id.weibo_voice_record;
      TextView weiboVoiceRecord = ViewBindings.findChildViewById(rootView, id);
      if (weiboVoiceRecord == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, which runs only after every lookup has
      // succeeded.
      return new ActivityCommentsPublishBinding((LinearLayout) rootView, ratingBar, ratingText,
          recordingView, titleCancel, titleContent, titlePublish, weiboTextContent, weiboVoice,
          weiboVoiceRecord);
    }
    // Turns the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
