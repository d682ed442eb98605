/*
 * Binds the three children of item_word_detail_collins_child: tvCn as a TextView, tvEn as an
 * ExtractWordTextView and viewVerticalBar as a plain View. Each inflate overload produces the view
 * and hands it to bind, which checks the three IDs in order and builds the binding only when all
 * of them are found.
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

public final class ItemWordDetailCollinsChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCn;

  /**
   * Typed as ExtractWordTextView, so bind's lookup throws ClassCastException if the layout places
   * another class under this ID.
   */
  @NonNull
  public final ExtractWordTextView tvEn;

  /**
   * Any View class satisfies this field; bind only checks that the ID exists below the root.
   */
  @NonNull
  public final View viewVerticalBar;

  private ItemWordDetailCollinsChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCn, @NonNull ExtractWordTextView tvEn, @NonNull View viewVerticalBar) {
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
  public static ItemWordDetailCollinsChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordDetailCollinsChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the item view itself, which is the view bind
    // expects.
    View root = inflater.inflate(R.layout.item_word_detail_collins_child, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordDetailCollinsChildBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its resource name.
    int id;
    // The shared id variable records the lookup currently being tried, so a break leaves it naming
    // the first view that was not found.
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

      // Reached only with all three views found; the cast requires the root to be a
      // ConstraintLayout.
      return new ItemWordDetailCollinsChildBinding((ConstraintLayout) rootView, tvCn, tvEn,
          viewVerticalBar);
    }
    // The resource name comes from the root's Resources, so the message shows the ID's name rather
    // than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
