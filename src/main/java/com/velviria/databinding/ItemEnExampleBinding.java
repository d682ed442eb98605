/*
 * Turns the item_en_example layout into an object holding its LinearLayout root, an
 * ExtractWordTextView cn and an AppCompatImageView image. inflate builds the tree and passes it to
 * bind, which looks up both children by ID. bind creates the object only if both are present;
 * otherwise it throws a NullPointerException naming the missing ID.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.evbedor.lib.widget.ExtractWordTextView;

public final class ItemEnExampleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExtractWordTextView cn;

  @NonNull
  public final AppCompatImageView image;

  private ItemEnExampleBinding(@NonNull LinearLayout rootView, @NonNull ExtractWordTextView cn,
      @NonNull AppCompatImageView image) {
    this.rootView = rootView;
    this.cn = cn;
    this.image = image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnExampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when a parent is given, so bind gets the root. The parent only
    // shapes layout params, and attaching below requires it to be non-null.
    View root = inflater.inflate(R.layout.item_en_example, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnExampleBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.cn;
      // cn must be an ExtractWordTextView; a view of another type with this ID fails the
      // assignment with ClassCastException.
      ExtractWordTextView cn = ViewBindings.findChildViewById(rootView, id);
      if (cn == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new ItemEnExampleBinding((LinearLayout) rootView, cn, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
