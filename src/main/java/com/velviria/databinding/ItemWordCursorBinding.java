/*
 * Wraps item_word_cursor, a LinearLayout holding two TextViews, in a typed binding. The inflate
 * overloads build the view tree and pass it to bind. bind looks up text_meaning before text_word
 * and constructs the binding only when both are found.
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

public final class ItemWordCursorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textMeaning;

  @NonNull
  public final TextView textWord;

  private ItemWordCursorBinding(@NonNull LinearLayout rootView, @NonNull TextView textMeaning,
      @NonNull TextView textWord) {
    this.rootView = rootView;
    this.textMeaning = textMeaning;
    this.textWord = textWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordCursorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordCursorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the root take layout parameters from it; the
    // optional addView afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.item_word_cursor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordCursorBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.text_meaning;
      // findChildViewById searches only rootView's descendants, so a root that itself carried the
      // text_meaning id would not count.
      TextView textMeaning = ViewBindings.findChildViewById(rootView, id);
      if (textMeaning == null) {
        break missingId;
      }

      id = R.id.text_word;
      TextView textWord = ViewBindings.findChildViewById(rootView, id);
      if (textWord == null) {
        break missingId;
      }

      // Needs a LinearLayout root; any other type fails with ClassCastException.
      return new ItemWordCursorBinding((LinearLayout) rootView, textMeaning, textWord);
    }
    // If only text_word is missing, id was last set to R.id.text_word, so its resource name ends
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
