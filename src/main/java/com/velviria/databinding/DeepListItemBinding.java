/*
 * Binds the deep_list_item layout, whose root is a RelativeLayout, to references for a CheckBox,
 * an ImageView, and TextViews for click_num, size, time, title and tokinaga. inflate inflates the
 * layout and hands the root to bind. bind resolves the seven children in a fixed order and builds
 * the binding only when none is missing, so each field is non-null.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class DeepListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView clickNum;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tokinaga;

  private DeepListItemBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkBox,
      @NonNull TextView clickNum, @NonNull ImageView image, @NonNull TextView size,
      @NonNull TextView time, @NonNull TextView title, @NonNull TextView tokinaga) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.clickNum = clickNum;
    this.image = image;
    this.size = size;
    this.time = time;
    this.title = title;
    this.tokinaga = tokinaga;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeepListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeepListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a given parent supply layout params without attaching the view. With
    // attachToParent true, the view is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.deep_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeepListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    // Each lookup sets id first, so a break leaves id on the first missing view, and the lookups
    // after it are skipped.
    missingId: {
      id = R.id.checkBox;
      // A view under checkBox of another class throws ClassCastException at this assignment before
      // the null check runs.
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.click_num;
      TextView clickNum = ViewBindings.findChildViewById(rootView, id);
      if (clickNum == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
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

      id = R.id.tokinaga;
      TextView tokinaga = ViewBindings.findChildViewById(rootView, id);
      if (tokinaga == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when bind is given a view that is not a
      // RelativeLayout.
      return new DeepListItemBinding((RelativeLayout) rootView, checkBox, clickNum, image, size,
          time, title, tokinaga);
    }
    // For example, if checkBox and click_num are found but image is not, id is R.id.image and the
    // exception message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
