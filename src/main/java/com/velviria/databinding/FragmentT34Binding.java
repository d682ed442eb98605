/*
 * Binds the fragment_t34 layout, whose FrameLayout root contains a SwipeRefreshLayout, a
 * RecyclerView and an AppCompatImageView. Both inflate paths end in bind. Bind resolves the three
 * children in that order and raises a NullPointerException that names the first absent id, so
 * every field of a returned binding is non-null.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

/**
 * Views of layout fragment_t34.
 */
public final class FragmentT34Binding implements ViewBinding {
  /**
   * getRoot returns this FrameLayout. Bind casts the root view to FrameLayout, so the layout's
   * root must be of that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatImageView positionCurrent;

  private FragmentT34Binding(@NonNull FrameLayout rootView, @NonNull SwipeRefreshLayout refresh, @NonNull RecyclerView recyclerView, @NonNull AppCompatImageView positionCurrent) {
    this.rootView = rootView;
    this.refresh = refresh;
    this.recyclerView = recyclerView;
    this.positionCurrent = positionCurrent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentT34Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller adds the returned root where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentT34Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call, and the explicit addView below does the attach.
    // attachToParent true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.fragment_t34, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentT34Binding bind(@NonNull View rootView) {
    // After any break, id still holds the id of the lookup that failed, which the error message
    // reports.
    int id;
    missingId: {
      // findChildViewById looks only below the root, so the refresh view must be a descendant of
      // the FrameLayout, not the root itself.
      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.position_current;
      AppCompatImageView positionCurrent = ViewBindings.findChildViewById(rootView, id);
      if (positionCurrent == null) {
        break missingId;
      }

      return new FragmentT34Binding((FrameLayout) rootView, refresh, recyclerView, positionCurrent);
    }
    // Example: if refresh and recyclerView are found but position_current is not, the message
    // names R.id.position_current by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
