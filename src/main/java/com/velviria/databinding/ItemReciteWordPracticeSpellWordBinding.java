/*
 * View binding for item_recite_word_practice_spell_word, whose whole layout is a single TextView.
 * bind does no child lookups: it casts the root to TextView and exposes that same object as both
 * rootView and tvOption.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velviria.R;

public final class ItemReciteWordPracticeSpellWordBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvOption;

  private ItemReciteWordPracticeSpellWordBinding(@NonNull TextView rootView,
      @NonNull TextView tvOption) {
    this.rootView = rootView;
    this.tvOption = tvOption;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReciteWordPracticeSpellWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReciteWordPracticeSpellWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the root instead of the parent depends on not attaching during inflation.
    View root = inflater.inflate(R.layout.item_recite_word_practice_spell_word, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReciteWordPracticeSpellWordBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root would otherwise go unnoticed, so it is rejected here
    // explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The option view is the root itself; a root that is not a TextView throws ClassCastException.
    TextView tvOption = (TextView) rootView;

    return new ItemReciteWordPracticeSpellWordBinding((TextView) rootView, tvOption);
  }
}
