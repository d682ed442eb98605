/*
 * Wraps item_word_detail_affixes, a ConstraintLayout root holding a RecyclerView, a TextView and a
 * plain View. bind finds the three children in the order rcvChild, tvEn, viewVerticalBar and
 * builds the binding only when all exist. The inflate overloads inflate the layout and defer to
 * bind.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ItemWordDetailAffixesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind assigns neither an adapter nor a layout manager to this RecyclerView; the caller must set
   * both.
   */
  @NonNull
  public final RecyclerView rcvChild;

  @NonNull
  public final TextView tvEn;

  @NonNull
  public final View viewVerticalBar;

  private ItemWordDetailAffixesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcvChild, @NonNull TextView tvEn, @NonNull View viewVerticalBar) {
    this.rootView = rootView;
    this.rcvChild = rcvChild;
    this.tvEn = tvEn;
    this.viewVerticalBar = viewVerticalBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordDetailAffixesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordDetailAffixesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below rather than by the inflater, so bind always receives the
    // item root.
    View root = inflater.inflate(R.layout.item_word_detail_affixes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordDetailAffixesBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.rcvChild;
      // A missing rcvChild stops the search at once with id still R.id.rcvChild, so tvEn and
      // viewVerticalBar are not looked up.
      RecyclerView rcvChild = ViewBindings.findChildViewById(rootView, id);
      if (rcvChild == null) {
        break missingId;
      }

      id = R.id.tvEn;
      TextView tvEn = ViewBindings.findChildViewById(rootView, id);
      if (tvEn == null) {
        break missingId;
      }

      id = R.id.viewVerticalBar;
      View viewVerticalBar = ViewBindings.findChildViewById(rootView, id);
      if (viewVerticalBar == null) {
        break missingId;
      }

      // Needs a ConstraintLayout root; another type fails with ClassCastException.
      return new ItemWordDetailAffixesBinding((ConstraintLayout) rootView, rcvChild, tvEn,
          viewVerticalBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
