/*
 * Gives typed access to the item_list_tweet_publish_selecter layout: a SquareLayout root with a
 * content image, a delete image and a GIF marker image. inflate builds the tree and passes the
 * root to bind. bind looks up the three children in order and throws a NullPointerException naming
 * the first missing ID. A returned binding therefore holds every view.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.evbedor.lib.widget.SquareLayout;

public final class ItemListTweetPublishSelecterBinding implements ViewBinding {
  @NonNull
  private final SquareLayout rootView;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivIsGif;

  private ItemListTweetPublishSelecterBinding(@NonNull SquareLayout rootView,
      @NonNull ImageView ivContent, @NonNull ImageView ivDelete, @NonNull ImageView ivIsGif) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.ivDelete = ivDelete;
    this.ivIsGif = ivIsGif;
  }

  @Override
  @NonNull
  public SquareLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListTweetPublishSelecterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListTweetPublishSelecterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout root comes back for bind. parent supplies layout
    // params, and addView attaches the view when requested; this requires a non-null parent.
    View root = inflater.inflate(R.layout.item_list_tweet_publish_selecter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListTweetPublishSelecterBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Each null result breaks out of this block with id naming the failed lookup. Finding all
    // three views leads to the return inside.
    missingId: {
      id = R.id.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_is_gif;
      ImageView ivIsGif = ViewBindings.findChildViewById(rootView, id);
      if (ivIsGif == null) {
        break missingId;
      }

      // Casting requires the layout root to be a SquareLayout; any other type throws
      // ClassCastException.
      return new ItemListTweetPublishSelecterBinding((SquareLayout) rootView, ivContent, ivDelete,
          ivIsGif);
    }
    // For example, if iv_delete is missing, iv_content was found, and the message names the
    // iv_delete resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
