/*
 * Binds the item_video_album_search_result layout, which has a ConstraintLayout root, to five
 * typed child fields. inflate builds the tree and then hands it to bind. bind either returns a
 * fully populated binding or throws NullPointerException naming the first child it could not find.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemVideoAlbumSearchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivThumb;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvHits;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  private ItemVideoAlbumSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivThumb, @NonNull ImageView ivVip, @NonNull TextView tvHits,
      @NonNull TextView tvProgress, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
    this.ivVip = ivVip;
    this.tvHits = tvHits;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoAlbumSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoAlbumSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed here stays false so that inflate returns the new root rather than the
    // parent. When attachToParent is true, the root is added to the parent by hand afterwards.
    View root = inflater.inflate(R.layout.item_video_album_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoAlbumSearchResultBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Ids are used exactly as written, mixing underscore and camel-case forms (iv_thumb, ivVip,
    // tvHits). Each one must match the spelling in the layout, or the lookup comes back null and
    // the block is left with that id.
    missingId: {
      id = R.id.iv_thumb;
      RoundedImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tvHits;
      TextView tvHits = ViewBindings.findChildViewById(rootView, id);
      if (tvHits == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a view of a type other than ConstraintLayout fails
      // here with ClassCastException after all children were found.
      return new ItemVideoAlbumSearchResultBinding((ConstraintLayout) rootView, ivThumb, ivVip,
          tvHits, tvProgress, tvTitle);
    }
    // Runs only after a break, with id set to the first missing child's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
