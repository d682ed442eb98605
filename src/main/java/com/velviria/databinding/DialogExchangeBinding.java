/*
 * Gives typed access to the views of the dialog_exchange layout, whose root is a LinearLayout. The
 * inflate overloads build the tree from that layout and pass its root to bind. bind looks up seven
 * required descendants by id (three ImageViews, a LinearLayout and three TextViews) and throws on
 * the first missing one before any instance exists. The private constructor only stores what bind
 * found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class DialogExchangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivTreasureBox;

  /**
   * A LinearLayout found below the root by id, so it is never the same object as rootView even
   * though the types match.
   */
  @NonNull
  public final LinearLayout layoutAddress;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvName;

  private DialogExchangeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivPic, @NonNull ImageView ivTreasureBox,
      @NonNull LinearLayout layoutAddress, @NonNull TextView tvAddress,
      @NonNull TextView tvExchange, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivPic = ivPic;
    this.ivTreasureBox = ivTreasureBox;
    this.layoutAddress = layoutAddress;
    this.tvAddress = tvAddress;
    this.tvExchange = tvExchange;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater and, when attachToParent is true, adds the root to parent itself,
   * so parent must then be non-null; the root is added before bind checks its children.
   */
  @NonNull
  public static DialogExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in a fixed order and stops at the first null. Example: with iv_pic and tv_name both
   * absent, id is left at R.id.iv_pic, so only iv_pic is named in the exception.
   */
  @NonNull
  public static DialogExchangeBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set, to be reported below.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_treasure_box;
      ImageView ivTreasureBox = ViewBindings.findChildViewById(rootView, id);
      if (ivTreasureBox == null) {
        break missingId;
      }

      id = R.id.layout_address;
      // The generic lookup casts to LinearLayout at this assignment, so a view with this id but of
      // another type throws ClassCastException rather than reaching the null check.
      LinearLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed, so a root that is not a
      // LinearLayout fails here and not earlier.
      return new DialogExchangeBinding((LinearLayout) rootView, ivClose, ivPic, ivTreasureBox,
          layoutAddress, tvAddress, tvExchange, tvName);
    }
    // Resolves the id where the search stopped into its resource name so the message names the
    // view as declared.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
