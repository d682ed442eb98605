/*
 * Wraps R.layout.fragment_rank_dubbing: the inflate overloads create the view tree and hand its
 * root to bind, which looks up eleven required descendants one by one and passes them, with the
 * LinearLayout root, to the private constructor. The lookups stop at the first absent id and
 * report it, so a binding either holds all eleven views or is not created.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentRankDubbingBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, whose covariant LinearLayout return type spares callers a
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivPraise;

  @NonNull
  public final ConstraintLayout nullBg;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerRefreshLayout srLayout;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvUsername;

  private FragmentRankDubbingBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull LinearLayout item, @NonNull RoundedImageView ivAvatar,
      @NonNull AppCompatImageView ivPraise, @NonNull ConstraintLayout nullBg,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerRefreshLayout srLayout,
      @NonNull TextView tvPoint, @NonNull TextView tvPraise, @NonNull TextView tvRank,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.image = image;
    this.item = item;
    this.ivAvatar = ivAvatar;
    this.ivPraise = ivPraise;
    this.nullBg = nullBg;
    this.recyclerView = recyclerView;
    this.srLayout = srLayout;
    this.tvPoint = tvPoint;
    this.tvPraise = tvPraise;
    this.tvRank = tvRank;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankDubbingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankDubbingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params here; attachToParent is applied by
    // hand below so the returned view is always the inflated root.
    View root = inflater.inflate(R.layout.fragment_rank_dubbing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankDubbingBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching so that, on a break, the message below names
    // exactly the view that was not found.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.item;
      LinearLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      // Ids mix naming styles (ivAvatar, iv_praise); each must match the layout's id exactly, or
      // bind fails at that step.
      id = R.id.ivAvatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_praise;
      AppCompatImageView ivPraise = ViewBindings.findChildViewById(rootView, id);
      if (ivPraise == null) {
        break missingId;
      }

      id = R.id.null_bg;
      ConstraintLayout nullBg = ViewBindings.findChildViewById(rootView, id);
      if (nullBg == null) {
        break missingId;
      }

      // The generic result is cast to the declared type at this assignment, so a view with this id
      // but of another class fails here with ClassCastException rather than producing null.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sr_layout;
      RecyclerRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
      if (srLayout == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tvPraise;
      TextView tvPraise = ViewBindings.findChildViewById(rootView, id);
      if (tvPraise == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Twelve arguments in constructor order; the root cast requires the layout's top element to
      // be a LinearLayout.
      return new FragmentRankDubbingBinding((LinearLayout) rootView, image, item, ivAvatar,
          ivPraise, nullBg, recyclerView, srLayout, tvPoint, tvPraise, tvRank, tvUsername);
    }
    // getResourceName turns the int id into a name of the form package:id/entry; if, say, the
    // fifth lookup fails, it ends in id/null_bg.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException whose message carries that resource name, never a null
    // return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
