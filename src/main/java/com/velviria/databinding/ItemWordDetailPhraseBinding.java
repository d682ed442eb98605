/*
 * Binds the item_word_detail_phrase layout, whose root is a ConstraintLayout, to fields for its
 * seven required children: a LinearLayout, five TextViews and a plain View. Callers either inflate
 * the layout through an inflate overload, which hands the new root to bind, or pass an already
 * inflated root straight to bind. bind looks up each child once, so later code reads fields
 * instead of searching the tree, and a layout missing any of these ids fails at bind time rather
 * than on first use.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ItemWordDetailPhraseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linTags;

  @NonNull
  public final TextView tvCn;

  @NonNull
  public final TextView tvEn;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTag2;

  @NonNull
  public final TextView tvTag3;

  @NonNull
  public final View viewVerticalBar;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument against null.
   */
  private ItemWordDetailPhraseBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linTags, @NonNull TextView tvCn, @NonNull TextView tvEn,
      @NonNull TextView tvTag1, @NonNull TextView tvTag2, @NonNull TextView tvTag3,
      @NonNull View viewVerticalBar) {
    this.rootView = rootView;
    this.linTags = linTags;
    this.tvCn = tvCn;
    this.tvEn = tvEn;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvTag3 = tvTag3;
    this.viewVerticalBar = viewVerticalBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordDetailPhraseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, so the root's layout_
    // attributes from the XML are dropped and whatever container it joins later supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordDetailPhraseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params that match it; attaching
    // is always done by hand below, so the root is never added twice.
    View root = inflater.inflate(R.layout.item_word_detail_phrase, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordDetailPhraseBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.linTags;
      LinearLayout linTags = ViewBindings.findChildViewById(rootView, id);
      if (linTags == null) {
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

      id = R.id.tvTag1;
      TextView tvTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.tvTag2;
      TextView tvTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag2 == null) {
        break missingId;
      }

      id = R.id.tvTag3;
      TextView tvTag3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag3 == null) {
        break missingId;
      }

      id = R.id.viewVerticalBar;
      View viewVerticalBar = ViewBindings.findChildViewById(rootView, id);
      if (viewVerticalBar == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the given root is not a ConstraintLayout, even when
      // every child was found.
      return new ItemWordDetailPhraseBinding((ConstraintLayout) rootView, linTags, tvCn, tvEn,
          tvTag1, tvTag2, tvTag3, viewVerticalBar);
    }
    // The number is turned into a full resource name, e.g. package:id/tvTag2 when tvTag2 was the
    // first missing view, so the message names the view rather than a raw id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
