/*
 * Binds the item_sentence_sort layout, exposing an AppCompatTextView with id answer and a TextView
 * with id tv_option under a LinearLayout root. Inflation hands the new tree to bind, which looks
 * up answer and then tv_option. bind throws NullPointerException naming the first missing view,
 * and otherwise returns the holder.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ItemSentenceSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AppCompatTextView, so if the view under answer is a plain TextView, the generic
   * lookup's implicit cast throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView answer;

  @NonNull
  public final TextView tvOption;

  private ItemSentenceSortBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView answer, @NonNull TextView tvOption) {
    this.rootView = rootView;
    this.answer = answer;
    this.tvOption = tvOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSentenceSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSentenceSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the optional addView below does the attaching. That call
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_sentence_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSentenceSortBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.answer;
      AppCompatTextView answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.tv_option;
      TextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed, so a root of another type passes
      // the id checks and then throws ClassCastException.
      return new ItemSentenceSortBinding((LinearLayout) rootView, answer, tvOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
