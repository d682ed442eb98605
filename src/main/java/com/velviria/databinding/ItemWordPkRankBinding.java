/*
 * Wraps the ConstraintLayout root of item_word_pk_rank together with its avatar, rank image and
 * three text views. Both inflate methods build the view tree and then always delegate to bind,
 * which looks up each child by id in a fixed order. bind either returns a fully populated instance
 * or throws on the first id it cannot find, so a binding never holds a null view.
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

public final class ItemWordPkRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivRankIndex;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvRankIndex;

  /**
   * Private: the only way to obtain an instance is through bind, which has already checked every
   * view.
   */
  private ItemWordPkRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivAvatar, @NonNull ImageView ivRankIndex,
      @NonNull TextView tvName, @NonNull TextView tvRank, @NonNull TextView tvRankIndex) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivRankIndex = ivRankIndex;
    this.tvName = tvName;
    this.tvRank = tvRank;
    this.tvRankIndex = tvRankIndex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordPkRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordPkRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters while still returning
    // the inflated root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.item_word_pk_rank, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordPkRankBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup so that, when a break leaves the block, it still names
    // the view that was not found.
    missingId: {
      id = R.id.ivAvatar;
      // findChildViewById searches only the descendants of rootView, not rootView itself.
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivRankIndex;
      ImageView ivRankIndex = ViewBindings.findChildViewById(rootView, id);
      if (ivRankIndex == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvRankIndex;
      TextView tvRankIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvRankIndex == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemWordPkRankBinding((ConstraintLayout) rootView, ivAvatar, ivRankIndex, tvName,
          tvRank, tvRankIndex);
    }
    // Example: if ivAvatar and ivRankIndex are found but tvName is not, id still holds
    // R.id.tvName, and getResourceName turns it into the full package:id/tvName name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
