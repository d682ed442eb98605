/*
 * Wraps the local_album_detail layout so callers get each of its twelve child views as a typed,
 * non-null final field instead of looking them up by id. Either inflate overload inflates the
 * layout, optionally adds it to a parent, and passes the root to bind. bind looks up the children
 * in a fixed order, stops at the first one that is absent and throws a NullPointerException naming
 * it. The private constructor is reached only after every lookup succeeds. Instances hold nothing
 * but these references, so one binding stays tied to the view tree it was built from.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.multiplechoicepic.localalbum.AlbumViewPager;
import com.quaviza.multiplechoicepic.localalbum.FilterImageView;
import com.velviria.R;

/**
 * One instance belongs to one inflated tree, and its fields never change after construction.
 */
public final class LocalAlbumDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FilterImageView albumBack;

  @NonNull
  public final TextView albumFinish;

  @NonNull
  public final RelativeLayout albumItemHeaderBar;

  @NonNull
  public final TextView albumTitle;

  @NonNull
  public final RelativeLayout albumTitleBar;

  @NonNull
  public final AlbumViewPager albumviewpager;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final GridView gridview;

  @NonNull
  public final ImageView headerBarPhotoBack;

  @NonNull
  public final TextView headerBarPhotoCount;

  @NonNull
  public final TextView headerFinish;

  @NonNull
  public final FrameLayout pagerview;

  /**
   * Private, so the only way in is bind, which calls it after every lookup has returned a non-null
   * view.
   */
  private LocalAlbumDetailBinding(@NonNull LinearLayout rootView, @NonNull FilterImageView albumBack,
      @NonNull TextView albumFinish, @NonNull RelativeLayout albumItemHeaderBar,
      @NonNull TextView albumTitle, @NonNull RelativeLayout albumTitleBar,
      @NonNull AlbumViewPager albumviewpager, @NonNull CheckBox checkbox, @NonNull GridView gridview,
      @NonNull ImageView headerBarPhotoBack, @NonNull TextView headerBarPhotoCount,
      @NonNull TextView headerFinish, @NonNull FrameLayout pagerview) {
    this.rootView = rootView;
    this.albumBack = albumBack;
    this.albumFinish = albumFinish;
    this.albumItemHeaderBar = albumItemHeaderBar;
    this.albumTitle = albumTitle;
    this.albumTitleBar = albumTitleBar;
    this.albumviewpager = albumviewpager;
    this.checkbox = checkbox;
    this.gridview = gridview;
    this.headerBarPhotoBack = headerBarPhotoBack;
    this.headerBarPhotoCount = headerBarPhotoCount;
    this.headerFinish = headerFinish;
    this.pagerview = pagerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object bind received, cast to LinearLayout, which lets callers pass it to
    // setContentView or add it to a container.
    return rootView;
  }

  @NonNull
  public static LocalAlbumDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false lets the inflater build layout params for the
    // root from that parent without adding it. That way, bind still receives the layout's root
    // rather than the parent.
    View root = inflater.inflate(R.layout.local_album_detail, parent, false);
    if (attachToParent) {
      // Callers that pass true must also pass a non-null parent, because this call is made on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalAlbumDetailBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    // Every failed lookup leaves the labeled block with id still holding the id it tried, so the
    // code after the block can name that view.
    missingId: {
      // The lookups search only the root's children and not the root itself, and the first one
      // that is missing ends the search. For example, if album_title is missing, album_back,
      // album_finish and album_item_header_bar are found, and the exception names album_title. If
      // the root is not a ViewGroup, the lookups find nothing, so album_back is reported.
      id = R.id.album_back;
      FilterImageView albumBack = ViewBindings.findChildViewById(rootView, id);
      if (albumBack == null) {
        break missingId;
      }

      id = R.id.album_finish;
      TextView albumFinish = ViewBindings.findChildViewById(rootView, id);
      if (albumFinish == null) {
        break missingId;
      }

      id = R.id.album_item_header_bar;
      RelativeLayout albumItemHeaderBar = ViewBindings.findChildViewById(rootView, id);
      if (albumItemHeaderBar == null) {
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

      id = R.id.albumviewpager;
      AlbumViewPager albumviewpager = ViewBindings.findChildViewById(rootView, id);
      if (albumviewpager == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.gridview;
      GridView gridview = ViewBindings.findChildViewById(rootView, id);
      if (gridview == null) {
        break missingId;
      }

      id = R.id.header_bar_photo_back;
      ImageView headerBarPhotoBack = ViewBindings.findChildViewById(rootView, id);
      if (headerBarPhotoBack == null) {
        break missingId;
      }

      id = R.id.header_bar_photo_count;
      TextView headerBarPhotoCount = ViewBindings.findChildViewById(rootView, id);
      if (headerBarPhotoCount == null) {
        break missingId;
      }

      id = R.id.header_finish;
      TextView headerFinish = ViewBindings.findChildViewById(rootView, id);
      if (headerFinish == null) {
        break missingId;
      }

      id = R.id.pagerview;
      FrameLayout pagerview = ViewBindings.findChildViewById(rootView, id);
      if (pagerview == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a LinearLayout, even when
      // all twelve children were found.
      return new LocalAlbumDetailBinding((LinearLayout) rootView, albumBack, albumFinish,
          albumItemHeaderBar, albumTitle, albumTitleBar, albumviewpager, checkbox, gridview,
          headerBarPhotoBack, headerBarPhotoCount, headerFinish, pagerview);
    }
    // getResourceName gives the full package:id/name form, so the message shows which layout entry
    // is absent, not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
