/*
 * Binds the fragment_option_grid layout, whose root is a ScrollView, to its answer TextView and
 * its gridView MyGridView. inflate builds the tree, attaches it to parent only on request and
 * passes the root to bind. bind looks up answer, then gridView, and either returns the binding or
 * throws naming the first absent id.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.MyGridView;
import com.velviria.R;

public final class FragmentOptionGridBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView answer;

  @NonNull
  public final MyGridView gridView;

  private FragmentOptionGridBinding(@NonNull ScrollView rootView, @NonNull TextView answer,
      @NonNull MyGridView gridView) {
    this.rootView = rootView;
    this.answer = answer;
    this.gridView = gridView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOptionGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptionGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_option_grid, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOptionGridBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.answer;
      TextView answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.gridView;
      MyGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      // The ScrollView cast throws ClassCastException if a root of a different type is passed to
      // bind.
      return new FragmentOptionGridBinding((ScrollView) rootView, answer, gridView);
    }
    // Example: a root holding answer but no gridView leaves id as R.id.gridView, so the message
    // names that id's resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
