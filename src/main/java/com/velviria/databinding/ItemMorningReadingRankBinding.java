/*
 * Holds the views of one item_my_class-style rank row from item_morning_reading_rank: a
 * RelativeLayout root plus eight required children. inflate creates the row from that layout, and
 * bind resolves the children by id in a fixed order. The first child that is absent stops the
 * search and is named in a NullPointerException. Apart from the view references, the holder keeps
 * no state.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemMorningReadingRankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbPraise;

  @NonNull
  public final ImageView ivIsVip;

  @NonNull
  public final TextView position;

  /**
   * A RelativeLayout found by id beneath the root and stored apart from rootView, although both
   * fields have the same type.
   */
  @NonNull
  public final RelativeLayout positionView;

  @NonNull
  public final ImageView rankPic;

  @NonNull
  public final TextView signDays;

  @NonNull
  public final TextView userName;

  @NonNull
  public final RoundedImageView userPic;

  private ItemMorningReadingRankBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox cbPraise, @NonNull ImageView ivIsVip, @NonNull TextView position,
      @NonNull RelativeLayout positionView, @NonNull ImageView rankPic,
      @NonNull TextView signDays, @NonNull TextView userName, @NonNull RoundedImageView userPic) {
    this.rootView = rootView;
    this.cbPraise = cbPraise;
    this.ivIsVip = ivIsVip;
    this.position = position;
    this.positionView = positionView;
    this.rankPic = rankPic;
    this.signDays = signDays;
    this.userName = userName;
    this.userPic = userPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMorningReadingRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. The root is returned detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMorningReadingRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Attachment happens only through addView, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_morning_reading_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMorningReadingRankBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Eight lookups follow in this order. For example, a layout missing both rank_pic and
      // user_pic reports rank_pic, the fifth lookup, and never checks the later ones.
      id = R.id.cbPraise;
      AppCompatCheckBox cbPraise = ViewBindings.findChildViewById(rootView, id);
      if (cbPraise == null) {
        break missingId;
      }

      id = R.id.iv_is_vip;
      ImageView ivIsVip = ViewBindings.findChildViewById(rootView, id);
      if (ivIsVip == null) {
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

      id = R.id.signDays;
      TextView signDays = ViewBindings.findChildViewById(rootView, id);
      if (signDays == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_pic;
      RoundedImageView userPic = ViewBindings.findChildViewById(rootView, id);
      if (userPic == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all eight children are found, so a root of another
      // type gives ClassCastException at this point.
      return new ItemMorningReadingRankBinding((RelativeLayout) rootView, cbPraise, ivIsVip,
          position, positionView, rankPic, signDays, userName, userPic);
    }
    // The message carries the full resource name, of the form package:id/entry, e.g. ending in
    // :id/signDays if that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
