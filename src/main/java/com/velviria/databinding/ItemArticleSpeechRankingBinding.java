/*
 * Wraps the item_article_speech_ranking layout, whose root is a ConstraintLayout, and exposes nine
 * child views as public final fields. inflate builds the tree from the layout resource and
 * delegates to bind, which looks up each child by its ID in declaration order. If any lookup
 * returns null, bind stops there and throws a NullPointerException carrying the resource name of
 * that ID; otherwise it constructs the binding. After construction the references are fixed, and
 * getRoot hands back the root.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemArticleSpeechRankingBinding implements ViewBinding {
  /**
   * Unlike the speech item bindings above, the root here is a ConstraintLayout, so getRoot returns
   * that type and bind casts to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivAvatar;

  /**
   * A plain ImageView here, while the field of the same name in ItemArticleSpeechBinding is an
   * AnimationImageView, so the two fields are not interchangeable.
   */
  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivRankIndex;

  @NonNull
  public final RelativeLayout rlRankIndex;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final AppCompatTextView tvPraise;

  @NonNull
  public final TextView tvRankIndex;

  @NonNull
  public final TextView tvTime;

  private ItemArticleSpeechRankingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivAvatar, @NonNull ImageView ivPlay, @NonNull ImageView ivRankIndex,
      @NonNull RelativeLayout rlRankIndex, @NonNull TextView tvName, @NonNull TextView tvPoint,
      @NonNull AppCompatTextView tvPraise, @NonNull TextView tvRankIndex,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivPlay = ivPlay;
    this.ivRankIndex = ivRankIndex;
    this.rlRankIndex = rlRankIndex;
    this.tvName = tvName;
    this.tvPoint = tvPoint;
    this.tvPraise = tvPraise;
    this.tvRankIndex = tvRankIndex;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleSpeechRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent. The result is detached, and its layout parameters are left to
    // whoever later adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleSpeechRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets the parent shape layout parameters without adding the view. The
    // attach step after it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_article_speech_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleSpeechRankingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      // The IDs in this layout use camelCase resource names such as ivAvatar, so a missing view is
      // reported under that exact name.
      id = R.id.ivAvatar;
      // The generic lookup result is cast to RoundedImageView at this assignment, so a view with
      // this ID but of another class causes a ClassCastException here.
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivRankIndex;
      ImageView ivRankIndex = ViewBindings.findChildViewById(rootView, id);
      if (ivRankIndex == null) {
        break missingId;
      }

      id = R.id.rlRankIndex;
      RelativeLayout rlRankIndex = ViewBindings.findChildViewById(rootView, id);
      if (rlRankIndex == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tvPraise;
      AppCompatTextView tvPraise = ViewBindings.findChildViewById(rootView, id);
      if (tvPraise == null) {
        break missingId;
      }

      id = R.id.tvRankIndex;
      TextView tvRankIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvRankIndex == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The ConstraintLayout cast of the root happens
      // last.
      return new ItemArticleSpeechRankingBinding((ConstraintLayout) rootView, ivAvatar, ivPlay,
          ivRankIndex, rlRankIndex, tvName, tvPoint, tvPraise, tvRankIndex, tvTime);
    }
    // Only the break statements lead here. id names the failing lookup, and getResourceName
    // expands it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
