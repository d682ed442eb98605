/*
 * Holds typed references to the two text views of the item_option_grid layout, whose root is a
 * LinearLayout. The inflate methods build the view tree and pass its root to bind. bind looks up
 * each child by id and either returns a binding holding all of them or throws, naming the first id
 * it could not find. The constructor is private, so instances come only from bind.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ItemOptionGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView option;

  @NonNull
  public final TextView position;

  private ItemOptionGridBinding(@NonNull LinearLayout rootView, @NonNull TextView option,
      @NonNull TextView position) {
    this.rootView = rootView;
    this.option = option;
    this.position = position;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptionGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptionGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root from the parent's
    // layout params without adding it. Attaching happens on the next lines, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_option_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptionGridBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is named in the exception.
    int id;
    missingId: {
      id = R.id.option;
      TextView option = ViewBindings.findChildViewById(rootView, id);
      if (option == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a LinearLayout; any other root class fails here
      // with a ClassCastException.
      return new ItemOptionGridBinding((LinearLayout) rootView, option, position);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
