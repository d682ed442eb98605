/*
 * Binds the item_word_en_meaning layout, rooted in a LinearLayout, to a MyListView and a TextView.
 * Either inflate overload inflates the layout and passes its root to bind. bind, called directly
 * or through inflate, resolves both children once and refuses to build a binding if either is
 * absent, so the public fields are never null.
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

import com.quaviza.widget.MyListView;
import com.velviria.R;

public final class ItemWordEnMeaningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyListView listView;

  @NonNull
  public final TextView type;

  private ItemWordEnMeaningBinding(@NonNull LinearLayout rootView, @NonNull MyListView listView,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.listView = listView;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordEnMeaningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordEnMeaningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to size the root's layout params; a true attachToParent adds the
    // root below and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_word_en_meaning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordEnMeaningBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.listView;
      // The lookup result is assigned to MyListView, so a view with this id but of another class
      // throws ClassCastException here instead of returning null.
      MyListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast, even though both children were found.
      return new ItemWordEnMeaningBinding((LinearLayout) rootView, listView, type);
    }
    // Only reached through a break, so id holds the one lookup that failed, and the exception
    // carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
