/*
 * Holds typed references to the views of the activity_publish_topic_old layout. inflate builds the
 * tree and passes its root to bind. bind looks up seven required children by id in order and stops
 * at the first one missing; the private constructor runs only when all are found. The root must be
 * a KeyboardListenRelativeLayout, which getRoot returns and which is also exposed as
 * keyboardRelativeLayout.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.emoji.EmojiEditText;
import com.quaviza.emoji.EmojiTextView;
import com.quaviza.widget.KeyboardListenRelativeLayout;
import com.velviria.R;

public final class ActivityPublishTopicOldBinding implements ViewBinding {

  @NonNull
  private final KeyboardListenRelativeLayout rootView;

  @NonNull
  public final Button btPublish;

  @NonNull
  public final EmojiEditText etContent;

  @NonNull
  public final EmojiEditText etTitle;

  /**
   * Same object as the root: bind fills it by a cast rather than by an id lookup.
   */
  @NonNull
  public final KeyboardListenRelativeLayout keyboardRelativeLayout;

  @NonNull
  public final RelativeLayout lewanCommonTitle;

  @NonNull
  public final EmojiTextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  @NonNull
  public final View vDiv;

  private ActivityPublishTopicOldBinding(@NonNull KeyboardListenRelativeLayout rootView,
      @NonNull Button btPublish, @NonNull EmojiEditText etContent, @NonNull EmojiEditText etTitle,
      @NonNull KeyboardListenRelativeLayout keyboardRelativeLayout,
      @NonNull RelativeLayout lewanCommonTitle, @NonNull EmojiTextView titleContent,
      @NonNull AppCompatImageView titleGoback, @NonNull View vDiv) {
    this.rootView = rootView;
    this.btPublish = btPublish;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.keyboardRelativeLayout = keyboardRelativeLayout;
    this.lewanCommonTitle = lewanCommonTitle;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
    this.vDiv = vDiv;
  }

  @Override
  @NonNull
  public KeyboardListenRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishTopicOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishTopicOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false even when attachToParent is true, so the inflater returns the layout's
    // own root, which bind needs. The root is then added to parent by hand, which requires parent
    // to be non-null.
    View root = inflater.inflate(R.layout.activity_publish_topic_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are matched by id and cast to the field type, so a child with the right id but another
   * class throws ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public static ActivityPublishTopicOldBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, so with both et_content and v_div missing, the message names
      // et_content.
      id = R.id.bt_publish;
      Button btPublish = ViewBindings.findChildViewById(rootView, id);
      if (btPublish == null) {
        break missingId;
      }

      id = R.id.et_content;
      EmojiEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_title;
      EmojiEditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      // The cast comes after the first three lookups, so a root of another class passes those and
      // then throws ClassCastException here.
      KeyboardListenRelativeLayout keyboardRelativeLayout = (KeyboardListenRelativeLayout) rootView;

      id = R.id.lewan_common_title;
      RelativeLayout lewanCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (lewanCommonTitle == null) {
        break missingId;
      }

      id = R.id.title_content;
      EmojiTextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_goback;
      AppCompatImageView titleGoback = ViewBindings.findChildViewById(rootView, id);
      if (titleGoback == null) {
        break missingId;
      }

      id = R.id.v_div;
      View vDiv = ViewBindings.findChildViewById(rootView, id);
      if (vDiv == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view, so no field is ever null.
      return new ActivityPublishTopicOldBinding((KeyboardListenRelativeLayout) rootView, btPublish,
          etContent, etTitle, keyboardRelativeLayout, lewanCommonTitle, titleContent, titleGoback,
          vDiv);
    }
    // id still holds the id that failed; it is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
