/*
 * Holds typed references to the views of the fragment_memorize_list layout, so callers need not
 * look them up by ID: a ConstraintLayout root plus a card, several images, a RecyclerView and
 * several text views. Either inflate overload creates the view tree and passes it to bind. bind
 * finds every child by ID and calls the private constructor only after all of them are found. If a
 * child is missing, bind throws a NullPointerException naming that resource, so a returned
 * instance never holds a null view. All fields are final and set once, so the references stay tied
 * to the one tree they were bound from.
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

public final class FragmentMemorizeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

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
  public final TextView tvPassedCount;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvRankIndex;

  /**
   * Reachable only through bind, which has already checked that every argument is a found,
   * non-null view.
   */
  private FragmentMemorizeListBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull RoundedImageView ivAvatar, @NonNull ImageView ivRankIndex,
      @NonNull ImageView ivVip, @NonNull RecyclerView recyclerView, @NonNull TextView tvName,
      @NonNull TextView tvNoData, @NonNull TextView tvPassedCount, @NonNull TextView tvRank,
      @NonNull TextView tvRankIndex) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivAvatar = ivAvatar;
    this.ivRankIndex = ivRankIndex;
    this.ivVip = ivVip;
    this.recyclerView = recyclerView;
    this.tvName = tvName;
    this.tvNoData = tvNoData;
    this.tvPassedCount = tvPassedCount;
    this.tvRank = tvRank;
    this.tvRankIndex = tvRankIndex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to anything.
   */
  @NonNull
  public static FragmentMemorizeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemorizeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // always left to the explicit addView below, so a true attachToParent needs a non-null parent
    // or addView throws.
    View root = inflater.inflate(R.layout.fragment_memorize_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemorizeListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // IDs are tried in this fixed order, and id is updated before each lookup, so the ID
      // reported is the first absent one in the order. For example, with cardView found but
      // ivAvatar absent, id is R.id.ivAvatar when the break happens.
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

      id = R.id.tvPassedCount;
      TextView tvPassedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPassedCount == null) {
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

      // The cast expects the root of the bound tree to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException.
      return new FragmentMemorizeListBinding((ConstraintLayout) rootView, cardView, ivAvatar,
          ivRankIndex, ivVip, recyclerView, tvName, tvNoData, tvPassedCount, tvRank, tvRankIndex);
    }
    // Reached only by a break, so id still holds the ID whose lookup returned null, and its
    // resource name becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
