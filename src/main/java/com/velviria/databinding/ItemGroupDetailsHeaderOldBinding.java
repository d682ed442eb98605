/*
 * Holds typed references to the eight named child views of the item_group_details_header_old
 * layout, whose root is a LinearLayout. Both inflate overloads inflate that layout and hand its
 * root to bind, which can also wrap a view already inflated elsewhere. bind looks the children up
 * by id and either fills every field or throws, so no half-built binding exists.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemGroupDetailsHeaderOldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView groupAnouncement;

  @NonNull
  public final TextView groupDynamicNum;

  @NonNull
  public final RoundedImageView groupIcon;

  @NonNull
  public final CheckedTextView groupJoin;

  @NonNull
  public final TextView groupMemNum;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final TextView tvGpNumTitle;

  @NonNull
  public final TextView tvTpNumTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no stored view is null.
   */
  private ItemGroupDetailsHeaderOldBinding(@NonNull LinearLayout rootView,
      @NonNull TextView groupAnouncement, @NonNull TextView groupDynamicNum,
      @NonNull RoundedImageView groupIcon, @NonNull CheckedTextView groupJoin,
      @NonNull TextView groupMemNum, @NonNull TextView groupName, @NonNull TextView tvGpNumTitle,
      @NonNull TextView tvTpNumTitle) {
    this.rootView = rootView;
    this.groupAnouncement = groupAnouncement;
    this.groupDynamicNum = groupDynamicNum;
    this.groupIcon = groupIcon;
    this.groupJoin = groupJoin;
    this.groupMemNum = groupMemNum;
    this.groupName = groupName;
    this.tvGpNumTitle = tvGpNumTitle;
    this.tvTpNumTitle = tvTpNumTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupDetailsHeaderOldBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout width and height attributes are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupDetailsHeaderOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself, which bind needs, rather
    // than the parent; the root is then attached by hand. parent must be non-null whenever
    // attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_group_details_header_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupDetailsHeaderOldBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    // Lookups run in field order and stop at the first gap, so only one id is reported: with
    // group_icon and group_name both absent, the message names group_icon, since group_name is
    // never tried.
    missingId: {
      id = R.id.group_anouncement;
      TextView groupAnouncement = ViewBindings.findChildViewById(rootView, id);
      if (groupAnouncement == null) {
        break missingId;
      }

      id = R.id.group_dynamic_num;
      TextView groupDynamicNum = ViewBindings.findChildViewById(rootView, id);
      if (groupDynamicNum == null) {
        break missingId;
      }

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

      id = R.id.group_mem_num;
      TextView groupMemNum = ViewBindings.findChildViewById(rootView, id);
      if (groupMemNum == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.tv_gp_num_title;
      TextView tvGpNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGpNumTitle == null) {
        break missingId;
      }

      id = R.id.tv_tp_num_title;
      TextView tvTpNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTpNumTitle == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all eight lookups pass, so a root of another type
      // surfaces as ClassCastException, not as the missing-view error.
      return new ItemGroupDetailsHeaderOldBinding((LinearLayout) rootView, groupAnouncement,
          groupDynamicNum, groupIcon, groupJoin, groupMemNum, groupName, tvGpNumTitle, tvTpNumTitle
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
