/*
 * Binds a title bar layout with a LinearLayout root. The bar has a status-bar spacer view, a title
 * RelativeLayout holding two CheckedTextViews, a back image and a download image. inflate builds
 * the tree and passes its root to bind. bind looks up six required children in order and stops at
 * the first one missing. Unlike several sibling bindings, this one has no field that repeats the
 * root.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ViewTitleSwipyRecyclerviewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView download;

  public final RelativeLayout title;

  /**
   * The title texts are CheckedTextViews, so each carries its own checked state in addition to its
   * text.
   */
  public final CheckedTextView titleContent;

  public final CheckedTextView titleCother;

  public final AppCompatImageView titleGoback;

  /**
   * This is typed as a plain View, so any view class can sit under this ID, and callers get only
   * View methods from it.
   */
  public final View topStatusBar;

  private ViewTitleSwipyRecyclerviewBinding(LinearLayout rootView, ImageView download,
      RelativeLayout title, CheckedTextView titleContent, CheckedTextView titleCother,
      AppCompatImageView titleGoback, View topStatusBar) {
    this.rootView = rootView;
    this.download = download;
    this.title = title;
    this.titleContent = titleContent;
    this.titleCother = titleCother;
    this.titleGoback = titleGoback;
    this.topStatusBar = topStatusBar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTitleSwipyRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitleSwipyRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater here; the addView below handles it and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_title_swipy_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTitleSwipyRecyclerviewBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup stores its ID and breaks out of this block, so only the first missing view
    // reaches the exception.
    missingId: {
      ImageView download = ViewBindings.findChildViewById(rootView, R.id.download);
      if (download == null) {
        id = R.id.download;
        break missingId;
      }
      // The title container is looked up as a descendant, separately from its children, so both
      // the container and the views inside it must carry their IDs.
      RelativeLayout title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }
      CheckedTextView titleContent = ViewBindings.findChildViewById(rootView, R.id.title_content);
      if (titleContent == null) {
        id = R.id.title_content;
        break missingId;
      }
      CheckedTextView titleCother = ViewBindings.findChildViewById(rootView, R.id.title_cother);
      if (titleCother == null) {
        id = R.id.title_cother;
        break missingId;
      }
      AppCompatImageView titleGoback = ViewBindings.findChildViewById(rootView, R.id.title_goback);
      if (titleGoback == null) {
        id = R.id.title_goback;
        break missingId;
      }
      // This ID uses a different naming style from the others, and a layout must use exactly this
      // resource ID for the lookup to succeed.
      View topStatusBar = ViewBindings.findChildViewById(rootView, R.id.topStatusBar);
      if (topStatusBar == null) {
        id = R.id.topStatusBar;
        break missingId;
      }
      // Reached only when all six lookups succeed. The root is cast to LinearLayout here, so a
      // root of another type throws ClassCastException.
      return new ViewTitleSwipyRecyclerviewBinding((LinearLayout) rootView, download, title, titleContent, titleCother, titleGoback, topStatusBar);
    }
    // Looks up the resource name of the missing ID so the error message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
