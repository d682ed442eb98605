/*
 * Holds the ad_title layout's LinearLayout root and three children found by id: an
 * AppCompatImageView, an ImageView and a TextView. Both inflate overloads end in bind. bind throws
 * with the first missing id, so every field of a constructed instance is non-null.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class AdTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final ImageView detailMenu;

  /**
   * Refers to the root view itself, so llTitlebar and getRoot() return the same object.
   */
  @NonNull
  public final LinearLayout llTitlebar;

  @NonNull
  public final TextView title;

  private AdTitleBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView backBtn,
      @NonNull ImageView detailMenu, @NonNull LinearLayout llTitlebar, @NonNull TextView title) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.detailMenu = detailMenu;
    this.llTitlebar = llTitlebar;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only so layout parameters can be built from it. Attaching is done by
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ad_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.detail_menu;
      ImageView detailMenu = ViewBindings.findChildViewById(rootView, id);
      if (detailMenu == null) {
        break missingId;
      }

      // Not looked up: the root is cast directly, so this step cannot fail for a missing id, but
      // it throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llTitlebar = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new AdTitleBinding((LinearLayout) rootView, backBtn, detailMenu, llTitlebar, title);
    }
    // Reached only through a break. id then names the first of back_btn, detail_menu or title that
    // was absent, checked in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
