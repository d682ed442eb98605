/*
 * Binds the item_word_web_meaning layout, whose root is a RelativeLayout, to three children: two
 * TextViews and an ExtractWordEditText. Both inflate overloads and a direct bind call end in bind,
 * which fetches desc_cn, desc_en and index in that order and throws as soon as one of them is
 * absent.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.ExtractWordEditText;
import com.velviria.R;

public final class ItemWordWebMeaningBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView descCn;

  /**
   * Declared as ExtractWordEditText rather than TextView, so callers can use that widget's own
   * methods without casting.
   */
  @NonNull
  public final ExtractWordEditText descEn;

  @NonNull
  public final TextView index;

  private ItemWordWebMeaningBinding(@NonNull RelativeLayout rootView, @NonNull TextView descCn,
      @NonNull ExtractWordEditText descEn, @NonNull TextView index) {
    this.rootView = rootView;
    this.descCn = descCn;
    this.descEn = descEn;
    this.index = index;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordWebMeaningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordWebMeaningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take layout parameters from the
    // parent's type, while the actual add is left to the check below.
    View root = inflater.inflate(R.layout.item_word_web_meaning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordWebMeaningBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.desc_cn;
      TextView descCn = ViewBindings.findChildViewById(rootView, id);
      if (descCn == null) {
        break missingId;
      }

      id = R.id.desc_en;
      ExtractWordEditText descEn = ViewBindings.findChildViewById(rootView, id);
      if (descEn == null) {
        break missingId;
      }

      id = R.id.index;
      TextView index = ViewBindings.findChildViewById(rootView, id);
      if (index == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type fails this cast with a
      // ClassCastException.
      return new ItemWordWebMeaningBinding((RelativeLayout) rootView, descCn, descEn, index);
    }
    // Only a break reaches this. With desc_cn present but desc_en missing, id still holds
    // R.id.desc_en when the name is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
