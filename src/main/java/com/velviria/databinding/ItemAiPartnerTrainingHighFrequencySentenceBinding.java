/*
 * Binds a small row from item_ai_partner_training_high_frequency_sentence with a ConstraintLayout
 * root and three child views. inflate builds the tree and passes it to bind, which resolves the
 * three ids in order and throws, naming the first one missing, before any instance is made.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ItemAiPartnerTrainingHighFrequencySentenceBinding implements ViewBinding {
  /**
   * bind casts the given view to ConstraintLayout, so this layout's root must be one, unlike the
   * LinearLayout-rooted chat rows.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final TextView tvCn;

  @NonNull
  public final TextView tvEn;

  private ItemAiPartnerTrainingHighFrequencySentenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivVoice, @NonNull TextView tvCn, @NonNull TextView tvEn) {
    this.rootView = rootView;
    this.ivVoice = ivVoice;
    this.tvCn = tvCn;
    this.tvEn = tvEn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiPartnerTrainingHighFrequencySentenceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiPartnerTrainingHighFrequencySentenceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false always returns the row's own root; the parent only supplies its
    // LayoutParams, and attaching happens below.
    View root = inflater.inflate(R.layout.item_ai_partner_training_high_frequency_sentence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiPartnerTrainingHighFrequencySentenceBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // The order ivVoice, tvCn, tvEn decides which name the error reports when more than one is
      // absent.
      id = R.id.ivVoice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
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

      // The ConstraintLayout cast runs only after all three lookups succeed.
      return new ItemAiPartnerTrainingHighFrequencySentenceBinding((ConstraintLayout) rootView,
          ivVoice, tvCn, tvEn);
    }
    // Reports the failed id as package:type/entry, so a missing tvEn gives a message ending in
    // id/tvEn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
