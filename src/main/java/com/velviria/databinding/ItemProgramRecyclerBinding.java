/*
 * Binds the item_program_recycler layout, a LinearLayout row, to nineteen final fields so callers
 * reach its child views without repeated lookups. Either inflate overload inflates the layout and
 * passes the root to bind. bind looks up each child by id in declaration order and builds the
 * instance only when all of them are found. The first child not found ends the lookups and is
 * reported by resource name in a NullPointerException. The fields are set once in the private
 * constructor, so an instance keeps pointing at the same views.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.audio.AudioStateImageView;
import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemProgramRecyclerBinding implements ViewBinding {
  /**
   * Root of the inflated row, returned by getRoot; bind gets it by casting rootView, so a root
   * that is not a LinearLayout fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final TextView clickNum;

  @NonNull
  public final TextView costTv;

  @NonNull
  public final AppCompatTextView free;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final TextView isOffline;

  @NonNull
  public final ImageView ivCloseAd;

  @NonNull
  public final AudioStateImageView ivPlay;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final TextView mp3TimeLen;

  @NonNull
  public final TextView size;

  /**
   * star1, star2 and star3 are separate required fields; bind fails if the layout lacks any one of
   * them, even when starLayout is present.
   */
  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final LinearLayout starLayout;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvWordNum;

  /**
   * Private, so instances come only from bind after every view has been found non-null; it only
   * stores the references.
   */
  private ItemProgramRecyclerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomLayout,
      @NonNull AppCompatCheckBox checkBox, @NonNull TextView clickNum, @NonNull TextView costTv,
      @NonNull AppCompatTextView free, @NonNull RoundedImageView image, @NonNull TextView isOffline,
      @NonNull ImageView ivCloseAd, @NonNull AudioStateImageView ivPlay, @NonNull LinearLayout leftLayout,
      @NonNull TextView mp3TimeLen, @NonNull TextView size, @NonNull ImageView star1, @NonNull ImageView star2,
      @NonNull ImageView star3, @NonNull LinearLayout starLayout, @NonNull TextView time, @NonNull TextView title,
      @NonNull TextView tvWordNum) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.checkBox = checkBox;
    this.clickNum = clickNum;
    this.costTv = costTv;
    this.free = free;
    this.image = image;
    this.isOffline = isOffline;
    this.ivCloseAd = ivCloseAd;
    this.ivPlay = ivPlay;
    this.leftLayout = leftLayout;
    this.mp3TimeLen = mp3TimeLen;
    this.size = size;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.starLayout = starLayout;
    this.time = time;
    this.title = title;
    this.tvWordNum = tvWordNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no layout params are generated from a parent and the root is not
   * attached to anything.
   */
  @NonNull
  public static ItemProgramRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgramRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach; parent serves only to generate layout params, and
    // attaching is a separate addView, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.item_program_recycler, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, as long as it holds all nineteen ids below its root
   * and is itself a LinearLayout.
   */
  @NonNull
  public static ItemProgramRecyclerBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id set to the view that was not found.
    int id;
    missingId: {
      id = R.id.bottom_layout;
      // findChildViewById searches the root's children, not the root itself, and returns null when
      // no descendant has the id.
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.checkBox;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.click_num;
      TextView clickNum = ViewBindings.findChildViewById(rootView, id);
      if (clickNum == null) {
        break missingId;
      }

      id = R.id.cost_tv;
      TextView costTv = ViewBindings.findChildViewById(rootView, id);
      if (costTv == null) {
        break missingId;
      }

      id = R.id.free;
      AppCompatTextView free = ViewBindings.findChildViewById(rootView, id);
      if (free == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.isOffline;
      TextView isOffline = ViewBindings.findChildViewById(rootView, id);
      if (isOffline == null) {
        break missingId;
      }

      id = R.id.iv_close_ad;
      ImageView ivCloseAd = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseAd == null) {
        break missingId;
      }

      id = R.id.iv_play;
      AudioStateImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.left_layout;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.mp3_time_len;
      TextView mp3TimeLen = ViewBindings.findChildViewById(rootView, id);
      if (mp3TimeLen == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      // Example: if the layout has star1 but lacks star2, the lookups pass star1, set id to
      // R.id.star2 and break here, so the message names star2; star3 and the later views are never
      // looked up.
      id = R.id.star1;
      ImageView star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star2;
      ImageView star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star3;
      ImageView star3 = ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.star_layout;
      LinearLayout starLayout = ViewBindings.findChildViewById(rootView, id);
      if (starLayout == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvWordNum;
      TextView tvWordNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWordNum == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; many arguments share the type TextView
      // or ImageView, so a swapped pair would still compile, and the order must match the
      // constructor's parameters.
      return new ItemProgramRecyclerBinding((LinearLayout) rootView, bottomLayout, checkBox, clickNum, costTv, free,
          image, isOffline, ivCloseAd, ivPlay, leftLayout, mp3TimeLen, size, star1, star2, star3, starLayout, time,
          title, tvWordNum);
    }
    // getResourceName gives the package:type/entry form of the id that failed, which the exception
    // message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
