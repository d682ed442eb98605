/*
 * Wraps an inflated layout_gif layout whose root is a single GifView, exposed both through getRoot
 * and through the ivGif field.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quaviza.widget.gifview.GifView;
import com.velviria.R;

public final class LayoutGifBinding implements ViewBinding {
  @NonNull
  private final GifView rootView;

  /**
   * The same object as rootView, since bind assigns both from one cast of the root.
   */
  @NonNull
  public final GifView ivGif;

  private LayoutGifBinding(@NonNull GifView rootView, @NonNull GifView ivGif) {
    this.rootView = rootView;
    this.ivGif = ivGif;
  }

  @Override
  @NonNull
  public GifView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching supplies layout parameters. The root is added only if
    // asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.layout_gif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGifBinding bind(@NonNull View rootView) {
    // A null root fails with the message "rootView". A root that is not a GifView fails with
    // ClassCastException on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    GifView ivGif = (GifView) rootView;

    return new LayoutGifBinding((GifView) rootView, ivGif);
  }
}
