/*
 * Gives typed, non-null access to the seven required views of the activity_weibo_publish layout,
 * with a LinearLayout at its root. Inflate creates the tree from the layout and passes it to bind,
 * which can also be called directly on an existing tree. Bind resolves the views in a fixed order
 * and stops at the first missing one with a NullPointerException naming its id. The EmojiEditText
 * and AudioView fields have types from other packages, so the layout must declare those exact
 * classes or the typed lookups fail.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.emoji.EmojiEditText;
import com.quaviza.widget.audio.AudioView;
import com.velviria.R;

public final class ActivityWeiboPublishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * Private, so every instance has passed bind's checks and holds seven non-null views.
   */
  private ActivityWeiboPublishBinding(@NonNull LinearLayout rootView,
      @NonNull TextView recordingView, @NonNull TextView titleCancel,
      @NonNull TextView titleContent, @NonNull TextView titlePublish,
      @NonNull EmojiEditText weiboTextContent, @NonNull AudioView weiboVoice,
      @NonNull TextView weiboVoiceRecord) {
    this.rootView = rootView;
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
  public static ActivityWeiboPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the new tree itself; the parent only lends layout parameters, and
   * addView attaches it when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ActivityWeiboPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_weibo_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeiboPublishBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each search the id is stored in id, so when a lookup returns null the break leaves
    // that id behind; if weibo_voice is absent, the message names it and weibo_voice_record is
    // never searched.
    missingId: {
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

      id = R.id.weibo_text_content;
      // findChildViewById returns its result as the declared variable type, so a view of another
      // class under this id fails here with a ClassCastException.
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

      // Throws ClassCastException if the root of the tree is not a LinearLayout.
      return new ActivityWeiboPublishBinding((LinearLayout) rootView, recordingView, titleCancel,
          titleContent, titlePublish, weiboTextContent, weiboVoice, weiboVoiceRecord);
    }
    // getResourceName returns the package, type and entry, for example
    // "com.velviria:id/title_publish".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
