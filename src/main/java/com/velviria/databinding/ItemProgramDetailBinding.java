/*
 * Binds the nine required children of the item_program_detail layout under a RelativeLayout root:
 * a CheckBox, two ImageViews (image and isOffline) and six TextViews (clickNum, costTv, size,
 * time, title, tokinaga). Both inflate overloads end in bind, which resolves each child by id in
 * declaration order. It returns the binding only when all nine are present; otherwise it throws a
 * NullPointerException naming the first missing id. The private constructor only stores what bind
 * found.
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

public final class ItemProgramDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView clickNum;

  @NonNull
  public final TextView costTv;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView isOffline;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tokinaga;

  private ItemProgramDetailBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkBox,
      @NonNull TextView clickNum, @NonNull TextView costTv, @NonNull ImageView image,
      @NonNull ImageView isOffline, @NonNull TextView size, @NonNull TextView time,
      @NonNull TextView title, @NonNull TextView tokinaga) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.clickNum = clickNum;
    this.costTv = costTv;
    this.image = image;
    this.isOffline = isOffline;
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
  public static ItemProgramDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the root's layout_ attributes in the XML have
    // no parent to turn them into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgramDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent build layout params for the root from
    // its XML attributes without adding it yet.
    View root = inflater.inflate(R.layout.item_program_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; with attachToParent false the caller adds the root later, if
      // at all.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgramDetailBinding bind(@NonNull View rootView) {
    int id;
    // If checkBox and clickNum are found but costTv is not, the break leaves id equal to
    // R.id.cost_tv, and the shared path below reports that id whatever else may also be missing.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.click_num;
      TextView clickNum = ViewBindings.findChildViewById(rootView, id);
      if (clickNum == null) {
        break missingId;
      }

      id = R.id.cost_tv;
      TextView costTv = ViewBindings.findChildViewById(rootView, id);
      if (costTv == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.isOffline;
      ImageView isOffline = ViewBindings.findChildViewById(rootView, id);
      if (isOffline == null) {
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

      // The root must be a RelativeLayout; any other type throws ClassCastException here.
      return new ItemProgramDetailBinding((RelativeLayout) rootView, checkBox, clickNum, costTv,
          image, isOffline, size, time, title, tokinaga);
    }
    // A missing tokinaga view yields "Missing required view with ID: com.velviria:id/tokinaga".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
