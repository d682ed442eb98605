/*
 * Binds a layout whose root is a Scroll_Listview and exposes that same view as both the root and
 * listviewComment. bind only checks for null and casts, with no child lookup.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quaviza.widget.Scroll_Listview;
import com.velviria.R;

public final class ItemWeiboDispCommentLayoutBinding implements ViewBinding {
  @NonNull
  private final Scroll_Listview rootView;

  @NonNull
  public final Scroll_Listview listviewComment;

  /**
   * rootView and listviewComment receive one object from bind.
   */
  private ItemWeiboDispCommentLayoutBinding(@NonNull Scroll_Listview rootView,
      @NonNull Scroll_Listview listviewComment) {
    this.rootView = rootView;
    this.listviewComment = listviewComment;
  }

  @Override
  @NonNull
  public Scroll_Listview getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeiboDispCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeiboDispCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the Scroll_Listview root itself; addView attaches it only when
    // requested.
    View root = inflater.inflate(R.layout.item_weibo_disp_comment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeiboDispCommentLayoutBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not checked at run time, so a null root is rejected here with a
    // NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    Scroll_Listview listviewComment = (Scroll_Listview) rootView;
    return new ItemWeiboDispCommentLayoutBinding((Scroll_Listview) rootView, listviewComment);
  }
}
