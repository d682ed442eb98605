/*
 * Gives typed access to the item_waikan_content layout, whose ConstraintLayout root holds a plain
 * AppCompatTextView and an ExtractWordTextView. Both inflate overloads end in bind, and bind
 * builds an instance only after both children are found. Otherwise it throws, naming the first
 * missing ID.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.evbedor.lib.widget.ExtractWordTextView;

public final class ItemWaikanContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textCn;

  @NonNull
  public final ExtractWordTextView textEn;

  private ItemWaikanContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textCn, @NonNull ExtractWordTextView textEn) {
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
  public static ItemWaikanContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaikanContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens on the next lines so that bind
    // receives the item root and not the parent.
    View root = inflater.inflate(R.layout.item_waikan_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaikanContentBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // text_cn is checked before text_en, so when both are missing only text_cn appears in the
      // message.
      id = R.id.text_cn;
      AppCompatTextView textCn = ViewBindings.findChildViewById(rootView, id);
      if (textCn == null) {
        break missingId;
      }

      id = R.id.text_en;
      ExtractWordTextView textEn = ViewBindings.findChildViewById(rootView, id);
      if (textEn == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root. Any other view type throws ClassCastException at
      // this point, even though both children were already found.
      return new ItemWaikanContentBinding((ConstraintLayout) rootView, textCn, textEn);
    }
    // id still holds whichever of the two IDs failed, because each step assigned it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
