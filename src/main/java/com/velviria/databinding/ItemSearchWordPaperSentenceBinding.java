/*
 * Binds the item_search_word_paper_sentence layout: a LinearLayout root holding image views for
 * play, thumbnail and voice, a RelativeLayout container, an ExtractWordTextView for the sentence,
 * and TextViews for source, translation and word. The two inflate overloads differ only in whether
 * a parent is supplied, and both end in bind, which finds all eight children by ID before
 * constructing the holder. If any one is missing, no holder is created and an exception names the
 * first absent ID.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.ExtractWordTextView;
import com.velviria.R;
import com.evbedor.lib.widget.AnimationImageView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemSearchWordPaperSentenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final RoundedImageView ivThumb;

  /**
   * bind assigns the lookup result to this type, so a view of another type under ivVoice fails
   * with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final AnimationImageView ivVoice;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final ExtractWordTextView tvSentence;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTranslation;

  @NonNull
  public final TextView tvWord;

  private ItemSearchWordPaperSentenceBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivPlay, @NonNull RoundedImageView ivThumb,
      @NonNull AnimationImageView ivVoice, @NonNull RelativeLayout layout1,
      @NonNull ExtractWordTextView tvSentence, @NonNull TextView tvSource,
      @NonNull TextView tvTranslation, @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.ivThumb = ivThumb;
    this.ivVoice = ivVoice;
    this.layout1 = layout1;
    this.tvSentence = tvSentence;
    this.tvSource = tvSource;
    this.tvTranslation = tvTranslation;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchWordPaperSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created without parent layout
    // params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchWordPaperSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater returns the new root itself. The later addView
    // is the only attachment and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search_word_paper_sentence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchWordPaperSentenceBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    // Eight lookups run in field order, and a break leaves the failing ID in id. With ivPlay,
    // ivThumb and ivVoice found and layout1 missing, the exception names layout1 and the four text
    // views are not searched.
    missingId: {
      id = R.id.ivPlay;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      RoundedImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.ivVoice;
      AnimationImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.layout1;
      RelativeLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.tvSentence;
      ExtractWordTextView tvSentence = ViewBindings.findChildViewById(rootView, id);
      if (tvSentence == null) {
        break missingId;
      }

      id = R.id.tvSource;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tvTranslation;
      TextView tvTranslation = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslation == null) {
        break missingId;
      }

      id = R.id.tvWord;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // All eight children are non-null at this point, matching the @NonNull fields; the root cast
      // assumes a LinearLayout.
      return new ItemSearchWordPaperSentenceBinding((LinearLayout) rootView, ivPlay, ivThumb,
          ivVoice, layout1, tvSentence, tvSource, tvTranslation, tvWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
