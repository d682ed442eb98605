/*
 * Binds a FrameLayout-rooted layout that contains a "no data" TextView. inflate builds the tree
 * and passes its root to bind, which requires that TextView and throws if it cannot be found.
 * Apart from getRoot, the text view is the only view this binding exposes.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ViewSwipyRecyclerviewWithNodataBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView tvNoData;

  private ViewSwipyRecyclerviewWithNodataBinding(FrameLayout rootView, TextView tvNoData) {
    this.rootView = rootView;
    this.tvNoData = tvNoData;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSwipyRecyclerviewWithNodataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSwipyRecyclerviewWithNodataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off so the parent only supplies layout params. Attachment, when
    // asked for, happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_swipy_recyclerview_with_nodata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSwipyRecyclerviewWithNodataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only this one child is required, so the labelled block has a single break path.
      TextView tvNoData = ViewBindings.findChildViewById(rootView, R.id.tv_no_data);
      if (tvNoData == null) {
        id = R.id.tv_no_data;
        break missingId;
      }
      // The root is cast to FrameLayout with no check of its own, so a layout with a different
      // root type fails here with ClassCastException.
      return new ViewSwipyRecyclerviewWithNodataBinding((FrameLayout) rootView, tvNoData);
    }
    // The resource name of the missing ID goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
