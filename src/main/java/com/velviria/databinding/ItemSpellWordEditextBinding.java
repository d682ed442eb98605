/*
 * Binds the item_spell_word_editext layout, a ConstraintLayout root holding a plain View under
 * bottomLine and an AppCompatEditText under etChar. inflate builds the tree and hands it to bind,
 * which resolves both ids in that order and throws a NullPointerException naming the first one
 * missing.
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

public final class ItemSpellWordEditextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any view class under R.id.bottomLine binds without a cast failure.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final AppCompatEditText etChar;

  /**
   * bottomLine and etChar have different types, so swapping them in the call from bind would not
   * compile.
   */
  private ItemSpellWordEditextBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemSpellWordEditextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpellWordEditextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the item root; attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_spell_word_editext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpellWordEditextBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.etChar;
      // If bottomLine was found but etChar was not, id holds R.id.etChar at the break and the
      // message names etChar.
      AppCompatEditText etChar = ViewBindings.findChildViewById(rootView, id);
      if (etChar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemSpellWordEditextBinding((ConstraintLayout) rootView, bottomLine, etChar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
