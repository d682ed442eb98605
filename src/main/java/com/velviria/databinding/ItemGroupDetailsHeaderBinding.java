/*
 * Holds the views of the item_group_details_header layout under a LinearLayout root: the group
 * icon, join toggle and name, plus an arrow image and a manager title and value pair. The inflate
 * overloads build the tree and forward it to bind, which resolves the six children by id in a
 * fixed order. The private constructor runs only when every lookup succeeds, so no field of a
 * built instance is null.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemGroupDetailsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView groupIcon;

  @NonNull
  public final CheckedTextView groupJoin;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvManagerTitle;

  @NonNull
  public final TextView tvManagerValue;

  private ItemGroupDetailsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView groupIcon, @NonNull CheckedTextView groupJoin,
      @NonNull TextView groupName, @NonNull ImageView ivArrow, @NonNull TextView tvManagerTitle,
      @NonNull TextView tvManagerValue) {
    this.rootView = rootView;
    this.groupIcon = groupIcon;
    this.groupJoin = groupJoin;
    this.groupName = groupName;
    this.ivArrow = ivArrow;
    this.tvManagerTitle = tvManagerTitle;
    this.tvManagerValue = tvManagerValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here whatever attachToParent says. The root is added by hand so that the
    // binding wraps the item and not the parent, and a null parent with attachToParent true fails
    // at addView.
    View root = inflater.inflate(R.layout.item_group_details_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupDetailsHeaderBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    // Icon, join and name are checked before the arrow and manager views, so a layout missing both
    // group_name and tv_manager_value reports group_name.
    missingId: {
      id = R.id.group_icon;
      RoundedImageView groupIcon = ViewBindings.findChildViewById(rootView, id);
      if (groupIcon == null) {
        break missingId;
      }

      id = R.id.group_join;
      CheckedTextView groupJoin = ViewBindings.findChildViewById(rootView, id);
      if (groupJoin == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_manager_title;
      TextView tvManagerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerTitle == null) {
        break missingId;
      }

      id = R.id.tv_manager_value;
      TextView tvManagerValue = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerValue == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; otherwise a ClassCastException follows even
      // though all six children were found.
      return new ItemGroupDetailsHeaderBinding((LinearLayout) rootView, groupIcon, groupJoin,
          groupName, ivArrow, tvManagerTitle, tvManagerValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
