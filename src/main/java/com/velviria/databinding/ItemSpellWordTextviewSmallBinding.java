/*
 * Binds the item_spell_word_textview_small layout, rooted in a LinearLayout, to a single typed
 * field for its tvChar text view. Both inflate overloads inflate the layout and pass the root to
 * bind, which can also be called on a root inflated elsewhere. bind returns an instance only when
 * tvChar is found and throws otherwise.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ItemSpellWordTextviewSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvChar;

  private ItemSpellWordTextviewSmallBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvChar) {
    this.rootView = rootView;
    this.tvChar = tvChar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpellWordTextviewSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpellWordTextviewSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters here; when attachToParent is true the
    // root is added below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_spell_word_textview_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpellWordTextviewSmallBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the one that was not found.
    int id;
    missingId: {
      // The assignment inside the call sets id before the lookup, so the error path below can
      // report which id was missing.
      AppCompatTextView tvChar = ViewBindings.findChildViewById(rootView, id = R.id.tvChar);
      if (tvChar == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a layout with another root type throws
      // ClassCastException.
      return new ItemSpellWordTextviewSmallBinding((LinearLayout) rootView, tvChar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
