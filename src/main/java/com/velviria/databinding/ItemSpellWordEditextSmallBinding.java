/*
 * Binds the item_spell_word_editext_small layout, whose root is a ConstraintLayout, to typed
 * fields for its bottomLine view and etChar edit text. Both inflate overloads end in bind, and
 * bind also accepts a root that was inflated elsewhere. bind looks up each child by id and either
 * returns a fully filled instance or throws, so no public field of a returned instance is null.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ItemSpellWordEditextSmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final AppCompatEditText etChar;

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private ItemSpellWordEditextSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine, @NonNull AppCompatEditText etChar) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.etChar = etChar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpellWordEditextSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpellWordEditextSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply the root's layout parameters
    // without adding it; when attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.item_spell_word_editext_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpellWordEditextSmallBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the one that was not found.
    int id;
    // Lookups run in a fixed order and the first one that fails breaks out with id still set, so
    // if both views are missing the error names bottomLine.
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.etChar;
      AppCompatEditText etChar = ViewBindings.findChildViewById(rootView, id);
      if (etChar == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemSpellWordEditextSmallBinding((ConstraintLayout) rootView, bottomLine, etChar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
