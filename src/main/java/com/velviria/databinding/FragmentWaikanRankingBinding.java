/*
 * Binds the fragment_waikan_ranking layout, rooted at a ConstraintLayout, to ten child views.
 * Among them are a CardView, a RoundedImageView, two ImageViews, a RecyclerView and five
 * TextViews. Either inflate overload builds the tree and passes the root to bind. bind resolves
 * each child by id in the order the fields are declared and builds the binding only when none is
 * missing. A missing child aborts with a NullPointerException naming the first id that failed.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentWaikanRankingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * RoundedImageView comes from the makeramen roundedimageview library. The view with id ivAvatar
   * must be that class or a subclass for the typed lookup to assign.
   */
  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivRankIndex;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvRankIndex;

  /**
   * The constructor is private, so every instance is built by bind after all ten views have been
   * found non-null.
   */
  private FragmentWaikanRankingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull RoundedImageView ivAvatar,
      @NonNull ImageView ivRankIndex, @NonNull ImageView ivVip,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvName, @NonNull TextView tvNoData,
      @NonNull TextView tvRank, @NonNull TextView tvRankIndex) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivAvatar = ivAvatar;
    this.ivRankIndex = ivRankIndex;
    this.ivVip = ivVip;
    this.recyclerView = recyclerView;
    this.tvName = tvName;
    this.tvNoData = tvNoData;
    this.tvRank = tvRank;
    this.tvRankIndex = tvRankIndex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWaikanRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment, leaving the root without container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWaikanRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent shape the layout parameters. Attaching
    // is done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_waikan_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWaikanRankingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Ids here use camelCase entries such as ivAvatar, unlike the underscored ids in the sibling
    // layouts. The lookup order still follows field order. If cardView and ivAvatar are found but
    // ivRankIndex is missing, the break leaves id at ivRankIndex, and the seven later lookups,
    // from ivVip through tvRankIndex, never run.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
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

      return new FragmentWaikanRankingBinding((ConstraintLayout) rootView, cardView, ivAvatar,
          ivRankIndex, ivVip, recyclerView, tvName, tvNoData, tvRank, tvRankIndex);
    }
    // Reached only through a break, which guarantees id is the one lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
