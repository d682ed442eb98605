/*
 * Binds the item_word_tongyi layout: a LinearLayout root with two required children, an
 * ExtractWordEditText under the id word_content and a TextView under word_type. inflate builds the
 * layout and passes it to bind, which resolves both or throws a NullPointerException naming the
 * first one that is absent.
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

import com.quaviza.widget.ExtractWordEditText;
import com.velviria.R;

public final class ItemWordTongyiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names are the camel-case form of the snake-case ids word_content and word_type, so
   * searching the layout for wordContent finds no such id.
   */
  @NonNull
  public final ExtractWordEditText wordContent;

  @NonNull
  public final TextView wordType;

  private ItemWordTongyiBinding(@NonNull LinearLayout rootView,
      @NonNull ExtractWordEditText wordContent, @NonNull TextView wordType) {
    this.rootView = rootView;
    this.wordContent = wordContent;
    this.wordType = wordType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordTongyiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordTongyiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Builds layout params from parent but leaves attaching to addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_word_tongyi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordTongyiBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.word_content;
      ExtractWordEditText wordContent = ViewBindings.findChildViewById(rootView, id);
      if (wordContent == null) {
        break missingId;
      }

      id = R.id.word_type;
      TextView wordType = ViewBindings.findChildViewById(rootView, id);
      if (wordType == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new ItemWordTongyiBinding((LinearLayout) rootView, wordContent, wordType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
