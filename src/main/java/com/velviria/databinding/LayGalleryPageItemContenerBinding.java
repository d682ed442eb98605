/*
 * Wraps one inflated gallery page item whose root is a FrameLayout, holding typed references to
 * its three required children: an AppCompatImageView, an ImagePreviewView and a Loading view. Both
 * inflate overloads end in bind, which looks up each child by ID and then either builds the
 * wrapper or throws. An instance therefore only exists once every view has been found.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.osc.media.ImagePreviewView;
import com.velviria.R;
import com.evbedor.lib.widget.loading.Loading;

public final class LayGalleryPageItemContenerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivDefault;

  @NonNull
  public final ImagePreviewView ivPreview;

  @NonNull
  public final Loading loading;

  private LayGalleryPageItemContenerBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivDefault, @NonNull ImagePreviewView ivPreview,
      @NonNull Loading loading) {
    this.rootView = rootView;
    this.ivDefault = ivDefault;
    this.ivPreview = ivPreview;
    this.loading = loading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayGalleryPageItemContenerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayGalleryPageItemContenerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params without
    // attaching the view. Attachment is then done by hand, so attachToParent true with a null
    // parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.lay_gallery_page_item_contener, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayGalleryPageItemContenerBinding bind(@NonNull View rootView) {
    // id always holds the ID of the most recent lookup, so after a break it names exactly the view
    // that was missing.
    int id;
    missingId: {
      id = R.id.iv_default;
      AppCompatImageView ivDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivDefault == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ImagePreviewView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.loading;
      Loading loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a FrameLayout.
      return new LayGalleryPageItemContenerBinding((FrameLayout) rootView, ivDefault, ivPreview,
          loading);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
