/*
 * Binds the item_group_manager_apply layout, a LinearLayout root holding a RoundedImageView and a
 * TextView. inflate passes the fresh root to bind, which finds user_icon and then user_name by id
 * and wraps them with the root. The first one missing ends binding with a NullPointerException
 * naming its id.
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

public final class ItemGroupManagerApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root view itself, not a child; bind stores the same LinearLayout here and in
   * rootView.
   */
  @NonNull
  public final LinearLayout smContentView;

  @NonNull
  public final RoundedImageView userIcon;

  @NonNull
  public final TextView userName;

  private ItemGroupManagerApplyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout smContentView, @NonNull RoundedImageView userIcon,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.smContentView = smContentView;
    this.userIcon = userIcon;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupManagerApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupManagerApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; the parent, when asked for, is joined
    // afterwards and must then be non-null.
    View root = inflater.inflate(R.layout.item_group_manager_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupManagerApplyBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when both children are missing.
      LinearLayout smContentView = (LinearLayout) rootView;

      id = R.id.user_icon;
      RoundedImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new ItemGroupManagerApplyBinding((LinearLayout) rootView, smContentView, userIcon,
          userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
