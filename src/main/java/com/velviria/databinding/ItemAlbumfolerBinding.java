/*
 * Wraps the item_albumfoler layout, a LinearLayout root with one ImageView and one TextView.
 * inflate creates the tree and passes it to bind, which finds both children by id. bind keeps them
 * in final fields and throws if either is absent.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ItemAlbumfolerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textview;

  private ItemAlbumfolerBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView textview) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textview = textview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumfolerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumfolerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the new root. The parent, if given, still
    // supplies layout params, and attaching happens by hand just below.
    View root = inflater.inflate(R.layout.item_albumfoler, parent, false);
    // A true flag with a null parent reaches addView on null, so callers pair attaching with a
    // real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumfolerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    // imageView is looked up before textview, so if both are missing the exception names
    // imageView.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException for any other root type.
      return new ItemAlbumfolerBinding((LinearLayout) rootView, imageView, textview);
    }
    // getResourceName maps the id back to its name so the failure message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
