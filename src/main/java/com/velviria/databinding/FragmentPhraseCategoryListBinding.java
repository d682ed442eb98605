/*
 * Gives typed access to the fragment_phrase_category_list layout: a ConstraintLayout root holding
 * an add-category TextView, a bottom LinearLayout, a no-data TextView and the category
 * RecyclerView. Instances come only from bind, called directly or through inflate. Because any
 * failed lookup throws instead of returning, every field of an existing instance is non-null.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class FragmentPhraseCategoryListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addCategory;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final TextView noData;

  @NonNull
  public final RecyclerView rcvCategory;

  /**
   * Only bind calls this, after checking each view, so the fields never hold null.
   */
  private FragmentPhraseCategoryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addCategory, @NonNull LinearLayout bottom, @NonNull TextView noData,
      @NonNull RecyclerView rcvCategory) {
    this.rootView = rootView;
    this.addCategory = addCategory;
    this.bottom = bottom;
    this.noData = noData;
    this.rcvCategory = rcvCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhraseCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhraseCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false applies its layout params, while adding
    // the view stays under the attachToParent flag.
    View root = inflater.inflate(R.layout.fragment_phrase_category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhraseCategoryListBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // Each R.id name must match the layout's android:id exactly, including case style such as
      // noData and rcvCategory; otherwise the lookup returns null and bind throws.
      id = R.id.add_category;
      TextView addCategory = ViewBindings.findChildViewById(rootView, id);
      if (addCategory == null) {
        break missingId;
      }

      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.noData;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.rcvCategory;
      RecyclerView rcvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rcvCategory == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when all four
      // children were found.
      return new FragmentPhraseCategoryListBinding((ConstraintLayout) rootView, addCategory,
          bottom, noData, rcvCategory);
    }
    // Reached only through a break, with id holding the ID whose lookup returned null; if the
    // bottom layout is absent, for example, that is R.id.bottom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
