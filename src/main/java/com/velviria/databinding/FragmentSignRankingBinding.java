/*
 * Holds typed references to the root LinearLayout and nine child views of the
 * fragment_sign_ranking layout, so callers read fields instead of searching the tree again. Both
 * inflate methods build the view tree and pass it to bind. Bind looks up each child by id in a
 * fixed order and creates the binding only when all nine are found. Every field is final and set
 * once in the private constructor, so a binding keeps pointing at the tree it was bound to.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.velviria.R;

/**
 * Views of layout fragment_sign_ranking.
 */
public final class FragmentSignRankingBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; its type is LinearLayout because bind casts the root view to
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvRankIndex;

  @NonNull
  public final ImageView ivRankIndex;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvPassedCount;

  /**
   * Private so that only bind creates instances, and bind calls it only after every lookup has
   * succeeded, so no field of a returned binding is null.
   */
  private FragmentSignRankingBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull TextView tvNoData, @NonNull TextView tvRankIndex, @NonNull ImageView ivRankIndex, @NonNull RoundedImageView ivAvatar, @NonNull TextView tvName, @NonNull ImageView ivVip, @NonNull TextView tvRank, @NonNull TextView tvPassedCount) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvNoData = tvNoData;
    this.tvRankIndex = tvRankIndex;
    this.ivRankIndex = ivRankIndex;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.ivVip = ivVip;
    this.tvRank = tvRank;
    this.tvPassedCount = tvPassedCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is not attached to anything and the
    // caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies layout params and the
    // attach is done by the next step. A null parent with attachToParent true fails in addView
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_sign_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignRankingBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each moment, so after a break it names the first view that
    // was not found.
    int id;
    // Each failed lookup breaks out of this labeled block. Only when all nine succeed does the
    // method return from inside it; otherwise control falls through to the error below.
    missingId: {
      id = R.id.recycler_view;
      // findChildViewById searches the views below rootView, so the root's own id is never matched
      // here.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvRankIndex;
      TextView tvRankIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvRankIndex == null) {
        break missingId;
      }

      id = R.id.ivRankIndex;
      ImageView ivRankIndex = ViewBindings.findChildViewById(rootView, id);
      if (ivRankIndex == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvPassedCount;
      TextView tvPassedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPassedCount == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type raises
      // ClassCastException instead of the missing-view error.
      return new FragmentSignRankingBinding((LinearLayout) rootView, recyclerView, tvNoData, tvRankIndex, ivRankIndex, ivAvatar, tvName, ivVip, tvRank, tvPassedCount);
    }
    // Example: if every view down to tvName is found but tvName is not, id still equals
    // R.id.tvName, and the message carries that resource's full name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
