/*
 * Binds the cardview_back_sign layout, whose root is a CardView. The root is exposed twice,
 * through getRoot and through cvBack, alongside an ImageView, a RelativeLayout and a TextView
 * found by id. inflate builds the tree and passes it to bind, which throws a NullPointerException
 * naming the first missing id.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class CardviewBackSignBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the same object as rootView, because bind assigns the root to it.
   */
  @NonNull
  public final CardView cvBack;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final TextView tvContent;

  private CardviewBackSignBinding(@NonNull CardView rootView, @NonNull CardView cvBack,
      @NonNull ImageView ivIcon, @NonNull RelativeLayout rlBack, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.cvBack = cvBack;
    this.ivIcon = ivIcon;
    this.rlBack = rlBack;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewBackSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewBackSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cardview_back_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewBackSignBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // cvBack is the root itself, cast rather than looked up, so it can never be missing and sets
      // no id. A root that is not a CardView throws ClassCastException here, before any lookup.
      CardView cvBack = (CardView) rootView;

      // The three lookups run in order, and the first null breaks out with id naming the missing
      // view.
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new CardviewBackSignBinding((CardView) rootView, cvBack, ivIcon, rlBack, tvContent);
    }
    // Reached only through a break; getResourceName turns the failed id into its readable resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
