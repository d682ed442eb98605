/*
 * Wraps the item_article_filling layout, whose root is a single FillEditText with no child views
 * to look up. inflate builds the view, and bind only checks for null and casts, so the binding
 * gives typed access to the root and nothing more.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velviria.R;
import com.evbedor.lib.widget.FillEditText;

public final class ItemArticleFillingBinding implements ViewBinding {
  @NonNull
  private final FillEditText rootView;

  private ItemArticleFillingBinding(@NonNull FillEditText rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FillEditText getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleFillingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleFillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_article_filling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleFillingBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this check turns a null argument into a
    // NullPointerException named "rootView" before the cast can run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with a ClassCastException if the view is not a FillEditText.
    return new ItemArticleFillingBinding((FillEditText) rootView);
  }
}
