/*
 * Holds typed references into the head_word_pk_result layout: a ConstraintLayout root plus twelve
 * children. Most children come in pairs with 1 and 2 suffixes (avatars, names, used times,
 * points), next to single result, vs, coins and layout1 views. Callers get an instance from either
 * inflate overload, or from bind directly when the view tree already exists, and every path ends
 * in bind. The fields are final and set once in the private constructor, so a binding keeps
 * pointing at the tree it was built from and never queries it again.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class HeadWordPkResultBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RoundedImageView ivAvatar1;

  public final RoundedImageView ivAvatar2;

  public final ImageView ivResult;

  public final ImageView ivVs;

  public final ConstraintLayout layout1;

  public final TextView tvCoins;

  public final TextView tvName1;

  public final TextView tvName2;

  public final TextView tvUsedTime1;

  public final TextView tvUsedTime2;

  public final TextView tvUser1Point;

  public final TextView tvUser2Point;

  /**
   * Private so that instances come only from bind, which has already checked that every reference
   * is non-null.
   */
  private HeadWordPkResultBinding(ConstraintLayout rootView, RoundedImageView ivAvatar1,
      RoundedImageView ivAvatar2, ImageView ivResult, ImageView ivVs, ConstraintLayout layout1,
      TextView tvCoins, TextView tvName1, TextView tvName2, TextView tvUsedTime1,
      TextView tvUsedTime2, TextView tvUser1Point, TextView tvUser2Point) {
    this.rootView = rootView;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.ivResult = ivResult;
    this.ivVs = ivVs;
    this.layout1 = layout1;
    this.tvCoins = tvCoins;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvUsedTime1 = tvUsedTime1;
    this.tvUsedTime2 = tvUsedTime2;
    this.tvUser1Point = tvUser1Point;
    this.tvUser2Point = tvUser2Point;
  }

  /**
   * Returns the same root passed to bind, typed as ConstraintLayout so callers need no cast.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the root gets no LayoutParams from a
   * container and is returned detached.
   */
  public static HeadWordPkResultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HeadWordPkResultBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // parent; any requested attachment happens in the next step.
    View root = inflater.inflate(R.layout.head_word_pk_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HeadWordPkResultBinding bind(View rootView) {
    // A missing view breaks out of the block with its ID for the error below.
    int id;
    // Lookups run in field order and stop at the first absent ID, so each call reports only one
    // missing view. For example, if both tvCoins and tvName2 are absent, the error names tvCoins.
    missingId: {
      RoundedImageView ivAvatar1 = (RoundedImageView) ViewBindings.findChildViewById(rootView, R.id.ivAvatar1);
      if (ivAvatar1 == null) {
        id = R.id.ivAvatar1;
        break missingId;
      }
      RoundedImageView ivAvatar2 = (RoundedImageView) ViewBindings.findChildViewById(rootView, R.id.ivAvatar2);
      if (ivAvatar2 == null) {
        id = R.id.ivAvatar2;
        break missingId;
      }
      ImageView ivResult = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivResult);
      if (ivResult == null) {
        id = R.id.ivResult;
        break missingId;
      }
      ImageView ivVs = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivVs);
      if (ivVs == null) {
        id = R.id.ivVs;
        break missingId;
      }
      ConstraintLayout layout1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.layout1);
      if (layout1 == null) {
        id = R.id.layout1;
        break missingId;
      }
      TextView tvCoins = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCoins);
      if (tvCoins == null) {
        id = R.id.tvCoins;
        break missingId;
      }
      TextView tvName1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvName1);
      if (tvName1 == null) {
        id = R.id.tvName1;
        break missingId;
      }
      TextView tvName2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvName2);
      if (tvName2 == null) {
        id = R.id.tvName2;
        break missingId;
      }
      TextView tvUsedTime1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvUsedTime1);
      if (tvUsedTime1 == null) {
        id = R.id.tvUsedTime1;
        break missingId;
      }
      TextView tvUsedTime2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvUsedTime2);
      if (tvUsedTime2 == null) {
        id = R.id.tvUsedTime2;
        break missingId;
      }
      TextView tvUser1Point = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvUser1Point);
      if (tvUser1Point == null) {
        id = R.id.tvUser1Point;
        break missingId;
      }
      TextView tvUser2Point = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvUser2Point);
      if (tvUser2Point == null) {
        id = R.id.tvUser2Point;
        break missingId;
      }
      // The cast of rootView to ConstraintLayout throws ClassCastException when a different root
      // type is passed, even if every child was found.
      return new HeadWordPkResultBinding((ConstraintLayout) rootView, ivAvatar1, ivAvatar2, ivResult,
          ivVs, layout1, tvCoins, tvName1, tvName2, tvUsedTime1, tvUsedTime2, tvUser1Point,
          tvUser2Point);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
