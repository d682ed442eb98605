/*
 * Binds the item_paragraph_sort_head layout: a LinearLayout root with two text views, etInput and
 * tvIndex, and a view named underline. inflate creates the tree and passes it to bind, which
 * checks the three ids in that order. bind returns a binding only when all three are present;
 * otherwise it throws naming the first absent id.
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

public final class ItemParagraphSortHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView etInput;

  @NonNull
  public final TextView tvIndex;

  /**
   * Typed as plain View, so any widget class carrying this id satisfies the lookup, and callers
   * get only View methods through it.
   */
  @NonNull
  public final View underline;

  private ItemParagraphSortHeadBinding(@NonNull LinearLayout rootView, @NonNull TextView etInput,
      @NonNull TextView tvIndex, @NonNull View underline) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.tvIndex = tvIndex;
    this.underline = underline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParagraphSortHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParagraphSortHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; the view is attached on the next lines, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_paragraph_sort_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParagraphSortHeadBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is named in the exception.
    int id;
    missingId: {
      id = R.id.etInput;
      // etInput is bound as a TextView; an EditText in the layout also fits, because it extends
      // TextView.
      TextView etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.underline;
      View underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; otherwise this throws ClassCastException after all
      // lookups succeeded.
      return new ItemParagraphSortHeadBinding((LinearLayout) rootView, etInput, tvIndex, underline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
