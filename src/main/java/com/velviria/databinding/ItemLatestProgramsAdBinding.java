/*
 * Gives typed access to the views of the item_latest_programs_ad layout, whose root is a
 * RelativeLayout. inflate builds the tree and hands the root to bind. bind looks up five children
 * by ID, takes menuLayout from the root itself, and throws a NullPointerException naming the first
 * ID it cannot find. A returned binding therefore has every field non-null, and menuLayout and
 * getRoot refer to the same view.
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

public final class ItemLatestProgramsAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCloseAd;

  @NonNull
  public final TextView menuDesc;

  @NonNull
  public final ImageView menuImage;

  /**
   * Same object as rootView: the layout's root carries this name, so bind never looks it up as a
   * child.
   */
  @NonNull
  public final RelativeLayout menuLayout;

  @NonNull
  public final TextView menuNum;

  @NonNull
  public final TextView menuTitle;

  @NonNull
  public final TextView menuUpdateTime;

  private ItemLatestProgramsAdBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCloseAd,
      @NonNull TextView menuDesc, @NonNull ImageView menuImage,
      @NonNull RelativeLayout menuLayout, @NonNull TextView menuNum, @NonNull TextView menuTitle,
      @NonNull TextView menuUpdateTime) {
    this.rootView = rootView;
    this.ivCloseAd = ivCloseAd;
    this.menuDesc = menuDesc;
    this.menuImage = menuImage;
    this.menuLayout = menuLayout;
    this.menuNum = menuNum;
    this.menuTitle = menuTitle;
    this.menuUpdateTime = menuUpdateTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLatestProgramsAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLatestProgramsAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root that bind expects.
    // parent only supplies layout params, and addView below attaches the view when asked; this
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_latest_programs_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLatestProgramsAdBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out of this block, leaving its ID in id; only a complete set
    // reaches the return inside.
    missingId: {
      id = R.id.iv_close_ad;
      ImageView ivCloseAd = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseAd == null) {
        break missingId;
      }

      id = R.id.menu_desc;
      TextView menuDesc = ViewBindings.findChildViewById(rootView, id);
      if (menuDesc == null) {
        break missingId;
      }

      id = R.id.menu_image;
      ImageView menuImage = ViewBindings.findChildViewById(rootView, id);
      if (menuImage == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById looks only among
      // rootView's children and would not match the root's own ID. The cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout menuLayout = (RelativeLayout) rootView;

      id = R.id.menu_num;
      TextView menuNum = ViewBindings.findChildViewById(rootView, id);
      if (menuNum == null) {
        break missingId;
      }

      id = R.id.menu_title;
      TextView menuTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuTitle == null) {
        break missingId;
      }

      id = R.id.menu_update_time;
      TextView menuUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (menuUpdateTime == null) {
        break missingId;
      }

      return new ItemLatestProgramsAdBinding((RelativeLayout) rootView, ivCloseAd, menuDesc,
          menuImage, menuLayout, menuNum, menuTitle, menuUpdateTime);
    }
    // Reached only on a failed lookup. For example, if menu_title is absent, the lookups for
    // iv_close_ad, menu_desc, menu_image and menu_num pass. id is then R.id.menu_title, and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
