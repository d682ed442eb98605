/*
 * Binds the item_dictation_paper_compare layout, whose ConstraintLayout root holds the
 * AppCompatTextView textCn and the TextView textEn. Inflation and direct binding both resolve the
 * two children by ID in bind. If either child is absent, bind throws NullPointerException with
 * that child's resource name instead of returning a binding with a null field.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ItemDictationPaperCompareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textCn;

  @NonNull
  public final TextView textEn;

  private ItemDictationPaperCompareBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textCn, @NonNull TextView textEn) {
    this.rootView = rootView;
    this.textCn = textCn;
    this.textEn = textEn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDictationPaperCompareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDictationPaperCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so its layout params apply; the view is added to the parent
    // only when attachToParent is set, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_dictation_paper_compare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDictationPaperCompareBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.text_cn;
      AppCompatTextView textCn = ViewBindings.findChildViewById(rootView, id);
      if (textCn == null) {
        break missingId;
      }

      id = R.id.text_en;
      // This uses the same text_en ID as the plain paper item but is typed as TextView, so any
      // TextView subclass in this layout satisfies the lookup.
      TextView textEn = ViewBindings.findChildViewById(rootView, id);
      if (textEn == null) {
        break missingId;
      }

      return new ItemDictationPaperCompareBinding((ConstraintLayout) rootView, textCn, textEn);
    }
    // If text_cn is found but text_en is not, id still holds R.id.text_en at this point, and the
    // message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
