/*
 * Binds the item_oral_sort_self layout, a RelativeLayout holding ten required views. It shares the
 * count, position, position_view, rank_pic and user_* ids with ItemOralSortBinding, has no
 * right_layout or use_time, and adds no_data and not_on_list. The inflate methods create the tree
 * and pass its root to bind. bind looks the views up one by one and throws at the first absent id,
 * so a returned binding holds ten non-null views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemOralSortSelfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView noData;

  @NonNull
  public final RelativeLayout notOnList;

  @NonNull
  public final TextView position;

  @NonNull
  public final RelativeLayout positionView;

  @NonNull
  public final ImageView rankPic;

  @NonNull
  public final TextView userFraction;

  @NonNull
  public final ImageView userLevel;

  @NonNull
  public final TextView userName;

  @NonNull
  public final RoundedImageView userPic;

  private ItemOralSortSelfBinding(@NonNull RelativeLayout rootView, @NonNull TextView count,
      @NonNull TextView noData, @NonNull RelativeLayout notOnList, @NonNull TextView position,
      @NonNull RelativeLayout positionView, @NonNull ImageView rankPic,
      @NonNull TextView userFraction, @NonNull ImageView userLevel, @NonNull TextView userName,
      @NonNull RoundedImageView userPic) {
    this.rootView = rootView;
    this.count = count;
    this.noData = noData;
    this.notOnList = notOnList;
    this.position = position;
    this.positionView = positionView;
    this.rankPic = rankPic;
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
  public static ItemOralSortSelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOralSortSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is only used for layout params; attachToParent true needs a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.item_oral_sort_self, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOralSortSelfBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is named in the exception.
    int id;
    // Lookups run in the same order as the constructor parameters, and the error names the
    // earliest missing one in that order; with no_data and user_pic both absent, it reports
    // no_data.
    missingId: {
      id = R.id.count;
      // The target type comes from the assignment, so a view with this id but another class fails
      // with a ClassCastException, not the missing-view message.
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.no_data;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.not_on_list;
      RelativeLayout notOnList = ViewBindings.findChildViewById(rootView, id);
      if (notOnList == null) {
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
      // Requires a RoundedImageView, so swapping this widget in the layout for a plain ImageView
      // breaks binding.
      RoundedImageView userPic = ViewBindings.findChildViewById(rootView, id);
      if (userPic == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout; getRoot returns it with that type.
      return new ItemOralSortSelfBinding((RelativeLayout) rootView, count, noData, notOnList,
          position, positionView, rankPic, userFraction, userLevel, userName, userPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the int id recorded before the failed lookup into a readable name for
    // the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
