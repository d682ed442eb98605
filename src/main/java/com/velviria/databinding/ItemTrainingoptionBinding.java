/*
 * Gives typed access to the item_trainingoption layout: a LinearLayout root holding one
 * CheckedTextView, which bind looks up. The inflate overloads build the tree and hand its root to
 * bind; bind can also wrap a root inflated elsewhere.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

public final class ItemTrainingoptionBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so any other root type throws a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckedTextView optionContent;

  private ItemTrainingoptionBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView optionContent) {
    this.rootView = rootView;
    this.optionContent = optionContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainingoptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainingoptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, with parent used only for layout
    // parameters. The next lines attach the root when asked, and throw if parent is null.
    View root = inflater.inflate(R.layout.item_trainingoption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainingoptionBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id below.
    int id;
    missingId: {
      // If option_content is absent, the block is left with id still set, and the message below
      // names that view.
      id = R.id.option_content;
      CheckedTextView optionContent = ViewBindings.findChildViewById(rootView, id);
      if (optionContent == null) {
        break missingId;
      }

      return new ItemTrainingoptionBinding((LinearLayout) rootView, optionContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
