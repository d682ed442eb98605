/*
 * Binds the item_weibo_master layout, a RelativeLayout root with five required children: an action
 * CheckedTextView, a rounded icon, info and name TextViews, and a level ImageView. inflate builds
 * the view tree and passes it to bind. bind resolves each child by id through
 * ViewBindings.findChildViewById and builds the holder, or throws NullPointerException naming the
 * missing id. The private constructor sets every field once as final, so a binding always refers
 * to the views it was built from.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemWeiboMasterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /** {@code @+id/user_action} */
  @NonNull
  public final CheckedTextView userAction;

  /** {@code @+id/user_icon} */
  @NonNull
  public final RoundedImageView userIcon;

  /** {@code @+id/user_info} */
  @NonNull
  public final TextView userInfo;

  /** {@code @+id/user_level} */
  @NonNull
  public final ImageView userLevel;

  /** {@code @+id/user_name} */
  @NonNull
  public final TextView userName;

  private ItemWeiboMasterBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckedTextView userAction, @NonNull RoundedImageView userIcon,
      @NonNull TextView userInfo, @NonNull ImageView userLevel, @NonNull TextView userName) {
    this.rootView = rootView;
    this.userAction = userAction;
    this.userIcon = userIcon;
    this.userInfo = userInfo;
    this.userLevel = userLevel;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeiboMasterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeiboMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root the parent's layout params, while
    // the flag below decides whether it is added.
    View root = inflater.inflate(R.layout.item_weibo_master, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeiboMasterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Any failed lookup breaks out of this labelled block past the return, and id still holds the
    // id that failed. Reaching the end of the block means all five children were found.
    missingId: {
      // The lookup order decides which id is reported: if user_icon and user_name are both absent,
      // only user_icon is named, and user_name is never searched.
      id = R.id.user_action;
      CheckedTextView userAction = ViewBindings.findChildViewById(rootView, id);
      if (userAction == null) {
        break missingId;
      }

      id = R.id.user_icon;
      RoundedImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_info;
      TextView userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      id = R.id.user_level;
      ImageView userLevel = ViewBindings.findChildViewById(rootView, id);
      if (userLevel == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The root is cast without a check. A root that is not a RelativeLayout throws
      // ClassCastException even when every child exists.
      return new ItemWeiboMasterBinding((RelativeLayout) rootView, userAction, userIcon, userInfo,
          userLevel, userName);
    }
    // getResourceName turns the int id into its full resource name, so a missing user_icon gives a
    // message ending in id/user_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
