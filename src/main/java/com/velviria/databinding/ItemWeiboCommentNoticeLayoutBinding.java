/*
 * Binds a comment-notice layout rooted in a LinearLayout to a text view, noticeInput, and an image
 * view, noticeVoice. inflate creates the layout and passes the root to bind, which finds both
 * children by ID and returns the binding, or throws naming the first absent ID.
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

import com.velviria.R;

public final class ItemWeiboCommentNoticeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noticeInput;

  @NonNull
  public final ImageView noticeVoice;

  /**
   * Reached only from bind, so neither child is null.
   */
  private ItemWeiboCommentNoticeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView noticeInput, @NonNull ImageView noticeVoice) {
    this.rootView = rootView;
    this.noticeInput = noticeInput;
    this.noticeVoice = noticeVoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeiboCommentNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the view is returned unattached and its root layout parameters are not
    // resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeiboCommentNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; the addView below attaches
    // it only when asked.
    View root = inflater.inflate(R.layout.item_weibo_comment_notice_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeiboCommentNoticeLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its ID.
    int id;
    missingId: {
      // Lookup order decides the error: notice_input is reported before notice_voice.
      id = R.id.notice_input;
      TextView noticeInput = ViewBindings.findChildViewById(rootView, id);
      if (noticeInput == null) {
        break missingId;
      }

      id = R.id.notice_voice;
      ImageView noticeVoice = ViewBindings.findChildViewById(rootView, id);
      if (noticeVoice == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ItemWeiboCommentNoticeLayoutBinding((LinearLayout) rootView, noticeInput,
          noticeVoice);
    }
    // Produces a resource name of the form package:id/entry, for instance one ending in
    // id/notice_voice when only that child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
