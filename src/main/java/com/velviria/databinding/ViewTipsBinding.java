/*
 * Binds a small tips layout: a RelativeLayout root with an icon and a message text. inflate builds
 * the tree and passes its root to bind. bind needs both children, checks the icon first, and
 * throws naming the first one it cannot find.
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

public final class ViewTipsBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView tipsIcon;

  public final TextView tipsMsg;

  private ViewTipsBinding(RelativeLayout rootView, ImageView tipsIcon, TextView tipsMsg) {
    this.rootView = rootView;
    this.tipsIcon = tipsIcon;
    this.tipsMsg = tipsMsg;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params during inflation; attaching is left to addView when
    // asked for, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTipsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id set; a successful run returns from inside
    // it.
    missingId: {
      ImageView tipsIcon = ViewBindings.findChildViewById(rootView, R.id.tips_icon);
      if (tipsIcon == null) {
        id = R.id.tips_icon;
        break missingId;
      }
      // The message view is searched for only if the icon was found, so a layout missing both
      // views reports tips_icon.
      TextView tipsMsg = ViewBindings.findChildViewById(rootView, R.id.tips_msg);
      if (tipsMsg == null) {
        id = R.id.tips_msg;
        break missingId;
      }
      // The root is cast to RelativeLayout after both lookups succeed, so a root of the wrong type
      // throws ClassCastException here.
      return new ViewTipsBinding((RelativeLayout) rootView, tipsIcon, tipsMsg);
    }
    // id holds the first missing view, and its resource name becomes part of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
