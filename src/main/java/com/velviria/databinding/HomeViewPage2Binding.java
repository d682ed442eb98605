/*
 * Binds the home_view_page2 layout, whose root is a NestedScrollableHost containing a TextView, a
 * LinearLayout, a PullToLeftViewGroup and a RecyclerView. inflate creates the tree and optionally
 * adds it to a parent before handing it to bind. bind looks up the four children in a fixed order
 * and builds the binding only when all are found. A missing child ends the lookup and the
 * exception reports its resource name, so a returned binding never holds a null field.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.NestedScrollableHost;
import com.quaviza.widget.PullToLeftViewGroup;
import com.velviria.R;

public final class HomeViewPage2Binding implements ViewBinding {
  /**
   * The root type is NestedScrollableHost, so bind's cast fails with ClassCastException if the
   * layout root is any other view.
   */
  @NonNull
  private final NestedScrollableHost rootView;

  @NonNull
  public final TextView moveTextView;

  @NonNull
  public final LinearLayout moveView;

  @NonNull
  public final PullToLeftViewGroup pullGroup;

  @NonNull
  public final RecyclerView recyclerView;

  private HomeViewPage2Binding(@NonNull NestedScrollableHost rootView,
      @NonNull TextView moveTextView, @NonNull LinearLayout moveView,
      @NonNull PullToLeftViewGroup pullGroup, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.moveTextView = moveTextView;
    this.moveView = moveView;
    this.pullGroup = pullGroup;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public NestedScrollableHost getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeViewPage2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeViewPage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_view_page2, parent, false);
    // Attaches only when asked; a null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeViewPage2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The layout IDs move_text_view and move_view map to the camel-case fields moveTextView and
      // moveView.
      id = R.id.move_text_view;
      TextView moveTextView = ViewBindings.findChildViewById(rootView, id);
      if (moveTextView == null) {
        break missingId;
      }

      id = R.id.move_view;
      LinearLayout moveView = ViewBindings.findChildViewById(rootView, id);
      if (moveView == null) {
        break missingId;
      }

      id = R.id.pullGroup;
      PullToLeftViewGroup pullGroup = ViewBindings.findChildViewById(rootView, id);
      if (pullGroup == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root cast happens here, after the
      // children have been found.
      return new HomeViewPage2Binding((NestedScrollableHost) rootView, moveTextView, moveView,
          pullGroup, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
