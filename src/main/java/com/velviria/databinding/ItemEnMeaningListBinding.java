/*
 * Turns the item_en_meaning_list layout into an object holding its RelativeLayout root, an
 * ExtractWordEditText desc and a TextView position. inflate builds the tree and hands it to bind,
 * which looks up both children by ID and only then calls the private constructor. A missing child
 * causes a NullPointerException naming its ID.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.ExtractWordEditText;
import com.velviria.R;

public final class ItemEnMeaningListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExtractWordEditText desc;

  @NonNull
  public final TextView position;

  private ItemEnMeaningListBinding(@NonNull RelativeLayout rootView,
      @NonNull ExtractWordEditText desc, @NonNull TextView position) {
    this.rootView = rootView;
    this.desc = desc;
    this.position = position;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnMeaningListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnMeaningListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the root. A given parent only shapes layout
    // params, and attaching below then requires it to be non-null.
    View root = inflater.inflate(R.layout.item_en_meaning_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnMeaningListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.desc;
      ExtractWordEditText desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      // Reached only with desc and position both found. The root must be a RelativeLayout or the
      // cast throws ClassCastException.
      return new ItemEnMeaningListBinding((RelativeLayout) rootView, desc, position);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
