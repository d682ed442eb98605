/*
 * Binds the four child views of the item_wei_class_content layout to typed fields under a
 * RelativeLayout root. Both inflate overloads end in bind, and bind can also take an existing root
 * directly. bind resolves each ID in order and throws on the first absent one, so a returned
 * instance has all fields non-null.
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

public final class ItemWeiClassContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView costTv;

  @NonNull
  public final TextView menuGuanzhu;

  @NonNull
  public final ImageView menuImage;

  @NonNull
  public final TextView menuTitle;

  /**
   * Private, so bind alone creates instances, after all four lookups succeeded.
   */
  private ItemWeiClassContentBinding(@NonNull RelativeLayout rootView, @NonNull TextView costTv,
      @NonNull TextView menuGuanzhu, @NonNull ImageView menuImage, @NonNull TextView menuTitle) {
    this.rootView = rootView;
    this.costTv = costTv;
    this.menuGuanzhu = menuGuanzhu;
    this.menuImage = menuImage;
    this.menuTitle = menuTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeiClassContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeiClassContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the item root; parent only shapes its layout
    // params.
    View root = inflater.inflate(R.layout.item_wei_class_content, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeiClassContentBinding bind(@NonNull View rootView) {
    // id is set before each lookup. With cost_tv and menu_guanzhu found but menu_image missing,
    // the break leaves id at R.id.menu_image, and that name appears in the exception.
    int id;
    missingId: {
      id = R.id.cost_tv;
      TextView costTv = ViewBindings.findChildViewById(rootView, id);
      if (costTv == null) {
        break missingId;
      }

      id = R.id.menu_guanzhu;
      TextView menuGuanzhu = ViewBindings.findChildViewById(rootView, id);
      if (menuGuanzhu == null) {
        break missingId;
      }

      id = R.id.menu_image;
      ImageView menuImage = ViewBindings.findChildViewById(rootView, id);
      if (menuImage == null) {
        break missingId;
      }

      id = R.id.menu_title;
      TextView menuTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a RelativeLayout.
      return new ItemWeiClassContentBinding((RelativeLayout) rootView, costTv, menuGuanzhu,
          menuImage, menuTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
