/*
 * Binds the fragment_composition_correcting_report layout, whose root is a NestedScrollView, and
 * exposes two RecyclerViews and two TextViews as fields. inflate creates the tree and passes it to
 * bind, which either returns a binding with every field found or throws naming the first missing
 * id.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class FragmentCompositionCorrectingReportBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * recyclerView1 and recyclerView2 are separate children with distinct ids, and bind requires
   * both of them.
   */
  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvIndex2;

  private FragmentCompositionCorrectingReportBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView recyclerView1, @NonNull RecyclerView recyclerView2,
      @NonNull TextView tvIndex, @NonNull TextView tvIndex2) {
    this.rootView = rootView;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.tvIndex = tvIndex;
    this.tvIndex2 = tvIndex2;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompositionCorrectingReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompositionCorrectingReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so it keeps the parent's layout parameters. It is added
    // below only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_composition_correcting_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompositionCorrectingReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups go recycler_view1, recycler_view2, tvIndex, tvIndex2, and the first null breaks
    // out with id still set to it. So a layout lacking only tvIndex2 fails after three successful
    // lookups, with that name in the message.
    missingId: {
      id = R.id.recycler_view1;
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.recycler_view2;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tvIndex2;
      TextView tvIndex2 = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex2 == null) {
        break missingId;
      }

      // The NestedScrollView cast is the last step. A layout with all four ids but another root
      // type throws a ClassCastException instead of the missing-view error.
      return new FragmentCompositionCorrectingReportBinding((NestedScrollView) rootView,
          recyclerView1, recyclerView2, tvIndex, tvIndex2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
