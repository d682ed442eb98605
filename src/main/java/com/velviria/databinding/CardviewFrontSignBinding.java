/*
 * Wraps the cardview_front_sign layout so that callers reach its views through fourteen typed
 * final fields. They no longer have to look each one up by id. Either inflate overload builds the
 * view tree and hands it to bind. bind looks up every required id in a fixed order and passes the
 * results to the private constructor. bind also works on a tree inflated elsewhere, as long as its
 * root is a CardView. A missing id stops the binding with an exception that names the resource, so
 * no instance ever holds a null field.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class CardviewFrontSignBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView continuousCount;

  @NonNull
  public final CardView cv;

  @NonNull
  public final TextView highestScore;

  @NonNull
  public final RoundedImageView ivBg;

  @NonNull
  public final LinearLayout llDay;

  @NonNull
  public final RoundedImageView rivMine;

  @NonNull
  public final RelativeLayout rlBitmap;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView totalCount;

  @NonNull
  public final TextView tvDayTime;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPicDes;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances only come from bind, which has already checked every argument for null.
   */
  private CardviewFrontSignBinding(@NonNull CardView rootView, @NonNull TextView continuousCount,
      @NonNull CardView cv, @NonNull TextView highestScore, @NonNull RoundedImageView ivBg,
      @NonNull LinearLayout llDay, @NonNull RoundedImageView rivMine,
      @NonNull RelativeLayout rlBitmap, @NonNull RelativeLayout rlContent,
      @NonNull TextView totalCount, @NonNull TextView tvDayTime, @NonNull TextView tvDes,
      @NonNull TextView tvNickName, @NonNull TextView tvPicDes, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.continuousCount = continuousCount;
    this.cv = cv;
    this.highestScore = highestScore;
    this.ivBg = ivBg;
    this.llDay = llDay;
    this.rivMine = rivMine;
    this.rlBitmap = rlBitmap;
    this.rlContent = rlContent;
    this.totalCount = totalCount;
    this.tvDayTime = tvDayTime;
    this.tvDes = tvDes;
    this.tvNickName = tvNickName;
    this.tvPicDes = tvPicDes;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewFrontSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until a caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewFrontSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent without adding the view; adding happens below, and only when asked. A true
    // attachToParent therefore needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.cardview_front_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewFrontSignBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it still holds the id whose lookup
    // returned null. The first missing view in this order is the one reported, even if later ones
    // are also absent.
    int id;
    missingId: {
      id = R.id.continuousCount;
      TextView continuousCount = ViewBindings.findChildViewById(rootView, id);
      if (continuousCount == null) {
        break missingId;
      }

      // No lookup here: the root itself is used. bind therefore throws ClassCastException on a
      // root that is not a CardView, and only after the continuousCount lookup has passed.
      CardView cv = (CardView) rootView;

      id = R.id.highestScore;
      TextView highestScore = ViewBindings.findChildViewById(rootView, id);
      if (highestScore == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      RoundedImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ll_day;
      LinearLayout llDay = ViewBindings.findChildViewById(rootView, id);
      if (llDay == null) {
        break missingId;
      }

      id = R.id.riv_mine;
      RoundedImageView rivMine = ViewBindings.findChildViewById(rootView, id);
      if (rivMine == null) {
        break missingId;
      }

      id = R.id.rl_bitmap;
      RelativeLayout rlBitmap = ViewBindings.findChildViewById(rootView, id);
      if (rlBitmap == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.totalCount;
      TextView totalCount = ViewBindings.findChildViewById(rootView, id);
      if (totalCount == null) {
        break missingId;
      }

      id = R.id.tv_day_time;
      TextView tvDayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDayTime == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_pic_des;
      TextView tvPicDes = ViewBindings.findChildViewById(rootView, id);
      if (tvPicDes == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new CardviewFrontSignBinding((CardView) rootView, continuousCount, cv, highestScore,
          ivBg, llDay, rivMine, rlBitmap, rlContent, totalCount, tvDayTime, tvDes, tvNickName,
          tvPicDes, tvTime);
    }
    // Reached only through a break. The numeric id is turned into its full resource name, so an
    // absent tv_des is reported by that name rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
