/*
 * Binds the setting_item_view layout, a RelativeLayout root with a contentText text view and a
 * leftPic image view. inflate builds the tree and hands it to bind. bind finds both children by id
 * in that order and throws a NullPointerException naming the first one missing.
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

public final class SettingItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView leftPic;

  private SettingItemViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView contentText,
      @NonNull ImageView leftPic) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.leftPic = leftPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is attached in the next step, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.setting_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingItemViewBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out with its ID.
    int id;
    // If both views are missing, only content_text is reported, since it is checked first.
    missingId: {
      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.left_pic;
      ImageView leftPic = ViewBindings.findChildViewById(rootView, id);
      if (leftPic == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new SettingItemViewBinding((RelativeLayout) rootView, contentText, leftPic);
    }
    // id is left on the missing view, shown in package:type/entry form such as
    // com.velviria:id/left_pic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
