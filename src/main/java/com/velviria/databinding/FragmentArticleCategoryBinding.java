/*
 * Binds the fragment_article_category layout, a LinearLayout root with addCategory, recyclerView,
 * srLayout and tvTip, to typed fields. inflate creates the root and hands it to bind, which looks
 * up each child by ID below the root in that order. bind throws a NullPointerException naming the
 * first child absent, and otherwise builds the instance through the private constructor.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class FragmentArticleCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addCategory;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is an AndroidX SwipeRefreshLayout, found under the ID sr_layout rather than a name
   * matching the field.
   */
  @NonNull
  public final SwipeRefreshLayout srLayout;

  @NonNull
  public final TextView tvTip;

  private FragmentArticleCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addCategory, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout srLayout, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.addCategory = addCategory;
    this.recyclerView = recyclerView;
    this.srLayout = srLayout;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArticleCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticleCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself. If attachToParent is true,
    // the root is added on the next line, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_article_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArticleCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      // The ID add_category differs from the field name addCategory, so the layout and this line
      // must agree on it.
      id = R.id.add_category;
      TextView addCategory = ViewBindings.findChildViewById(rootView, id);
      if (addCategory == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sr_layout;
      SwipeRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
      if (srLayout == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root cast happens only after all four lookups succeed. A root that is not a
      // LinearLayout throws ClassCastException here.
      return new FragmentArticleCategoryBinding((LinearLayout) rootView, addCategory, recyclerView,
          srLayout, tvTip);
    }
    // For example, a layout without tvTip gives a message ending in id/tvTip, while a missing
    // add_category would be reported first because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
