/*
 * Binds item_weibo_priase_list, a LinearLayout row with a RoundedImageView icon and a name
 * TextView, both required. inflate builds the tree and calls bind. bind resolves user_icon and
 * then user_name and returns the holder, or throws NullPointerException naming the first id it
 * could not find.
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

public final class ItemWeiboPriaseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /** {@code @+id/user_icon} */
  @NonNull
  public final RoundedImageView userIcon;

  /** {@code @+id/user_name} */
  @NonNull
  public final TextView userName;

  private ItemWeiboPriaseListBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView userIcon, @NonNull TextView userName) {
    this.rootView = rootView;
    this.userIcon = userIcon;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeiboPriaseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeiboPriaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params. Attaching is left to the flag, so a null parent
    // works when attachToParent is false.
    View root = inflater.inflate(R.layout.item_weibo_priase_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeiboPriaseListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.user_icon;
      // user_icon is checked first, so a row missing both views reports user_icon.
      RoundedImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_name;
      // The result type of findChildViewById is inferred from this variable, so a non-TextView
      // under user_name throws ClassCastException instead of reaching the null check.
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The root cast to LinearLayout is unchecked and happens only after both children resolve.
      return new ItemWeiboPriaseListBinding((LinearLayout) rootView, userIcon, userName);
    }
    // The resource name, such as one ending in id/user_name, makes the thrown message point to the
    // exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
