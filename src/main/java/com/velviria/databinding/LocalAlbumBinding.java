/*
 * View binding for a local album screen: a title bar with a back view, a title, and a camera view,
 * plus a list and a progress image. inflate creates local_album and calls bind. bind resolves six
 * children in order and throws on the first one not found. Two fields use FilterImageView from
 * another package, so those views in the layout must be of that type.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.multiplechoicepic.localalbum.FilterImageView;
import com.velviria.R;

public final class LocalAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as FilterImageView. A view of another type under this ID fails the cast in bind with
   * ClassCastException instead of the missing-view NPE.
   */
  @NonNull
  public final FilterImageView albumBack;

  @NonNull
  public final TextView albumTitle;

  @NonNull
  public final RelativeLayout albumTitleBar;

  @NonNull
  public final FilterImageView loacalAlbumCamera;

  @NonNull
  public final ListView localAlbumList;

  /**
   * Declared as an ImageView, so the layout must supply an ImageView (or subclass) under
   * progress_bar.
   */
  @NonNull
  public final ImageView progressBar;

  private LocalAlbumBinding(@NonNull LinearLayout rootView, @NonNull FilterImageView albumBack,
      @NonNull TextView albumTitle, @NonNull RelativeLayout albumTitleBar,
      @NonNull FilterImageView loacalAlbumCamera, @NonNull ListView localAlbumList,
      @NonNull ImageView progressBar) {
    this.rootView = rootView;
    this.albumBack = albumBack;
    this.albumTitle = albumTitle;
    this.albumTitleBar = albumTitleBar;
    this.loacalAlbumCamera = loacalAlbumCamera;
    this.localAlbumList = localAlbumList;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the explicit addView below runs only when attachToParent is true and
    // parent is non-null.
    View root = inflater.inflate(R.layout.local_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalAlbumBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported.
    int id;
    // The lookup order is album_back, album_title, album_title_bar, loacal_album_camera,
    // local_album_list, progress_bar. For example, if only progress_bar is absent, the error names
    // progress_bar after the other five succeed.
    missingId: {
      id = R.id.album_back;
      FilterImageView albumBack = ViewBindings.findChildViewById(rootView, id);
      if (albumBack == null) {
        break missingId;
      }

      id = R.id.album_title;
      TextView albumTitle = ViewBindings.findChildViewById(rootView, id);
      if (albumTitle == null) {
        break missingId;
      }

      id = R.id.album_title_bar;
      RelativeLayout albumTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (albumTitleBar == null) {
        break missingId;
      }

      id = R.id.loacal_album_camera;
      FilterImageView loacalAlbumCamera = ViewBindings.findChildViewById(rootView, id);
      if (loacalAlbumCamera == null) {
        break missingId;
      }

      id = R.id.local_album_list;
      ListView localAlbumList = ViewBindings.findChildViewById(rootView, id);
      if (localAlbumList == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ImageView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when all six children were found. The root must be a LinearLayout or the cast
      // throws.
      return new LocalAlbumBinding((LinearLayout) rootView, albumBack, albumTitle, albumTitleBar,
          loacalAlbumCamera, localAlbumList, progressBar);
    }
    // id still holds the ID that failed, which is resolved to a resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
