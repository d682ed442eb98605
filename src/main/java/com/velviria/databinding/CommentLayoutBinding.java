/*
 * Wraps the comment_layout view tree: a LinearLayout root, a CheckedTextView and an EmojiEditText,
 * found once and kept in final fields. Both inflate overloads end in bind. bind looks up each
 * required child and throws with the resource name of the first one it cannot find.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.emoji.EmojiEditText;
import com.velviria.R;

public final class CommentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckedTextView btPublish;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final EmojiEditText etContent;

  /**
   * commentLayout and rootView receive the same object from bind.
   */
  private CommentLayoutBinding(@NonNull LinearLayout rootView, @NonNull CheckedTextView btPublish,
      @NonNull LinearLayout commentLayout, @NonNull EmojiEditText etContent) {
    this.rootView = rootView;
    this.btPublish = btPublish;
    this.commentLayout = commentLayout;
    this.etContent = etContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root itself. Passing parent still gives the root
   * layout parameters from it. When attachToParent is true, parent must be non-null or addView
   * throws NullPointerException.
   */
  @NonNull
  public static CommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentLayoutBinding bind(@NonNull View rootView) {
    // Any missing required child leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.bt_publish;
      CheckedTextView btPublish = ViewBindings.findChildViewById(rootView, id);
      if (btPublish == null) {
        break missingId;
      }

      // The root is taken by cast rather than by lookup, because ViewBindings.findChildViewById
      // searches only below the given view. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout commentLayout = (LinearLayout) rootView;

      id = R.id.et_content;
      EmojiEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      return new CommentLayoutBinding((LinearLayout) rootView, btPublish, commentLayout, etContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with et_content absent the message ends in that id's full resource name instead
    // of a bare integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
