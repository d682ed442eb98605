/*
 * Binds the three children of item_word_detail_analyse to final fields: a TextView, an
 * ExtractWordTextView and a plain View. inflate builds the tree and passes its root to bind. bind
 * checks tvCn, tvEn and viewVerticalBar in that order and creates the binding only when none of
 * them is missing.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.ExtractWordTextView;
import com.velviria.R;

public final class ItemWordDetailAnalyseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCn;

  /**
   * Typed as ExtractWordTextView, so the lookup in bind casts to that widget and throws
   * ClassCastException if the layout holds a different class under this ID.
   */
  @NonNull
  public final ExtractWordTextView tvEn;

  /**
   * Declared as a plain View, so any view class satisfies it; bind checks only that it is present.
   */
  @NonNull
  public final View viewVerticalBar;

  private ItemWordDetailAnalyseBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCn,
      @NonNull ExtractWordTextView tvEn, @NonNull View viewVerticalBar) {
    this.rootView = rootView;
    this.tvCn = tvCn;
    this.tvEn = tvEn;
    this.viewVerticalBar = viewVerticalBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordDetailAnalyseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordDetailAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's layout parameters; it is never attached here because
    // the flag is false.
    View root = inflater.inflate(R.layout.item_word_detail_analyse, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because the view is added with
    // parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordDetailAnalyseBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its resource name.
    int id;
    // If tvEn is missing, id equals R.id.tvEn when the block is left, the tvCn result is
    // discarded, and the error names tvEn.
    missingId: {
      id = R.id.tvCn;
      TextView tvCn = ViewBindings.findChildViewById(rootView, id);
      if (tvCn == null) {
        break missingId;
      }

      id = R.id.tvEn;
      ExtractWordTextView tvEn = ViewBindings.findChildViewById(rootView, id);
      if (tvEn == null) {
        break missingId;
      }

      id = R.id.viewVerticalBar;
      View viewVerticalBar = ViewBindings.findChildViewById(rootView, id);
      if (viewVerticalBar == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout fails after the three
      // lookups have succeeded.
      return new ItemWordDetailAnalyseBinding((ConstraintLayout) rootView, tvCn, tvEn,
          viewVerticalBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
