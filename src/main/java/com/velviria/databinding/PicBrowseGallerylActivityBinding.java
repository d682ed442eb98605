/*
 * Holds the views of the pic_browse_galleryl_activity layout: a LinearLayout root and one
 * GalleryViewPager child. inflate creates the view tree and may attach it to a parent, and then
 * bind looks up the child by ID and stores it with the root. If the child is missing, bind fails
 * at once rather than returning a binding with a null field.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.touchgallery.GalleryWidget.GalleryViewPager;
import com.velviria.R;

public final class PicBrowseGallerylActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GalleryViewPager viewer;

  private PicBrowseGallerylActivityBinding(@NonNull LinearLayout rootView,
      @NonNull GalleryViewPager viewer) {
    this.rootView = rootView;
    // Stored once at bind time; the field is never reassigned, so it always points to the view
    // found then.
    this.viewer = viewer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PicBrowseGallerylActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PicBrowseGallerylActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that parent's layout params still apply; the manual addView
    // below then attaches when asked.
    View root = inflater.inflate(R.layout.pic_browse_galleryl_activity, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is used here without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicBrowseGallerylActivityBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the return and reaches the error path with id still
    // holding the ID that failed.
    missingId: {
      id = R.id.viewer;
      // findChildViewById searches the views under rootView, not rootView itself.
      GalleryViewPager viewer = ViewBindings.findChildViewById(rootView, id);
      if (viewer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new PicBrowseGallerylActivityBinding((LinearLayout) rootView, viewer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the missing ID through its resource name, for example
    // "com.velviria:id/viewer".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
