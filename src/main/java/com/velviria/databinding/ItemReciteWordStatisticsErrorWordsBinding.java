/*
 * Binds one list row: a ConstraintLayout root holding a check box and four text views. Either
 * inflate method inflates the row layout and passes its root to bind. bind looks up each child by
 * id in a fixed order and throws on the first one that is missing. Otherwise it builds the binding
 * through the private constructor, and the binding keeps no state beyond the final view
 * references.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ItemReciteWordStatisticsErrorWordsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to ConstraintLayout, so a root of any other
   * class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvMeaning;

  @NonNull
  public final TextView tvSoundMark;

  @NonNull
  public final TextView tvWord;

  /**
   * Private, so instances come only from bind, which has already checked every view for null.
   */
  private ItemReciteWordStatisticsErrorWordsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBox, @NonNull TextView tvError, @NonNull TextView tvMeaning,
      @NonNull TextView tvSoundMark, @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.tvError = tvError;
    this.tvMeaning = tvMeaning;
    this.tvSoundMark = tvSoundMark;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static ItemReciteWordStatisticsErrorWordsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach set to false lets LayoutInflater build the root's layout params
   * from parent without adding it; the separate addView then attaches it. When attachToParent is
   * true, parent must be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static ItemReciteWordStatisticsErrorWordsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recite_word_statistics_error_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks checkBox, tvError, tvMeaning, tvSoundMark and tvWord in that order. If both tvError and
   * tvWord are absent, id still holds R.id.tvError when the block is left, so only tvError is
   * named.
   */
  @NonNull
  public static ItemReciteWordStatisticsErrorWordsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvMeaning;
      TextView tvMeaning = ViewBindings.findChildViewById(rootView, id);
      if (tvMeaning == null) {
        break missingId;
      }

      id = R.id.tvSoundMark;
      TextView tvSoundMark = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundMark == null) {
        break missingId;
      }

      id = R.id.tvWord;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      return new ItemReciteWordStatisticsErrorWordsBinding((ConstraintLayout) rootView, checkBox,
          tvError, tvMeaning, tvSoundMark, tvWord);
    }
    // Reached only through a break; turning the numeric id into its resource name makes the
    // message name the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
