/*
 * Binds the LinearLayout root of item_word_same_root to an ExtractWordEditText and two text views.
 * Both inflate methods create the tree and then call bind, which looks up word_content, word_mean
 * and word_type in that order. bind returns a fully populated, immutable binding, or throws a
 * NullPointerException naming the first id it could not find.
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

public final class ItemWordSameRootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExtractWordEditText wordContent;

  @NonNull
  public final TextView wordMean;

  @NonNull
  public final TextView wordType;

  private ItemWordSameRootBinding(@NonNull LinearLayout rootView,
      @NonNull ExtractWordEditText wordContent, @NonNull TextView wordMean,
      @NonNull TextView wordType) {
    this.rootView = rootView;
    this.wordContent = wordContent;
    this.wordMean = wordMean;
    this.wordType = wordType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordSameRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordSameRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the inflated root even when a parent is given;
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.item_word_same_root, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordSameRootBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this block with id still holding the id it searched for.
    missingId: {
      // Resource ids use underscores, while the Java fields drop them and use camel case.
      id = R.id.word_content;
      ExtractWordEditText wordContent = ViewBindings.findChildViewById(rootView, id);
      if (wordContent == null) {
        break missingId;
      }

      id = R.id.word_mean;
      TextView wordMean = ViewBindings.findChildViewById(rootView, id);
      if (wordMean == null) {
        break missingId;
      }

      id = R.id.word_type;
      TextView wordType = ViewBindings.findChildViewById(rootView, id);
      if (wordType == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemWordSameRootBinding((LinearLayout) rootView, wordContent, wordMean, wordType);
    }
    // Example: if word_content and word_mean are found but word_type is not, id is R.id.word_type
    // and the message carries its full package:id/word_type name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
