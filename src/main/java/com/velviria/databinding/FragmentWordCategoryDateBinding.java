/*
 * Gives typed access to the fragment_word_category_date layout, whose one required child is a
 * ListView. inflate inflates the layout unattached, adds it to the parent only when asked, and
 * calls bind. bind then either wraps the list with the root LinearLayout or throws a
 * NullPointerException naming the missing ID.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class FragmentWordCategoryDateBinding implements ViewBinding {
  
  private final LinearLayout rootView;
  
  public final ListView listView;
  
  private FragmentWordCategoryDateBinding(LinearLayout rootView, ListView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentWordCategoryDateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentWordCategoryDateBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the layout root is returned. A non-null parent still supplies its
    // layout params, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_word_category_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentWordCategoryDateBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentWordCategoryDateBinding((LinearLayout) rootView, listView);
    }
    // Reached only when the list lookup failed, so id is R.id.listView here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
