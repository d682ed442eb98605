/*
 * Holds typed references to the views of the item_article_playlist layout, whose root is a
 * LinearLayout. Both inflate overloads inflate the layout and hand it to bind. bind looks up the
 * play icon, the VIP icon and the title by ID, and throws naming the first one it cannot find.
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

import com.quaviza.widget.audio.AudioStateImageView;
import com.velviria.R;

public final class ItemArticlePlaylistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AudioStateImageView ivPlay;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView title;

  private ItemArticlePlaylistBinding(@NonNull LinearLayout rootView,
      @NonNull AudioStateImageView ivPlay, @NonNull ImageView ivVip, @NonNull TextView title) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.ivVip = ivVip;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticlePlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticlePlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to the parent by hand only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_article_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticlePlaylistBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // Lookups run in field order. For example, if iv_play is present and iv_vip is absent, title
    // is never searched and iv_vip is reported.
    missingId: {
      id = R.id.iv_play;
      // findChildViewById casts to the variable's type, so a view of another class under iv_play
      // fails with a ClassCastException here.
      AudioStateImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Assumes the layout root is a LinearLayout; any other root fails with a ClassCastException.
      return new ItemArticlePlaylistBinding((LinearLayout) rootView, ivPlay, ivVip, title);
    }
    // Reached only through a break, so id always holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
