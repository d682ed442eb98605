/*
 * Gives typed access to the fragment_word_category_name layout: two text views and a
 * SwipeMenuListView under a root LinearLayout. inflate inflates the layout unattached, adds it to
 * the parent only when asked, and then calls bind. bind looks up the three views in the order
 * add_category, last_sync, listView and stops at the first one that is missing.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.velviria.R;

public final class FragmentWordCategoryNameBinding implements ViewBinding {
  
  private final LinearLayout rootView;
  
  public final TextView addCategory;
  
  public final TextView lastSync;
  
  public final SwipeMenuListView listView;
  
  private FragmentWordCategoryNameBinding(LinearLayout rootView, TextView addCategory,
      TextView lastSync, SwipeMenuListView listView) {
    this.rootView = rootView;
    this.addCategory = addCategory;
    this.lastSync = lastSync;
    this.listView = listView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentWordCategoryNameBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentWordCategoryNameBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Returns the layout root itself. Attaching happens below, and only with a non-null parent.
    View root = inflater.inflate(R.layout.fragment_word_category_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All three views are required, and the root must be a LinearLayout for the cast when the
   * binding is built.
   */
  public static FragmentWordCategoryNameBinding bind(View rootView) {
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

      id = R.id.listView;
      SwipeMenuListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      return new FragmentWordCategoryNameBinding((LinearLayout) rootView, addCategory, lastSync,
          listView);
    }
    // Example: if add_category and last_sync exist but listView does not, id holds R.id.listView
    // and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
