/*
 * Binds the sentence item layout, a LinearLayout root with a nested LinearLayout and one text
 * view. Both inflate overloads route through bind, which checks the two children in turn and
 * builds the binding only when both exist.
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

import com.velviria.R;

public final class ItemEnSentenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A descendant found by id and separate from the root, which bind casts on its own.
   */
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView sentenceEn;

  private ItemEnSentenceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentView,
      @NonNull TextView sentenceEn) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.sentenceEn = sentenceEn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root. Attaching happens only
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_en_sentence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnSentenceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // content_view is checked before sentence_en, so when both are missing the exception names
      // content_view.
      id = R.id.content_view;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.sentence_en;
      TextView sentenceEn = ViewBindings.findChildViewById(rootView, id);
      if (sentenceEn == null) {
        break missingId;
      }

      return new ItemEnSentenceBinding((LinearLayout) rootView, contentView, sentenceEn);
    }
    // Reached by break: id still holds the id that failed, and it is turned into its resource name
    // for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
