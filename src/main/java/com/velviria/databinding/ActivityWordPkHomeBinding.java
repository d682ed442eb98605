/*
 * Gives typed access to the twenty views with listed IDs in the activity_word_pk_home layout, so
 * callers use fields instead of repeated lookups. inflate builds the view tree from that layout
 * and hands its root to bind. bind looks up each ID under that root in a fixed order and calls the
 * private constructor only when all twenty are found. A binding therefore either has every field
 * set or is never created, and getRoot returns the top view of the tree.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.DrawableBackgroundText;
import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityWordPkHomeBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; typed ConstraintLayout because bind casts the root it receives
   * to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RecyclerView rcvLevel;

  @NonNull
  public final RecyclerView rcvStar;

  @NonNull
  public final LinearLayout rg;

  @NonNull
  public final DrawableBackgroundText tvBookName;

  @NonNull
  public final TextView tvBubble;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLiansheng;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPkCount;

  @NonNull
  public final TextView tvRules;

  @NonNull
  public final DrawableBackgroundText tvShare;

  @NonNull
  public final DrawableBackgroundText tvStart;

  @NonNull
  public final TextView tvSucceedCount;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final ImageView tvTriangle;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; arguments are
   * stored one per field without further checks.
   */
  private ActivityWordPkHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivAvatar, @NonNull AppCompatImageView ivBack,
      @NonNull RadioButton rb1, @NonNull RadioButton rb2, @NonNull RecyclerView rcvLevel,
      @NonNull RecyclerView rcvStar, @NonNull LinearLayout rg,
      @NonNull DrawableBackgroundText tvBookName, @NonNull TextView tvBubble,
      @NonNull TextView tvCoins, @NonNull TextView tvLevel, @NonNull TextView tvLiansheng,
      @NonNull TextView tvName, @NonNull TextView tvPkCount, @NonNull TextView tvRules,
      @NonNull DrawableBackgroundText tvShare, @NonNull DrawableBackgroundText tvStart,
      @NonNull TextView tvSucceedCount, @NonNull TextView tvTip, @NonNull ImageView tvTriangle) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rcvLevel = rcvLevel;
    this.rcvStar = rcvStar;
    this.rg = rg;
    this.tvBookName = tvBookName;
    this.tvBubble = tvBubble;
    this.tvCoins = tvCoins;
    this.tvLevel = tvLevel;
    this.tvLiansheng = tvLiansheng;
    this.tvName = tvName;
    this.tvPkCount = tvPkCount;
    this.tvRules = tvRules;
    this.tvShare = tvShare;
    this.tvStart = tvStart;
    this.tvSucceedCount = tvSucceedCount;
    this.tvTip = tvTip;
    this.tvTriangle = tvTriangle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to derive layout params from and nothing is
   * attached; the root stays detached until the caller adds getRoot somewhere.
   */
  @NonNull
  public static ActivityWordPkHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordPkHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it; attach is always
    // false so inflate returns the layout's own root rather than the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.activity_word_pk_home, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordPkHomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Any failed lookup breaks out of this labeled block past the return and into the throw below,
    // with id still holding the ID that was being searched for.
    missingId: {
      id = R.id.ivAvatar;
      // findChildViewById searches below the root and returns null on no match; the result is cast
      // to the declared type, so a view of another class under this ID fails with
      // ClassCastException instead of the missing-view error.
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rb1;
      RadioButton rb1 = ViewBindings.findChildViewById(rootView, id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb2;
      RadioButton rb2 = ViewBindings.findChildViewById(rootView, id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rcvLevel;
      RecyclerView rcvLevel = ViewBindings.findChildViewById(rootView, id);
      if (rcvLevel == null) {
        break missingId;
      }

      id = R.id.rcvStar;
      RecyclerView rcvStar = ViewBindings.findChildViewById(rootView, id);
      if (rcvStar == null) {
        break missingId;
      }

      id = R.id.rg;
      LinearLayout rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.tvBookName;
      DrawableBackgroundText tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tvBubble;
      TextView tvBubble = ViewBindings.findChildViewById(rootView, id);
      if (tvBubble == null) {
        break missingId;
      }

      id = R.id.tvCoins;
      TextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvLiansheng;
      TextView tvLiansheng = ViewBindings.findChildViewById(rootView, id);
      if (tvLiansheng == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPkCount;
      TextView tvPkCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPkCount == null) {
        break missingId;
      }

      id = R.id.tvRules;
      TextView tvRules = ViewBindings.findChildViewById(rootView, id);
      if (tvRules == null) {
        break missingId;
      }

      id = R.id.tvShare;
      DrawableBackgroundText tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvStart;
      DrawableBackgroundText tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tvSucceedCount;
      TextView tvSucceedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSucceedCount == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTriangle;
      ImageView tvTriangle = ViewBindings.findChildViewById(rootView, id);
      if (tvTriangle == null) {
        break missingId;
      }

      // The root itself is cast here, so a tree whose top view is not a ConstraintLayout passes
      // all twenty lookups and then fails with ClassCastException.
      return new ActivityWordPkHomeBinding((ConstraintLayout) rootView, ivAvatar, ivBack, rb1, rb2,
          rcvLevel, rcvStar, rg, tvBookName, tvBubble, tvCoins, tvLevel, tvLiansheng, tvName,
          tvPkCount, tvRules, tvShare, tvStart, tvSucceedCount, tvTip, tvTriangle);
    }
    // Reached only through a break. For example, if rb1 and tvName are both absent, the lookups
    // stop at rb1, the message names rb1's resource in package:type/entry form, and tvName is
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
