/*
 * Binds the seven child views of the item_waikan_rank layout, under a ConstraintLayout root, to
 * typed fields. Each inflate method inflates the layout and hands the root to bind, which looks up
 * every ID in order and throws on the first one missing. A returned instance therefore always
 * holds non-null references to all seven views.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemWaikanRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivRankIndex;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final AppCompatTextView tvPraise;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvRankIndex;

  /**
   * Private, so instances come only from bind after all seven lookups succeeded.
   */
  private ItemWaikanRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivAvatar, @NonNull ImageView ivRankIndex,
      @NonNull ImageView ivVip, @NonNull TextView tvName, @NonNull AppCompatTextView tvPraise,
      @NonNull TextView tvRank, @NonNull TextView tvRankIndex) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivRankIndex = ivRankIndex;
    this.ivVip = ivVip;
    this.tvName = tvName;
    this.tvPraise = tvPraise;
    this.tvRank = tvRank;
    this.tvRankIndex = tvRankIndex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaikanRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaikanRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the returned root is the item itself, while parent, if
    // given, still supplies its layout params.
    View root = inflater.inflate(R.layout.item_waikan_rank, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaikanRankBinding bind(@NonNull View rootView) {
    // The lookups run from ivAvatar to tvRankIndex, and id is updated before each one. If ivAvatar
    // and ivRankIndex are found but ivVip is not, the break leaves id at R.id.ivVip and the
    // exception names it.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivRankIndex;
      ImageView ivRankIndex = ViewBindings.findChildViewById(rootView, id);
      if (ivRankIndex == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_praise;
      AppCompatTextView tvPraise = ViewBindings.findChildViewById(rootView, id);
      if (tvPraise == null) {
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

      // Throws ClassCastException when the root passed in is not a ConstraintLayout.
      return new ItemWaikanRankBinding((ConstraintLayout) rootView, ivAvatar, ivRankIndex, ivVip,
          tvName, tvPraise, tvRank, tvRankIndex);
    }
    // getResourceName converts the failing int ID into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
