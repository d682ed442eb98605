/*
 * Builds an object for the fragment_user_category layout: a LinearLayout root with two TextViews
 * and a SwipeMenuListView. inflate creates the view tree and hands it to bind. bind looks up the
 * three children in order and throws a NullPointerException naming the first one that is absent.
 * Once built, the object never changes its fields.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.velviria.R;

public final class FragmentUserCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addCategory;

  @NonNull
  public final TextView lastSync;

  @NonNull
  public final SwipeMenuListView listView;

  /**
   * Private, so bind is the only way to create one, and every field is known to be non-null.
   */
  private FragmentUserCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addCategory, @NonNull TextView lastSync,
      @NonNull SwipeMenuListView listView) {
    this.rootView = rootView;
    this.addCategory = addCategory;
    this.lastSync = lastSync;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is inflated detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by the addView below, which throws
    // if the parent is null.
    View root = inflater.inflate(R.layout.fragment_user_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserCategoryBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.add_category;
      TextView addCategory = ViewBindings.findChildViewById(rootView, id);
      if (addCategory == null) {
        break missingId;
      }

      id = R.id.last_sync;
      TextView lastSync = ViewBindings.findChildViewById(rootView, id);
      if (lastSync == null) {
        break missingId;
      }

      // The lookup uses exactly R.id.listView, so the layout must keep that spelling for this
      // child to be found.
      id = R.id.listView;
      SwipeMenuListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Another root type throws
      // ClassCastException here, after all three lookups have succeeded.
      return new FragmentUserCategoryBinding((LinearLayout) rootView, addCategory, lastSync,
          listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
