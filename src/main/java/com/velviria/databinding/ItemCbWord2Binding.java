/*
 * Binds item_cb_word2, whose root is itself a CheckedTextView, so no child lookup is needed and
 * the root is exposed twice, as getRoot and as checkBox.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velviria.R;

public final class ItemCbWord2Binding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView checkBox;

  private ItemCbWord2Binding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView checkBox) {
    this.rootView = rootView;
    this.checkBox = checkBox;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCbWord2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCbWord2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cb_word2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCbWord2Binding bind(@NonNull View rootView) {
    // Unlike the lookup-based bindings this has no id to report, so a null view is rejected with
    // the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field and the root are the same object; a root of any other class throws
    // ClassCastException here.
    CheckedTextView checkBox = (CheckedTextView) rootView;
    return new ItemCbWord2Binding((CheckedTextView) rootView, checkBox);
  }
}
