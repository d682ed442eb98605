/*
 * Binds the item_group_verify layout, a LinearLayout root with agree and refuse action TextViews,
 * an announcement TextView, a RoundedImageView icon and a name TextView. inflate hands the new
 * root to bind, which resolves the five children in field order. It either builds a binding with
 * all of them or throws a NullPointerException naming the first id not found.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemGroupVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionAgree;

  @NonNull
  public final TextView actionRefuse;

  @NonNull
  public final TextView groupAnnouncement;

  @NonNull
  public final RoundedImageView groupIcon;

  @NonNull
  public final TextView groupName;

  /**
   * Reached only from bind, after each lookup has returned a non-null view.
   */
  private ItemGroupVerifyBinding(@NonNull LinearLayout rootView, @NonNull TextView actionAgree,
      @NonNull TextView actionRefuse, @NonNull TextView groupAnnouncement,
      @NonNull RoundedImageView groupIcon, @NonNull TextView groupName) {
    this.rootView = rootView;
    this.actionAgree = actionAgree;
    this.actionRefuse = actionRefuse;
    this.groupAnnouncement = groupAnnouncement;
    this.groupIcon = groupIcon;
    this.groupName = groupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so that bind sees the layout root. The
    // caller's flag is honoured by the addView call instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_group_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupVerifyBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.action_agree;
      TextView actionAgree = ViewBindings.findChildViewById(rootView, id);
      if (actionAgree == null) {
        break missingId;
      }

      id = R.id.action_refuse;
      TextView actionRefuse = ViewBindings.findChildViewById(rootView, id);
      if (actionRefuse == null) {
        break missingId;
      }

      id = R.id.group_announcement;
      TextView groupAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (groupAnnouncement == null) {
        break missingId;
      }

      id = R.id.group_icon;
      RoundedImageView groupIcon = ViewBindings.findChildViewById(rootView, id);
      if (groupIcon == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      // A root of another type makes this cast throw ClassCastException, and only after all five
      // lookups have passed.
      return new ItemGroupVerifyBinding((LinearLayout) rootView, actionAgree, actionRefuse,
          groupAnnouncement, groupIcon, groupName);
    }
    // id still holds the id of the lookup that failed, for example R.id.group_icon when only the
    // icon is absent, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
