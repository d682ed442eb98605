/*
 * Binds the item_affixe_sample_title layout, a LinearLayout root with one TextView, tvWord.
 * inflate creates the tree and passes it to bind. bind checks that tvWord exists before returning
 * a binding; otherwise it throws a NullPointerException naming the missing ID.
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

public final class ItemAffixeSampleTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvWord;

  /**
   * Private, so every instance is built by bind once tvWord has been found.
   */
  private ItemAffixeSampleTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAffixeSampleTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAffixeSampleTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout parameters come from parent; attachment happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_affixe_sample_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAffixeSampleTitleBinding bind(@NonNull View rootView) {
    // On a missing child, id holds that child's ID for the error message.
    int id;
    missingId: {
      id = R.id.tvWord;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemAffixeSampleTitleBinding((LinearLayout) rootView, tvWord);
    }
    // With one lookup, this point is reached only when tvWord is absent, so id is always
    // R.id.tvWord.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
