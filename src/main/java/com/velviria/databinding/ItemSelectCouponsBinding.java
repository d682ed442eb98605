/*
 * Wraps the item_select_coupons layout: a ConstraintLayout root containing a background View, an
 * image, an AppCompatCheckBox and five TextViews. Callers build it through inflate, which inflates
 * and then binds, or call bind on an existing root. bind finds the eight children in order and
 * constructs the holder only when all are present. Because the fields are final, a holder stays
 * tied to one view tree.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ItemSelectCouponsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any View subclass under this ID satisfies the assignment in bind.
   */
  @NonNull
  public final View background;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView goUse;

  @NonNull
  public final AppCompatImageView image;

  /**
   * This field is the checkbox widget itself, not a boolean; read its state through the widget's
   * own isChecked() method.
   */
  @NonNull
  public final AppCompatCheckBox isChecked;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleLeft;

  private ItemSelectCouponsBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
      @NonNull TextView desc, @NonNull TextView goUse, @NonNull AppCompatImageView image,
      @NonNull AppCompatCheckBox isChecked, @NonNull TextView time, @NonNull TextView title,
      @NonNull TextView titleLeft) {
    this.rootView = rootView;
    this.background = background;
    this.desc = desc;
    this.goUse = goUse;
    this.image = image;
    this.isChecked = isChecked;
    this.time = time;
    this.title = title;
    this.titleLeft = titleLeft;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the root carries no container layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false leaves attachment to the caller. With attachToParent
    // true and a null parent, the addView call throws.
    View root = inflater.inflate(R.layout.item_select_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectCouponsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    // Lookups go background, desc, go_use, image, is_checked, time, title, title_left. A missing
    // is_checked, for instance, exits after four successful lookups and is the ID reported.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.go_use;
      TextView goUse = ViewBindings.findChildViewById(rootView, id);
      if (goUse == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.is_checked;
      AppCompatCheckBox isChecked = ViewBindings.findChildViewById(rootView, id);
      if (isChecked == null) {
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

      id = R.id.title_left;
      TextView titleLeft = ViewBindings.findChildViewById(rootView, id);
      if (titleLeft == null) {
        break missingId;
      }

      return new ItemSelectCouponsBinding((ConstraintLayout) rootView, background, desc, goUse,
          image, isChecked, time, title, titleLeft);
    }
    // Turns the failing numeric ID into its resource name for the message; the exception type is
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
