/*
 * Binds the three image views of the layout_irregular_rating_bar layout, whose root must be a
 * LinearLayout, and exposes them as typed final fields. Both inflate overloads end in bind. bind
 * looks up each required child by ID in order and builds the holder only when all three are found.
 * Otherwise it throws, naming the first missing ID.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class LayoutIrregularRatingBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView rating1;

  @NonNull
  public final AppCompatImageView rating2;

  @NonNull
  public final AppCompatImageView rating3;

  private LayoutIrregularRatingBarBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView rating1, @NonNull AppCompatImageView rating2,
      @NonNull AppCompatImageView rating3) {
    this.rootView = rootView;
    this.rating1 = rating1;
    this.rating2 = rating2;
    this.rating3 = rating3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIrregularRatingBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIrregularRatingBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters, and the view is added to it by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_irregular_rating_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIrregularRatingBarBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after any break it holds the first missing ID; for
    // example, a layout lacking rating2 breaks out with id set to R.id.rating2, and rating3 is
    // never searched.
    missingId: {
      id = R.id.rating1;
      AppCompatImageView rating1 = ViewBindings.findChildViewById(rootView, id);
      if (rating1 == null) {
        break missingId;
      }

      id = R.id.rating2;
      AppCompatImageView rating2 = ViewBindings.findChildViewById(rootView, id);
      if (rating2 == null) {
        break missingId;
      }

      id = R.id.rating3;
      AppCompatImageView rating3 = ViewBindings.findChildViewById(rootView, id);
      if (rating3 == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; any other root type fails here
      // with a ClassCastException, not the missing-ID error.
      return new LayoutIrregularRatingBarBinding((LinearLayout) rootView, rating1, rating2, rating3);
    }
    // getResourceName turns the numeric ID into its package-qualified resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
