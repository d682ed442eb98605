/*
 * Wraps item_word_detail_affixes_child, a ConstraintLayout root with three TextViews, so an item
 * can be filled without repeated view lookups. Inflation creates the tree and bind resolves
 * tvAffixes, tvCn and tvEn in that order, returning a binding only when all three are present.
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

import com.velviria.R;

public final class ItemWordDetailAffixesChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAffixes;

  @NonNull
  public final TextView tvCn;

  @NonNull
  public final TextView tvEn;

  private ItemWordDetailAffixesChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAffixes, @NonNull TextView tvCn, @NonNull TextView tvEn) {
    this.rootView = rootView;
    this.tvAffixes = tvAffixes;
    this.tvCn = tvCn;
    this.tvEn = tvEn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordDetailAffixesChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordDetailAffixesChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives correct layout parameters and keeps
    // the view handed to bind the item root.
    View root = inflater.inflate(R.layout.item_word_detail_affixes_child, parent, false);
    // Calling with attachToParent true and a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordDetailAffixesChildBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.tvAffixes;
      // Each search stays within this root's descendants, so the same tvCn and tvEn ids used in
      // other item layouts do not clash here.
      TextView tvAffixes = ViewBindings.findChildViewById(rootView, id);
      if (tvAffixes == null) {
        break missingId;
      }

      id = R.id.tvCn;
      TextView tvCn = ViewBindings.findChildViewById(rootView, id);
      if (tvCn == null) {
        break missingId;
      }

      id = R.id.tvEn;
      TextView tvEn = ViewBindings.findChildViewById(rootView, id);
      if (tvEn == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new ItemWordDetailAffixesChildBinding((ConstraintLayout) rootView, tvAffixes, tvCn,
          tvEn);
    }
    // When only tvEn is absent, id is R.id.tvEn at this point, and its full resource name, in
    // package:id/entry form, ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
