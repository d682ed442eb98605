/*
 * Binds the recycler_footer_view_t34 layout, a LinearLayout with a ProgressBar and a TextView,
 * using the same pb_footer and tv_footer ids as RecyclerFooterViewBinding. Both inflate overloads
 * finish in bind, which resolves the two children and builds the instance only when both exist.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class RecyclerFooterViewT34Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbFooter;

  @NonNull
  public final TextView tvFooter;

  private RecyclerFooterViewT34Binding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar pbFooter, @NonNull TextView tvFooter) {
    this.rootView = rootView;
    this.pbFooter = pbFooter;
    this.tvFooter = tvFooter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerFooterViewT34Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is attached by addView after inflating, so root remains the layout root passed to
   * bind; a null parent with attachToParent true throws.
   */
  @NonNull
  public static RecyclerFooterViewT34Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_footer_view_t34, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerFooterViewT34Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first missing view ends the block with its id left in id: a missing tv_footer, after
    // pb_footer was found, yields a message naming tv_footer.
    missingId: {
      id = R.id.pb_footer;
      ProgressBar pbFooter = ViewBindings.findChildViewById(rootView, id);
      if (pbFooter == null) {
        break missingId;
      }

      id = R.id.tv_footer;
      TextView tvFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvFooter == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new RecyclerFooterViewT34Binding((LinearLayout) rootView, pbFooter, tvFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
