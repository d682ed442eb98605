/*
 * Binds the fragment_training_camp_sudoku layout: a LinearLayout root with two text views and a
 * RecyclerView. Inflation always runs through bind. Bind resolves the three children by id in
 * order and, on the first one missing, throws with that view's resource name, so a returned
 * binding has no null fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

/**
 * Views of layout fragment_training_camp_sudoku.
 */
public final class FragmentTrainingCampSudokuBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is typed LinearLayout because bind casts the root view to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentEn;

  @NonNull
  public final TextView contentCn;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Reached only from bind, after all three lookups have succeeded.
   */
  private FragmentTrainingCampSudokuBinding(@NonNull LinearLayout rootView, @NonNull TextView contentEn, @NonNull TextView contentCn, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.contentEn = contentEn;
    this.contentCn = contentCn;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainingCampSudokuBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach give back a root with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainingCampSudokuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the attach happens separately below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_training_camp_sudoku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainingCampSudokuBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so on failure it identifies exactly which child was not found.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if content_en and recycler_view are both
      // missing, only content_en is named.
      id = R.id.content_en;
      TextView contentEn = ViewBindings.findChildViewById(rootView, id);
      if (contentEn == null) {
        break missingId;
      }

      id = R.id.content_cn;
      TextView contentCn = ViewBindings.findChildViewById(rootView, id);
      if (contentCn == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentTrainingCampSudokuBinding((LinearLayout) rootView, contentEn, contentCn, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
