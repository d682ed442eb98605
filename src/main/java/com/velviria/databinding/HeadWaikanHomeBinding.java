/*
 * Binds eleven views of the head_waikan_home layout, under a ConstraintLayout root, to non-null
 * public fields: a CardView, two RoundedImageViews, two AppCompatImageViews and six TextViews.
 * inflate creates the tree and passes it to bind, which resolves the ids one by one. The binding
 * is constructed only once all eleven are present. The first absent id ends the lookup and is
 * thrown as a NullPointerException naming that id, so callers never get a partially bound view
 * set.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class HeadWaikanHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final RoundedImageView ivBanner;

  @NonNull
  public final AppCompatImageView ivFilter;

  @NonNull
  public final AppCompatImageView ivSort;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvBannerTitle;

  @NonNull
  public final TextView tvFire;

  @NonNull
  public final TextView tvLexile;

  @NonNull
  public final TextView tvSpeaker;

  private HeadWaikanHomeBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull RoundedImageView ivAvatar, @NonNull RoundedImageView ivBanner,
      @NonNull AppCompatImageView ivFilter, @NonNull AppCompatImageView ivSort, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tvBannerTitle, @NonNull TextView tvFire,
      @NonNull TextView tvLexile, @NonNull TextView tvSpeaker) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivAvatar = ivAvatar;
    this.ivBanner = ivBanner;
    this.ivFilter = ivFilter;
    this.ivSort = ivSort;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvBannerTitle = tvBannerTitle;
    this.tvFire = tvFire;
    this.tvLexile = tvLexile;
    this.tvSpeaker = tvSpeaker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadWaikanHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadWaikanHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below instead of by the inflater; true with a null
    // parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.head_waikan_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadWaikanHomeBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that, after a break, it names the view that was not
    // found.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      // findChildViewById returns whatever type the assignment asks for, so a view with this id
      // that is not a RoundedImageView fails here with ClassCastException rather than returning
      // null.
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      RoundedImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      AppCompatImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.ivSort;
      AppCompatImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tvBannerTitle;
      TextView tvBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerTitle == null) {
        break missingId;
      }

      id = R.id.tvFire;
      TextView tvFire = ViewBindings.findChildViewById(rootView, id);
      if (tvFire == null) {
        break missingId;
      }

      id = R.id.tvLexile;
      TextView tvLexile = ViewBindings.findChildViewById(rootView, id);
      if (tvLexile == null) {
        break missingId;
      }

      id = R.id.tvSpeaker;
      TextView tvSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeaker == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view; the cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new HeadWaikanHomeBinding((ConstraintLayout) rootView, cardView, ivAvatar, ivBanner,
          ivFilter, ivSort, tv1, tv2, tvBannerTitle, tvFire, tvLexile, tvSpeaker);
    }
    // The message carries the full resource name of the failing id; if ivSort were the first
    // absent view, its name would appear even when later ids were absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
