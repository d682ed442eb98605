/*
 * Wraps the recycler_footer_rebound_view layout, whose only bound view is its LinearLayout root;
 * inflate and bind both produce an instance holding just that root.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velviria.R;

public final class RecyclerFooterReboundViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private RecyclerFooterReboundViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerFooterReboundViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static RecyclerFooterReboundViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_footer_rebound_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerFooterReboundViewBinding bind(@NonNull View rootView) {
    // There are no child lookups here, and casting null to LinearLayout yields null, so this check
    // is the only thing that stops a null root from being stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RecyclerFooterReboundViewBinding((LinearLayout) rootView);
  }
}
