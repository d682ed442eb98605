/*
 * Binds layout_select_index, a ScrollView root whose single required child is an androidx
 * GridLayout. bind throws a NullPointerException naming gridLayout if that child is absent, then
 * casts the root to ScrollView. inflate always goes through bind.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class LayoutSelectIndexBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * This is androidx.gridlayout's GridLayout, not android.widget.GridLayout; a framework
   * GridLayout under this id fails the cast at the lookup.
   */
  @NonNull
  public final GridLayout gridLayout;

  private LayoutSelectIndexBinding(@NonNull ScrollView rootView, @NonNull GridLayout gridLayout) {
    this.rootView = rootView;
    this.gridLayout = gridLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_select_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectIndexBinding bind(@NonNull View rootView) {
    // With a single lookup, a failure message can only name gridLayout.
    int id;
    missingId: {
      id = R.id.gridLayout;
      GridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      return new LayoutSelectIndexBinding((ScrollView) rootView, gridLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
