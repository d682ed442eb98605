/*
 * Binds the item_affixe_sample layout: a LinearLayout root with a TextView, tvMean, and an
 * ExtractWordTextView, tvWord. inflate builds the tree and calls bind. bind finds tvMean and then
 * tvWord, throwing for the first one absent. getRoot returns the same LinearLayout the fields were
 * found under.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.ExtractWordTextView;
import com.velviria.R;

public final class ItemAffixeSampleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMean;

  @NonNull
  public final ExtractWordTextView tvWord;

  private ItemAffixeSampleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMean,
      @NonNull ExtractWordTextView tvWord) {
    this.rootView = rootView;
    this.tvMean = tvMean;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAffixeSampleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAffixeSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root is returned. A null parent with attachToParent
    // true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_affixe_sample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAffixeSampleBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds that child's ID for the error message.
    int id;
    missingId: {
      id = R.id.tvMean;
      TextView tvMean = ViewBindings.findChildViewById(rootView, id);
      if (tvMean == null) {
        break missingId;
      }

      id = R.id.tvWord;
      // R.id.tvWord is bound here as an ExtractWordTextView, while ItemAffixeSampleTitleBinding
      // binds the same ID as a plain TextView. Each binding casts to its own field type, so the
      // view in this layout must be an ExtractWordTextView.
      ExtractWordTextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemAffixeSampleBinding((LinearLayout) rootView, tvMean, tvWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
