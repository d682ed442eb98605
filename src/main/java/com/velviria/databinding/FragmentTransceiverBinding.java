/*
 * Turns the fragment_transceiver layout into an object that holds its views. inflate builds the
 * view tree and hands it to bind, which checks for the required list child and wraps it together
 * with the root. The root is itself the swipe-refresh container, so the object holds it twice:
 * once as the root and once as swipeLayout.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class FragmentTransceiverBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final ListView transceiverListView;

  /**
   * Private, so bind is the only way to build one, and it does so only after the list view has
   * been found.
   */
  private FragmentTransceiverBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull ListView transceiverListView) {
    this.rootView = rootView;
    this.swipeLayout = swipeLayout;
    this.transceiverListView = transceiverListView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransceiverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens by hand below, and if
    // attachToParent is true with a null parent, the addView call throws.
    View root = inflater.inflate(R.layout.fragment_transceiver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransceiverBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) rootView;

    int id;
    missingId: {
      // The id is assigned inside the call so that the failure path can name it. The root cast
      // above runs first, so a root of another type throws ClassCastException before any child is
      // checked.
      ListView transceiverListView = ViewBindings.findChildViewById(rootView, id = R.id.transceiver_listView);
      if (transceiverListView == null) {
        break missingId;
      }

      return new FragmentTransceiverBinding((SwipeRefreshLayout) rootView, swipeLayout,
          transceiverListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
