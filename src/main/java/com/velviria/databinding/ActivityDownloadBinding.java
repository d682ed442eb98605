/*
 * Gives typed access to the nine required views of the activity_download layout. inflate builds
 * the tree from the layout resource and passes its root to bind. bind checks each id in turn and
 * builds an instance only when all nine are found. Otherwise it throws a NullPointerException
 * naming the first missing id. The root view must be a LinearLayout and is returned unchanged by
 * getRoot.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar fullscreenLoading;

  @NonNull
  public final RelativeLayout lewanCommonTitle;

  @NonNull
  public final TextView lewanTitleRight;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  @NonNull
  public final View topStatusBar;

  @NonNull
  public final TextView tvPauseAll;

  @NonNull
  public final TextView tvStartAll;

  /**
   * Private; reached only from bind once all nine views are non-null.
   */
  private ActivityDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar fullscreenLoading, @NonNull RelativeLayout lewanCommonTitle,
      @NonNull TextView lewanTitleRight, @NonNull ListView listView,
      @NonNull TextView titleContent, @NonNull AppCompatImageView titleGoback,
      @NonNull View topStatusBar, @NonNull TextView tvPauseAll, @NonNull TextView tvStartAll) {
    this.rootView = rootView;
    this.fullscreenLoading = fullscreenLoading;
    this.lewanCommonTitle = lewanCommonTitle;
    this.lewanTitleRight = lewanTitleRight;
    this.listView = listView;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
    this.topStatusBar = topStatusBar;
    this.tvPauseAll = tvPauseAll;
    this.tvStartAll = tvStartAll;
  }

  /**
   * Returns the LinearLayout root directly, so callers need not cast the ViewBinding result.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attachment; the caller is responsible for placing
   * getRoot somewhere.
   */
  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout root; when requested, attachment happens
    // separately on the next lines.
    View root = inflater.inflate(R.layout.activity_download, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    // The first failed lookup breaks out with id still set, so the single throw below names
    // exactly that view.
    missingId: {
      id = R.id.fullscreen_loading;
      ProgressBar fullscreenLoading = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenLoading == null) {
        break missingId;
      }

      id = R.id.lewan_common_title;
      RelativeLayout lewanCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (lewanCommonTitle == null) {
        break missingId;
      }

      id = R.id.lewan_title_right;
      TextView lewanTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (lewanTitleRight == null) {
        break missingId;
      }

      // The id here is listView, written as it appears in the layout resource, not list_view.
      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // title_content and title_goback also occur in other layouts, but findChildViewById searches
      // only below rootView, so views from other screens are never picked up.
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

      // This layout uses the id topStatusBar, not top_status_bar as in
      // ActivityDictationTakePhotoBinding, so those two fields resolve through different resource
      // ids.
      id = R.id.topStatusBar;
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_pause_all;
      TextView tvPauseAll = ViewBindings.findChildViewById(rootView, id);
      if (tvPauseAll == null) {
        break missingId;
      }

      id = R.id.tv_start_all;
      TextView tvStartAll = ViewBindings.findChildViewById(rootView, id);
      if (tvStartAll == null) {
        break missingId;
      }

      // The cast fixes the required root class; a non-LinearLayout root throws a
      // ClassCastException only at this point, after every lookup has succeeded.
      return new ActivityDownloadBinding((LinearLayout) rootView, fullscreenLoading,
          lewanCommonTitle, lewanTitleRight, listView, titleContent, titleGoback, topStatusBar,
          tvPauseAll, tvStartAll);
    }
    // Turns the numeric id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
