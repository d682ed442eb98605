/*
 * Binds the item_home_program layout, whose root is a RelativeLayout, to typed fields. inflate
 * creates the view tree and calls bind. bind finds menu_image, menu_title, play_cost and
 * tvDifficulty, and reuses the root itself as menuLayout. An instance is built only when all four
 * lookups succeed; otherwise the first missing ID is reported through a NullPointerException.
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

public final class ItemHomeProgramBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView menuImage;

  /**
   * Not found by ID: bind assigns the root here, so this field and getRoot return the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout menuLayout;

  @NonNull
  public final TextView menuTitle;

  @NonNull
  public final ImageView playCost;

  @NonNull
  public final TextView tvDifficulty;

  /**
   * Private, so instances come only from bind, after each child has been checked non-null.
   */
  private ItemHomeProgramBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView menuImage, @NonNull RelativeLayout menuLayout,
      @NonNull TextView menuTitle, @NonNull ImageView playCost, @NonNull TextView tvDifficulty) {
    this.rootView = rootView;
    this.menuImage = menuImage;
    this.menuLayout = menuLayout;
    this.menuTitle = menuTitle;
    this.playCost = playCost;
    this.tvDifficulty = tvDifficulty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeProgramBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while a non-null parent still supplies layout
    // params; addView below attaches on request and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_home_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeProgramBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // Lookups run top to bottom, and id is set before each one, so a break reports the child that
    // failed.
    missingId: {
      id = R.id.menu_image;
      RoundedImageView menuImage = ViewBindings.findChildViewById(rootView, id);
      if (menuImage == null) {
        break missingId;
      }

      // The root is cast after menu_image is found but before the remaining lookups. If the root
      // is not a RelativeLayout, ClassCastException is thrown here even when a later child such as
      // play_cost is also missing.
      RelativeLayout menuLayout = (RelativeLayout) rootView;

      id = R.id.menu_title;
      TextView menuTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuTitle == null) {
        break missingId;
      }

      id = R.id.play_cost;
      ImageView playCost = ViewBindings.findChildViewById(rootView, id);
      if (playCost == null) {
        break missingId;
      }

      id = R.id.tvDifficulty;
      TextView tvDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (tvDifficulty == null) {
        break missingId;
      }

      return new ItemHomeProgramBinding((RelativeLayout) rootView, menuImage, menuLayout, menuTitle,
          playCost, tvDifficulty);
    }
    // Resolves the failing ID to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
