/*
 * Holds typed references to the eleven views of the activity_download_success layout, whose root
 * is a LinearLayout. inflate builds the view tree from the layout, adds it to a parent if asked,
 * and passes the root to bind. bind looks up each required view by id in a fixed order and
 * constructs the holder only after every lookup succeeds, so an instance never has a null field.
 * Callers use the public fields directly and getRoot() for the root.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ActivityDownloadSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox all;

  @NonNull
  public final RelativeLayout bottomAll;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView deleteMenu;

  @NonNull
  public final ProgressBar fullscreenLoading;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView rightMenu;

  @NonNull
  public final TextView sort;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  @NonNull
  public final View topStatusBar;

  private ActivityDownloadSuccessBinding(@NonNull LinearLayout rootView, @NonNull CheckBox all,
      @NonNull RelativeLayout bottomAll, @NonNull TextView delete, @NonNull TextView deleteMenu,
      @NonNull ProgressBar fullscreenLoading, @NonNull ListView listView,
      @NonNull TextView rightMenu, @NonNull TextView sort, @NonNull TextView titleContent,
      @NonNull AppCompatImageView titleGoback, @NonNull View topStatusBar) {
    this.rootView = rootView;
    this.all = all;
    this.bottomAll = bottomAll;
    this.delete = delete;
    this.deleteMenu = deleteMenu;
    this.fullscreenLoading = fullscreenLoading;
    this.listView = listView;
    this.rightMenu = rightMenu;
    this.sort = sort;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
    this.topStatusBar = topStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result. The caller adds getRoot() to a
    // container itself, and the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and the root is added by hand below. A non-null parent is
    // still used by the inflater to build the root's layout params. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_download_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadSuccessBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still names the first view that was not
    // found, for the error message.
    int id;
    missingId: {
      id = R.id.all;
      // Each lookup searches the tree under rootView. The order only decides which id is reported
      // when several views are missing.
      CheckBox all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.bottom_all;
      RelativeLayout bottomAll = ViewBindings.findChildViewById(rootView, id);
      if (bottomAll == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.delete_menu;
      TextView deleteMenu = ViewBindings.findChildViewById(rootView, id);
      if (deleteMenu == null) {
        break missingId;
      }

      id = R.id.fullscreen_loading;
      ProgressBar fullscreenLoading = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenLoading == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.right_menu;
      TextView rightMenu = ViewBindings.findChildViewById(rootView, id);
      if (rightMenu == null) {
        break missingId;
      }

      id = R.id.sort;
      TextView sort = ViewBindings.findChildViewById(rootView, id);
      if (sort == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_goback;
      AppCompatImageView titleGoback = ViewBindings.findChildViewById(rootView, id);
      if (titleGoback == null) {
        break missingId;
      }

      id = R.id.topStatusBar;
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null. The cast throws ClassCastException
      // if rootView is not a LinearLayout.
      return new ActivityDownloadSuccessBinding((LinearLayout) rootView, all, bottomAll, delete,
          deleteMenu, fullscreenLoading, listView, rightMenu, sort, titleContent, titleGoback,
          topStatusBar);
    }
    // Turns the saved numeric id into its resource name for the message. Example: a tree that has
    // every view checked before sort but lacks sort stops at the sort check, and the exception
    // names sort's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
