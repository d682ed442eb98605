/*
 * Gives typed access to the item_latest_programs layout: a RelativeLayout root holding an image, a
 * title and a second image. inflate builds the tree and passes it to bind. bind looks up three
 * children by ID, uses the root itself as menuLayout, and throws a NullPointerException naming the
 * first missing ID. A returned binding therefore always has all four fields set.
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

public final class ItemLatestProgramsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView menuImage;

  /**
   * Same object as rootView; bind takes it by casting the root rather than looking it up as a
   * child.
   */
  @NonNull
  public final RelativeLayout menuLayout;

  @NonNull
  public final TextView menuTitle;

  @NonNull
  public final ImageView playCost;

  /**
   * Private, so instances come only from bind after its lookups have all returned non-null views.
   */
  private ItemLatestProgramsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView menuImage,
      @NonNull RelativeLayout menuLayout, @NonNull TextView menuTitle, @NonNull ImageView playCost) {
    this.rootView = rootView;
    this.menuImage = menuImage;
    this.menuLayout = menuLayout;
    this.menuTitle = menuTitle;
    this.playCost = playCost;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLatestProgramsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLatestProgramsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated layout root is what reaches bind. When
    // attachToParent is true, the view is added to parent by hand, which then must not be null.
    View root = inflater.inflate(R.layout.item_latest_programs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLatestProgramsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.menu_image;
      ImageView menuImage = ViewBindings.findChildViewById(rootView, id);
      if (menuImage == null) {
        break missingId;
      }

      // The root is cast because the child search does not include rootView itself. A root that is
      // not a RelativeLayout throws ClassCastException here.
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

      return new ItemLatestProgramsBinding((RelativeLayout) rootView, menuImage, menuLayout,
          menuTitle, playCost);
    }
    // id holds the lookup that returned null. For example, if play_cost is missing after
    // menu_image and menu_title were found, the message names the play_cost resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
