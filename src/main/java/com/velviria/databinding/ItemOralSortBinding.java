/*
 * Binds the item_oral_sort layout, a RelativeLayout holding ten required views. They are five text
 * views (count, position, use time, fraction, name), two plain image views, a RoundedImageView,
 * and two container layouts. inflate creates the tree and hands it to bind. bind runs ten lookups
 * in a fixed order and stops at the first missing id, so a binding exists only when every view was
 * found. The views are fetched once here, and callers then use the public fields instead of
 * searching by id again.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemOralSortBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView position;

  @NonNull
  public final RelativeLayout positionView;

  @NonNull
  public final ImageView rankPic;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final TextView useTime;

  @NonNull
  public final TextView userFraction;

  @NonNull
  public final ImageView userLevel;

  @NonNull
  public final TextView userName;

  @NonNull
  public final RoundedImageView userPic;

  private ItemOralSortBinding(@NonNull RelativeLayout rootView, @NonNull TextView count,
      @NonNull TextView position, @NonNull RelativeLayout positionView,
      @NonNull ImageView rankPic, @NonNull LinearLayout rightLayout, @NonNull TextView useTime,
      @NonNull TextView userFraction, @NonNull ImageView userLevel, @NonNull TextView userName,
      @NonNull RoundedImageView userPic) {
    this.rootView = rootView;
    this.count = count;
    this.position = position;
    this.positionView = positionView;
    this.rankPic = rankPic;
    this.rightLayout = rightLayout;
    this.useTime = useTime;
    this.userFraction = userFraction;
    this.userLevel = userLevel;
    this.userName = userName;
    this.userPic = userPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOralSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOralSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params; the view is added on the next lines, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_oral_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOralSortBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is named in the exception.
    int id;
    // This labeled block holds the success path; each break jumps past the return to the error
    // code below, so the throw is reached only when a lookup returned null.
    missingId: {
      id = R.id.count;
      // The result type is inferred from the assignment, so a view with this id but another class
      // fails with a ClassCastException rather than the missing-view exception.
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.position_view;
      RelativeLayout positionView = ViewBindings.findChildViewById(rootView, id);
      if (positionView == null) {
        break missingId;
      }

      id = R.id.rank_pic;
      ImageView rankPic = ViewBindings.findChildViewById(rootView, id);
      if (rankPic == null) {
        break missingId;
      }

      id = R.id.right_layout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.use_time;
      TextView useTime = ViewBindings.findChildViewById(rootView, id);
      if (useTime == null) {
        break missingId;
      }

      id = R.id.user_fraction;
      TextView userFraction = ViewBindings.findChildViewById(rootView, id);
      if (userFraction == null) {
        break missingId;
      }

      id = R.id.user_level;
      ImageView userLevel = ViewBindings.findChildViewById(rootView, id);
      if (userLevel == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_pic;
      // This id must resolve to a RoundedImageView or a subclass of it; a plain ImageView with the
      // same id fails the assignment.
      RoundedImageView userPic = ViewBindings.findChildViewById(rootView, id);
      if (userPic == null) {
        break missingId;
      }

      // All ten views were non-null to get here; the cast also needs the layout root to be a
      // RelativeLayout.
      return new ItemOralSortBinding((RelativeLayout) rootView, count, position, positionView,
          rankPic, rightLayout, useTime, userFraction, userLevel, userName, userPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resource name, for example ending in id/user_pic
    // when that view is the first one missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
