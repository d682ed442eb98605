/*
 * Binds fragment_school_project_mine: a LinearLayout root holding an ImageView, a
 * SwipeMenuRecyclerView and a SwipyRefreshLayout, all three required. Both inflate overloads
 * finish in bind, which looks the views up in turn. It either returns a binding that holds all of
 * them or throws an exception naming the first id it could not find.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.design.swipemenurecyclerview.SwipeMenuRecyclerView;
import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayout;
import com.velviria.R;

public final class FragmentSchoolProjectMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fabPic;

  @NonNull
  public final SwipeMenuRecyclerView recyclerview;

  @NonNull
  public final SwipyRefreshLayout srlLayout;

  private FragmentSchoolProjectMineBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView fabPic, @NonNull SwipeMenuRecyclerView recyclerview,
      @NonNull SwipyRefreshLayout srlLayout) {
    this.rootView = rootView;
    this.fabPic = fabPic;
    this.recyclerview = recyclerview;
    this.srlLayout = srlLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchoolProjectMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchoolProjectMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params; attaching is done
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_school_project_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchoolProjectMineBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so on failure it still holds the id that returned null; if
    // fab_pic is found but recyclerview is not, the message names recyclerview.
    int id;
    // Any null result jumps past the return to the error path; views are checked in the order
    // fab_pic, recyclerview, srl_layout.
    missingId: {
      id = R.id.fab_pic;
      ImageView fabPic = ViewBindings.findChildViewById(rootView, id);
      if (fabPic == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      // The target type comes from the variable declaration, so a view with this id of another
      // class fails with ClassCastException, not with the missing-view message.
      SwipeMenuRecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.srl_layout;
      SwipyRefreshLayout srlLayout = ViewBindings.findChildViewById(rootView, id);
      if (srlLayout == null) {
        break missingId;
      }

      // Only reached when all three lookups succeeded; the root cast requires the layout's root to
      // be a LinearLayout.
      return new FragmentSchoolProjectMineBinding((LinearLayout) rootView, fabPic, recyclerview,
          srlLayout);
    }
    // Converts the failing numeric id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
